/*
 * Lays out a bottom dialog from dialog_unable_login with forgot-password, forgot-account and
 * cancel entries. All three are routed to one onClick that tells them apart by view id.
 */
package com.eltator.gamebox.ui.gametoken.login;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.gamebox.R;
import com.eltator.gamebox.base.BaseBottomDialog;

/**
 * Description:无法登陆弹框
 */
public class UnableLoginDialog extends BaseBottomDialog {
    @BindView(R.id.tvForgetPsd)
    TextView tvForgetPsd;
    @BindView(R.id.tvForgetAccount)
    TextView tvForgetAccount;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    /**
     * The layout must contain the three ids bound above, or binding throws when the dialog's view
     * is created.
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_unable_login;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.tvForgetPsd, R.id.tvForgetAccount, R.id.tvCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvForgetPsd:

                break;
            case R.id.tvForgetAccount:

                break;
            case R.id.tvCancel:

                break;
        }

    }
}
