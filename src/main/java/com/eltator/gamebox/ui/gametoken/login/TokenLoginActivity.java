/*
 * Takes an account name and a password, posts them with the base "login" parameters, and routes by
 * the server's reply. One TextWatcher is shared by both inputs and enables the confirm button only
 * while both hold text. On success the reply bean gets the typed credentials and a type code
 * chosen from its mobile field. It then either opens SafetyVerificationActivity directly or shows
 * LoginBindDialog with the bean. Any event posted on ADDACCOUNTTAG closes the screen.
 */
package com.eltator.gamebox.ui.gametoken.login;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.ApiToken;
import com.eltator.gamebox.baserx.RxGetdataSubscriber;
import com.eltator.gamebox.bean.TokenLoginBean;
import com.eltator.gamebox.constant.AppConstant;
import com.eltator.gamebox.control.PostDataControl;
import com.eltator.gamebox.ui.gametoken.more.SafetyVerificationActivity;
import com.eltator.gamebox.ui.loginandregister.login.LoginChooseDialog;
import com.eltator.gamebox.widget.CustomDelEditText;
import com.eltator.gamebox.widget.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Description:绑定账号页面
 */
public class TokenLoginActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.etTokenAccount)
    CustomDelEditText etTokenAccount;
    @BindView(R.id.etTokenPsd)
    CustomDelEditText etTokenPsd;
    @BindView(R.id.llPassword)
    LinearLayout llPassword;
    @BindView(R.id.tvLoginOk)
    TextView tvLoginOk;
    @BindView(R.id.tvNoBind)
    TextView tvNoBind;
    private LoadingDialog loadingDialog;
    /**
     * Request parameters. initData must fill this before initBind runs, and each attempt
     * overwrites "uname" and "pwd" in the same map.
     */
    private Map<String, Object> map;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_token_login;
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("绑定账号");
        loadingDialog = new LoadingDialog(this);
        // Starts disabled; only the text watcher below enables it.
        tvLoginOk.setEnabled(false);
    }

    @Override
    protected void initData() {
        map = new ArrayMap<>();
        // Replaces the empty map above with the base parameters for "login".
        map = PostDataControl.getPostParams("login");
    }

    @Override
    protected void initListener() {
        // Finishes the activity for any value posted on this tag, whatever the integer holds.
        mRxManager.on(AppConstant.ADDACCOUNTTAG, new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                finish();
            }
        });
        // One watcher instance serves both fields, so an edit in either re-checks the pair.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on account and password edits. It checks both texts as they are at that
                // moment.
                if (!TextUtils.isEmpty(etTokenPsd.getText()) && !TextUtils.isEmpty(etTokenAccount.getText())) {
                    // Enables the button and gives it the active look. The else branch reverts all
                    // three settings, so the enabled state and the look always change together.
                    tvLoginOk.setEnabled(true);
                    tvLoginOk.setBackgroundResource(R.drawable.shape_25allround_maincolor);
                    tvLoginOk.setTextColor(getResources().getColor(R.color.color333333));
                } else {
                    tvLoginOk.setEnabled(false);
                    tvLoginOk.setBackgroundResource(R.drawable.shape_25allround_translucency_f2f2f2);
                    tvLoginOk.setTextColor(getResources().getColor(R.color.gray_text));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Example: typing "a" into the account field while the password is empty takes the else
        // branch and keeps the button disabled.
        etTokenPsd.addTextChangedListener(watcher);
        etTokenAccount.addTextChangedListener(watcher);
    }

    @OnClick({R.id.ivBack, R.id.tvLoginOk, R.id.tvNoBind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // The button can be tapped only while enabled, but initBind still checks both fields
            // itself.
            case R.id.tvLoginOk:
                //绑定账号
                initBind();
                break;
            case R.id.tvNoBind:
                //无法使用已绑定账号登录
                new LoginChooseDialog().show(getSupportFragmentManager(), "loginChooseDialog");
        }
    }

    /**
     * Checks the account first, then the password, and toasts only the first one that is empty. It
     * puts the trimmed values into map and shows progress. The request is made on the io scheduler
     * and its result is handled on the main thread.
     */
    private void initBind() {
        if (TextUtils.isEmpty(etTokenAccount.getText())) {
            showCustomToast("请输入正确的账号");
            return;
        }
        if (TextUtils.isEmpty(etTokenPsd.getText())) {
            showCustomToast("请输入正确的密码");
            return;
        }
        // The checks above test untrimmed text, so an account of only spaces passes them and is
        // sent as an empty string.
        map.put("uname", etTokenAccount.getText().toString().trim());
        map.put("pwd", etTokenPsd.getText().toString().trim());
        showProgressDialog("正在绑定中．．．");
        ApiToken.getDefault().loginToken(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxGetdataSubscriber<TokenLoginBean>() {
                    @Override
                    protected void _onNext(TokenLoginBean bean) {
                        // Only ret "1" continues the bind flow. Any other value shows the server's
                        // msg.
                        if (bean.getRet().equals("1")) {
                            initNextBind(bean);
                        } else {
                            showCustomToast(bean.getMsg());
                        }
                        // Progress is hidden after either branch, while the dialog or activity
                        // from initNextBind may already be opening.
                        dismissProgress();
                    }

                    @Override
                    protected void _onError(String error) {
                        // On a request or parsing failure, hides progress and shows the error
                        // text.
                        dismissProgress();
                        showCustomToast(error);
                    }
                });
    }

    /**
     * Copies the typed credentials into the bean and picks its type from mobile. A mobile of "0"
     * gives type 3, and a mobile of exactly 11 characters gives type 1. A null mobile or any other
     * length keeps the bean's current type. isbind then picks the next step: 0 opens verification,
     * 1 shows the bound dialog, and any other value does nothing.
     */
    private void initNextBind(TokenLoginBean bean) {
        bean.setUname(etTokenAccount.getText().toString().trim());
        bean.setPwd(etTokenPsd.getText().toString().trim());
        // The null checks come before equals and length, so a reply with no mobile skips both
        // branches without throwing.
        if (bean.getMobile() != null && bean.getMobile().equals("0")) {//未绑定手机
            bean.setType(3);//绑定旧手机 接口类型为3__判断是否绑定手机获取账号状态
        } else if (bean.getMobile() != null && bean.getMobile().length() == 11) {
            bean.setType(1);//换绑手机
        }
        if (bean.getIsbind() == 0) {
            startActivity(new Intent(mContext, SafetyVerificationActivity.class).putExtra("login", bean));
        } else if (bean.getIsbind() == 1) {
            showLoginDialog(bean);//弹出绑定的弹框
        }
    }


    /**
     * Each call builds a new dialog. The bean must be set before show so that the dialog's
     * continue button has it.
     */
    private void showLoginDialog(TokenLoginBean tokenLoginBean) {
        LoginBindDialog loginDialog = new LoginBindDialog();
        loginDialog.setTokenLoginBean(tokenLoginBean);
        loginDialog.show(getSupportFragmentManager(), "loginBindDialog");
    }

}
