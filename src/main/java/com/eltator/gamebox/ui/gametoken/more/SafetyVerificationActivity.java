/*
 * Runs a security-check step of a token login flow. It receives a TokenLoginBean under the "login"
 * extra. If the bean's mobile is "0", it shows a phone input, sets type 3 and, on next, forwards
 * the trimmed 11-character number to ValidatePhoneNumActivity. For types 1 and 2 it shows a masked
 * phone hint instead and forwards the bean unchanged to BindAppActivity. A text watcher recolours
 * the next button as the input length changes. Any event posted under AppConstant.ADDACCOUNTTAG
 * closes the screen.
 */
package com.eltator.gamebox.ui.gametoken.more;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.TokenLoginBean;
import com.eltator.gamebox.constant.AppConstant;
import com.eltator.gamebox.ui.gametoken.login.BindAppActivity;
import com.eltator.gamebox.ui.gametoken.login.ValidatePhoneNumActivity;
import com.eltator.gamebox.utils.SpannableStringUtils;

import io.reactivex.functions.Consumer;

/**
 * @DESCRIPTION 安全验证
 */
public class SafetyVerificationActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.input_phone_et)
    EditText inputPhoneEt;
    @BindView(R.id.input_phone_ll)
    LinearLayout inputPhoneLl;
    @BindView(R.id.phone_hint_tv)
    TextView phoneHintTv;
    @BindView(R.id.act_next_btn)
    Button actNextBtn;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    /**
     * Read in initData, then mutated (type, mobile) and passed on to the next screen.
     */
    private TokenLoginBean tokenLoginBean;

    @Override
    protected void initView() {
        tcTopBarTitle.setText("安全验证");
        initEnvenBus();
    }

    private void initEnvenBus() {
        // Any Integer posted under this tag finishes the screen, whatever its value.
        mRxManager.on(AppConstant.ADDACCOUNTTAG, new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                finish();
            }
        });
        // The activity itself is the watcher, so typing drives onTextChanged below.
        inputPhoneEt.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        // The previous screen must put a TokenLoginBean under "login"; the checks below read it
        // immediately.
        tokenLoginBean = (TokenLoginBean) getIntent().getSerializableExtra("login");
//        手机号为0 绑定手机号  type  3
        if (tokenLoginBean.getMobile() != null && tokenLoginBean.getMobile().equals("0")) {
            inputPhoneLl.setVisibility(View.VISIBLE);
            tokenLoginBean.setType(3);
        } else if (tokenLoginBean.getType() == 1) {
            // Shows the first three digits in the accent colour followed by eight asterisks; for
            // example "13812345678" appears as "138********". substring needs at least three
            // characters.
            phoneHintTv.setText(SpannableStringUtils.getBuilder("我们将向您的密保")
                    .append(tokenLoginBean.getMobile().substring(0, 3))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.assistcolor))
                    .append("********")
                    .append("发送验证短信，确认手机可用请点下一步")
                    .create());
            // Hiding the input row makes onClick take the BindAppActivity branch.
            inputPhoneLl.setVisibility(View.GONE);
        } else if (tokenLoginBean != null && tokenLoginBean.getType() == 2) {
            phoneHintTv.setText(SpannableStringUtils.getBuilder("我们将向您的密保")
                    .append(tokenLoginBean.getMobile().substring(0, 3))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.assistcolor))
                    .append("********")
                    .append("发送验证短信，确认手机可用请点下一步")
                    .create());
            inputPhoneLl.setVisibility(View.GONE);
            tokenLoginBean.setType(2);
        }

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_safety_verification;
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ivBack, R.id.act_next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.act_next_btn:
                // The input row's visibility acts as the mode flag set in initData.
                if (inputPhoneLl.getVisibility() == View.VISIBLE) {
                    // Length is checked after trimming, so " 13812345678 " passes while ten or
                    // twelve digits are rejected with a toast.
                    if (TextUtils.isEmpty(inputPhoneEt.getText()) || inputPhoneEt.getText().toString().trim().length() != 11) {
                        showCustomToast("请输入正确的手机号码");
                        return;
                    }
                    // The trimmed number replaces the "0" placeholder before the bean is
                    // forwarded.
                    tokenLoginBean.setMobile(inputPhoneEt.getText().toString().trim());
                    startActivity(new Intent(mContext, ValidatePhoneNumActivity.class).putExtra("login", tokenLoginBean));
                } else {
                    startActivity(new Intent(mContext, BindAppActivity.class).putExtra("login", tokenLoginBean));
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the background changes, and the length here is untrimmed; the button stays
        // clickable and the real check happens in onClick.
        if (s.length()!=11){
            actNextBtn.setBackgroundResource(R.drawable.shape_25allround_translucency_f2f2f2);
        }else {
            actNextBtn.setBackgroundResource(R.drawable.shape_25allround_translucency_yellow);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
