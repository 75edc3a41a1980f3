/*
 * Declares a screen with an account field, an SMS code field with a countdown button, and a
 * password field with hint text, all bound by annotation to the activity_find_token_psd layout.
 * The activity passes no presenter type argument to BaseActivity. Its setup hooks and both click
 * cases have empty bodies, so only the layout and the bindings take effect.
 */
package com.eltator.gamebox.ui.gametoken.login;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CountDownTimerButton;
import com.eltator.gamebox.widget.CustomDelEditText;

public class FindTokenPsdActivity extends BaseActivity {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.etTokenAccount)
    CustomDelEditText etTokenAccount;
    @BindView(R.id.etPhoneCode)
    CustomDelEditText etPhoneCode;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.vh)
    View vh;
    @BindView(R.id.btnCountDownTime)
    CountDownTimerButton btnCountDownTime;
    @BindView(R.id.llPassword)
    ConstraintLayout llPassword;
    @BindView(R.id.etTokenPsd)
    CustomDelEditText etTokenPsd;
    @BindView(R.id.llSetPassword)
    LinearLayout llSetPassword;
    @BindView(R.id.tvHintText)
    TextView tvHintText;
    @BindView(R.id.btnNext)
    Button btnNext;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_find_token_psd;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    /**
     * Only ivBack and btnNext are routed here; btnCountDownTime is bound but gets no click
     * handler.
     */
    @OnClick({R.id.ivBack, R.id.btnNext})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                break;
            case R.id.btnNext:
                break;
        }
    }

}
