/*
 * Offers a bottom sheet with three choices: open customer service for a forgotten account, open
 * FindPsdActivity for a forgotten password, or cancel. Each choice dismisses the dialog after
 * acting.
 */
package com.eltator.gamebox.ui.loginandregister.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.gamebox.R;
import com.eltator.gamebox.base.BaseBottomDialog;
import com.eltator.gamebox.component.hybird.WebViewActivity;

public class LoginChooseDialog extends BaseBottomDialog {

    @BindView(R.id.tvForgetPsd)
    TextView tvForgetPsd;
    @BindView(R.id.tvForgetAccount)
    TextView tvForgetAccount;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.textView119)
    TextView textView119;
    @BindView(R.id.textView46)
    TextView textView46;



    /**
     * Left empty, since the views and click handling come from the binding class.
     */
    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_login_choose;
    }

    /**
     * All three ids reach this method through the binding class, and each branch ends with
     * dismiss.
     */
    @OnClick({R.id.tvForgetPsd, R.id.tvForgetAccount, R.id.tvCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            //忘记账号
            case R.id.tvForgetAccount:
                // The page opens in WebViewActivity before the dialog dismisses itself.
                WebViewActivity.toUrl(mContext, "http://service.example/kf.html");//在线客服
                this.dismiss();
                break;
            //忘记密码
            case R.id.tvForgetPsd:
                // Launched from mContext; the dialog closes once the activity has been started.
                startActivity(new Intent(mContext, FindPsdActivity.class));
                this.dismiss();
                break;
            case R.id.tvCancel:
                this.dismiss();
                break;
        }
    }
}
