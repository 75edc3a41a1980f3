/*
 * Shows a centered dialog for an account that is already bound, with one button to go back and one
 * to continue into safety verification. The caller must pass the login result in through
 * setTokenLoginBean before the continue button is tapped, because that bean is forwarded as the
 * "login" extra.
 */
package com.eltator.gamebox.ui.gametoken.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.gamebox.R;
import com.eltator.gamebox.base.BaseCenterDialog;
import com.eltator.gamebox.bean.TokenLoginBean;
import com.eltator.gamebox.ui.gametoken.more.SafetyVerificationActivity;

/**
 * Description: 用户已经绑定的弹框
 */
public class LoginBindDialog extends BaseCenterDialog {
    @BindView(R.id.unbind_app_tv)
    TextView unbindAppTv;
    @BindView(R.id.tvLoginhint)
    TextView tvLoginhint;
    @BindView(R.id.lift_bottom_tv)
    TextView liftBottomTv;
    @BindView(R.id.right_bottom_tv)
    TextView rightBottomTv;
    /**
     * Login result from the bind request. It stays null until setTokenLoginBean is called and is
     * passed on without change.
     */
    TokenLoginBean tokenLoginBean;


    public void setTokenLoginBean(TokenLoginBean tokenLoginBean) {
        this.tokenLoginBean = tokenLoginBean;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_login_token_bind;
    }

    @Override
    public void initView() {

    }


    @OnClick({R.id.lift_bottom_tv, R.id.right_bottom_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lift_bottom_tv://返回修改
                dismiss();
                break;
            case R.id.right_bottom_tv://去修改
                // Opens verification with the stored bean and leaves this dialog showing.
                startActivity(new Intent(mContext, SafetyVerificationActivity.class).putExtra("login", tokenLoginBean));
                break;
        }
    }
}
