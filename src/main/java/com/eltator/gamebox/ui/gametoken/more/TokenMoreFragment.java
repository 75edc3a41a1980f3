/*
 * Shows a menu fragment with three entries. Adjust time and check serial number each open their
 * own activity, and help opens a web page titled 使用帮助 in CommonWebActivity. Clicks reach onClick
 * through the generated view binding.
 */
package com.eltator.gamebox.ui.gametoken.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.commonlib.base.BaseFragment;
import com.eltator.gamebox.R;
import com.eltator.gamebox.component.CommonWebActivity;

public class TokenMoreFragment extends BaseFragment {
    @BindView(R.id.tvAdjustTime)
    TextView tvAdjustTime;
    @BindView(R.id.tvCheakSerialNumber)
    TextView tvCheakSerialNumber;
    @BindView(R.id.tvHelp)
    TextView tvHelp;
    
    /**
     * Creates the fragment with an empty arguments bundle; it reads no arguments.
     */
    public static TokenMoreFragment newInstance() {
        Bundle args = new Bundle();
        TokenMoreFragment fragment = new TokenMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    
    @Override
    protected void initView() {
        
    }
    
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_token_more;
    }
    
    @OnClick({R.id.tvAdjustTime, R.id.tvCheakSerialNumber, R.id.tvHelp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAdjustTime:
                // mActivity is the hosting activity, used as the Intent context.
                startActivity(new Intent(mActivity,AdjustTimeActivity.class));
                break;
            case R.id.tvCheakSerialNumber:
                startActivity(new Intent(mActivity,CheakSerialNumberActivity.class));
                break;
            case R.id.tvHelp:
                // The help page opens in the app's shared web screen rather than in an external
                // browser.
                CommonWebActivity.startAct(mActivity, "https://qrcode.example/app/help.html", "使用帮助");
                break;
            default:
                break;
        }
    }
}
