/*
 * Asks the user to confirm account cancellation. Cancel closes the dialog. Continue builds a new
 * TokenLoginBean from saved preferences ("mobile", "sessionid" and "Uname", each read with "" as
 * its default), marks it type 2 and opens SafetyVerificationActivity with it as the "login" extra.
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
import com.eltator.gamebox.utils.SPUtils;

/**
 * Description:注销帐号页面弹框
 */

public class UnBindAppDialog extends BaseCenterDialog {

    @BindView(R.id.unbind_app_tv)
    TextView unbindAppTv;
    @BindView(R.id.lift_bottom_tv)
    TextView liftBottomTv;
    @BindView(R.id.right_bottom_tv)
    TextView rightBottomTv;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_loginout;
    }

    @Override
    public void initView() {

    }


    @OnClick({R.id.lift_bottom_tv, R.id.right_bottom_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lift_bottom_tv://取消__退出此界面
                dismiss();
                break;
            case R.id.right_bottom_tv://继续
                // Unlike the bind flow, this bean is built from stored values and not from a
                // server reply.
                TokenLoginBean bean = new TokenLoginBean();
                bean.setMobile(SPUtils.get(mContext, "mobile", "").toString());
                // Type 2 sets this flow apart from types 1 and 3, which TokenLoginActivity picks
                // from the mobile field.
                bean.setType(2);//注销帐号
                bean.setSessionid(SPUtils.get(mContext, "sessionid", "").toString());
                bean.setUname(SPUtils.get(mContext, "Uname", "").toString());
                //进入安全校验界面
                startActivity(new Intent(mContext, SafetyVerificationActivity.class).putExtra("login", bean));
                break;
        }

    }
}
