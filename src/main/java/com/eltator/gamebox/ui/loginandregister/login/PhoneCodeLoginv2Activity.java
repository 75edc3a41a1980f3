/*
 * Handles the first step of either a phone-code login or a password-recovery flow: the user enters
 * a phone number or an account name, and "next" requests an SMS code and then opens
 * CheckCodeActivity. The title passed to startPhoneCodeLoginv2Activity also sets the mode. "手机登录"
 * limits input to an 11-character phone number and shows the agreement row, while any other title
 * accepts any account name. A TextWatcher keeps isAccountEmpty and the next button's look in step
 * with whether the input is acceptable, and onClick reads that flag to either show a toast or call
 * sendSms. The SMS request is tied to the activity's lifecycle.
 */
package com.eltator.gamebox.ui.loginandregister.login;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.commomwidget.StatusBarCompat;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.component.LoginHelper;
import com.eltator.gamebox.component.hybird.WebViewActivity;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneCodeLoginv2Activity extends BaseActivity {

    /**
     * Intent extra keys; the title value is also compared against "手机登录" throughout to choose the
     * mode.
     */
    private static final String TEXTTILE = "textTitle";
    private static final String TEXTHINT = "textHint";

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.tvLoginNext)
    TextView tvLoginNext;
    @BindView(R.id.tvScheme)
    TextView tvScheme;
    @BindView(R.id.llScheme)
    LinearLayout llScheme;

    /**
     * True only while the input passes the current mode's check; setTextState and
     * setTextStateClick keep it in step with the button's look.
     */
    private boolean isAccountEmpty;
    LoginHelper loginHelper;
    private String textTitle;


    /**
     * 跳转进入本页面的方法
     *
     * @param context
     * @param loginOrRegister
     */
    public static void startPhoneCodeLoginv2Activity(Context context, String loginOrRegister, String textHint) {
        Intent intent = new Intent(context, PhoneCodeLoginv2Activity.class);
        intent.putExtra(TEXTTILE, loginOrRegister);
        intent.putExtra(TEXTHINT, textHint);
        context.startActivity(intent);
    }

    @Override
    protected void SetStatusBarColor() {
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black_bar));
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_phone_code_loginv2;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // The title is kept in a field because the text watcher, onClick and sendSms all compare
        // against it later.
        textTitle = getIntent().getStringExtra(TEXTTILE);
        tvLogin.setText(textTitle);
        etUserName.setHint(getIntent().getStringExtra(TEXTHINT));
        // Phone mode shows the agreement row, switches to a phone keypad and caps input at 11
        // characters; other modes disable the agreement link.
        if (getIntent().getStringExtra(TEXTTILE).equals("手机登录")) {

            llScheme.setVisibility(View.VISIBLE);
            etUserName.setInputType(InputType.TYPE_CLASS_PHONE);
            etUserName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        } else {
            tvScheme.setEnabled(false);
        }
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: in phone mode, 10 characters keep the dimmed button and 11 make it
                // active; in account mode any non-empty text makes it active; empty text always
                // dims it.
                if (!TextUtils.isEmpty(editable)) {
                    if (textTitle.equals("手机登录")) {
                        if (editable.length() == 11) {

                            setTextStateClick();
                        } else {
                            setTextState();
                        }

                    } else {
                        setTextStateClick();
                    }

                } else {
                    setTextState();
                }
            }
        });
    }

    /**
     * Dimmed look, and the flag is cleared, so "next" only shows a hint.
     */
    public void setTextState() {
        isAccountEmpty = false;
        tvLoginNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_25allround_translucency_80ffffff));
        tvLoginNext.setTextColor(getResources().getColor(R.color.half_transparency_white));
    }

    /**
     * Active look, and the flag is set, so "next" sends the SMS request.
     */
    public void setTextStateClick() {
        tvLoginNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_25allround_translucency_white));
        tvLoginNext.setTextColor(getResources().getColor(R.color.maintitlecolor));
        isAccountEmpty = true;
    }

    @Override
    protected void initData() {
        loginHelper = new LoginHelper(this);
    }

    @OnClick({R.id.ivBack, R.id.tvLoginNext, R.id.tvScheme})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLoginNext:

                // When the input is not acceptable, a toast worded for the current mode appears
                // and no request is sent.
                if (!isAccountEmpty) {
                    if (textTitle.equals("手机登录")) {
                        showCustomToast("请输入正确手机号码");
                    } else {
                        showCustomToast("请输入贪玩账号");
                    }

                } else {
                    sendSms();
                }
                break;
            case R.id.tvScheme:
                WebViewActivity.toUrl(this, "http://apphome.example/h5_v1.2.9/#/userAgreement", "用户协议");
                break;
        }
    }

    /**
     * 发送短信验证码
     */
    private void sendSms() {
        // The dialog opens before the input is read; both request callbacks close it.
        showCustomProgressDialog("正在发送验证码");
        String userName = etUserName.getText().toString().trim();

        Map<String, String> map = new HashMap<>();
        // Phone mode sends the number as "phone" with type "1"; account mode sends it as
        // "username" with type "2".
        if (textTitle.equals("手机登录")) {
            map.put("phone", userName);
            map.put("type", "1");

        } else {
            map.put("username", userName);
            map.put("type", "2");

        }

        // bindUntilEvent(DESTROY) ends the request when the activity is destroyed, so neither
        // callback runs against a screen that is gone.
        Api.getDefault().sendSmsByType(Api.createRequestBody(JsonUtils.toJson(map))).compose(RxUtils.applyIOToMainThreadSchedulers()).compose(this.<List>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<List, Object>() {
                    @Override
                    protected void onFail(ApiException e) {
                        dismissProgressDialog();
                        e.printStackTrace();
                        showCustomToast(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<List, Object> bean) {
                        dismissProgressDialog();
                        // Passes the typed value, a mode tag ("codeLogin" for phone login,
                        // otherwise "findPassWord") and a phone for display; the phone comes from
                        // the response's phone field when present, otherwise it is the typed
                        // value.
                        CheckCodeActivity.startCheckCodeActivity(PhoneCodeLoginv2Activity.this, userName, textTitle.equals("手机登录") ? "codeLogin" : "findPassWord", TextUtils.isEmpty(bean.phone) ? userName : bean.phone);
                    }
                });

    }


}
