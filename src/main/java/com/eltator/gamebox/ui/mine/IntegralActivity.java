/*
 * Shows a points count supplied by the caller and opens a web page when its card is tapped. start
 * packs the count into the intent, and initView reads it back into tvIntegral. A tap is logged as
 * a custom stats event before a WebView check decides whether to launch the web activity or show a
 * toast.
 */
package com.eltator.gamebox.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.ui.youzan.YouzanWebActivity;
import com.eltator.gamebox.utils.ToastUitl;
import com.eltator.gamebox.utils.WebViewHookUtil;
import com.tencent.stat.StatService;

public class IntegralActivity extends BaseActivity {
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;
    /**
     * Intent extra key shared by start and initView; the value only arrives if both use it.
     */
    private static final String INTEGRAL = "integral";

    public static void start(Context context,int integral){
        Intent intent = new Intent(context,IntegralActivity.class);
        intent.putExtra(INTEGRAL,integral);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_mimeintegral;
    }

    @Override
    protected void initView() {
        // getIntExtra falls back to 0 when the activity was launched without this extra, so the
        // screen then shows 0.
        tvIntegral.setText(String.valueOf(getIntent().getIntExtra(INTEGRAL,0)));
        findViewById(R.id.cardSmall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.trackCustomKVEvent(IntegralActivity.this, "my_index_myscore_click", null);
                // The web screen launches only when a WebView can be started; otherwise a short
                // toast asks the user to install System WebView.
                if(WebViewHookUtil.canStartWebView()){
                    startActivity(new Intent(IntegralActivity.this,YouzanWebActivity.class));
                }else{
                    ToastUitl.show("请先安装System WebView", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Left empty: the only listener is set in initView.
     */
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
