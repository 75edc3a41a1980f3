/*
 * Runs a quick-login screen where the user types a phone number, asks for an SMS code and then
 * logs in with the number and code. sendSms posts the phone with type "1" and starts the countdown
 * button once the request succeeds. smsLogin posts the phone and code, saves the returned OAuth
 * token, and then stores it in AppConfig and shared preferences before getUserInfo loads the
 * profile. onGetUserInfoSuccess publishes the user, posts "updateUserEvent", returns RESULT_OK and
 * closes the screen. Third-party logins go to the presenter; the contract callbacks loginSucc,
 * sendSmsSucc, showLoading and onErron lead back into the same profile fetch and dialog handling.
 */
package com.eltator.gamebox.ui.loginandregister.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.ClubBean;
import com.eltator.gamebox.bean.OauthToken;
import com.eltator.gamebox.bean.SendSmsBean;
import com.eltator.gamebox.bean.UserInfoBean;
import com.eltator.gamebox.component.LoginHelper;
import com.eltator.gamebox.ui.loginandregister.login.contract.PhoneCodeLoginContract;
import com.eltator.gamebox.ui.loginandregister.login.presenter.PhoneCodeLoginPresenter;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.utils.ToastUitl;
import com.eltator.gamebox.widget.CountDownTimerButton;
import com.eltator.gamebox.widget.CustomDelEditText;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc快捷登录页
 */
public class PhoneCodeLoginActivity extends BaseActivity<PhoneCodeLoginPresenter> implements PhoneCodeLoginContract.View {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.etUserName)
    CustomDelEditText etUserName;
    @BindView(R.id.etPhoneCode)
    CustomDelEditText etPhoneCode;
    @BindView(R.id.btnCountDownTime)
    CountDownTimerButton btnCountDownTime;
    @BindView(R.id.tvLoginOk)
    TextView tvLoginOk;
    @BindView(R.id.tvPhoneLogin)
    TextView tvPhoneLogin;
    @BindView(R.id.ivQQ)
    ImageView ivQQ;
    @BindView(R.id.ivWeiXin)
    ImageView ivWeiXin;
    @BindView(R.id.ivWeiBo)
    ImageView ivWeiBo;
    /**
     * Created in initData and used by smsLogin's map step and by onGetUserInfoSuccess, so it must
     * exist before any login request finishes.
     */
    LoginHelper loginHelper;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_phone_code_login;
    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("快捷登录");
        // The countdown button is not in the @OnClick list, so it gets its own listener here; each
        // tap sends a fresh SMS request.
        btnCountDownTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendSms();
            }
        });

    }

    @Override
    protected void initData() {
        loginHelper = new LoginHelper(this);
    }

    /**
     * Back and tvPhoneLogin both just close this screen; the three social icons pass
     * LoginActivity's login-type constants to the presenter.
     */
    @OnClick({R.id.ivBack, R.id.ivQQ, R.id.ivWeiXin, R.id.ivWeiBo, R.id.tvLoginOk, R.id.tvPhoneLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivQQ:
                //QQ登录
                mPresenter.thirdAuthorize(LoginActivity.THIRD_LOGIN_QQ);
                break;
            case R.id.ivWeiXin:
                //微信登录
                mPresenter.thirdAuthorize(LoginActivity.THIRD_LOGIN_WECHAT);
                break;
            case R.id.ivWeiBo:
                //微博登录
                mPresenter.thirdAuthorize(LoginActivity.THIRD_LOGIN_WEIBO);
                break;
            case R.id.tvLoginOk:
                smsLogin();
                break;
            case R.id.tvPhoneLogin:
                //讲这页回收
                finish();
                break;
        }
    }

    /**
     * 发送短信验证码
     */
    private void sendSms() {
        // The input is trimmed, so text made only of spaces counts as empty; only emptiness is
        // checked here, not the number's format.
        String userName = etUserName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            showCustomToast("请输入手机号码");
            return;
        }
        // The loading dialog opens before the request, and both onFail and onSuccess close it.
        showDialogLoading();
        Map<String, String> map = new HashMap<>();
        map.put("phone", userName);
        // Type "1" is sent with a phone number; PhoneCodeLoginv2Activity sends "2" when it sends a
        // username instead.
        map.put("type", "1");
        Api.getDefault().sendSmsByType(Api.createRequestBody(JsonUtils.toJson(map))).compose(RxUtils.applyIOToMainThreadSchedulers())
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
                        // With a null response the dialog is already closed and the timer is not
                        // started, so the button stays usable for another try.
                        if (bean == null) {
                            return;
                        }
                        btnCountDownTime.startTimer();
                    }
                });

    }

    /**
     * 快捷登录
     */
    private void smsLogin() {
        String userName = etUserName.getText().toString().trim();
        String code = etPhoneCode.getText().toString().trim();

        // The phone is checked before the code, so when both are empty only the phone-number
        // message appears.
        if (TextUtils.isEmpty(userName)) {
            ToastUitl.showLong("请输入手机号码");
            return;
        } else if (TextUtils.isEmpty(code)) {
            ToastUitl.showLong("请输入手机验证码");
            return;
        }

        showDialogLoading();
        Map<String, String> map = new HashMap<>();
        map.put("phone", userName);
        map.put("code", code);
        // The map step runs before the subscriber sees the response, so the token is saved through
        // loginHelper and passed to AppUtils.encryptToken first; a response without data or info
        // passes through untouched.
        Api.getDefault().register(Api.createRequestBody(JsonUtils.toJson(map))).map(new Function<BaseResp<OauthToken, Object>, BaseResp<OauthToken, Object>>() {
            @Override
            public BaseResp<OauthToken, Object> apply(BaseResp<OauthToken, Object> response) {
                if (response.data != null && response.data.info != null) {
                    loginHelper.saveOauthToken(response.data.info);
                    AppUtils.encryptToken(response.data.info);
                }
                return response;
            }
        }).compose(RxUtils.<BaseResp<OauthToken, Object>>applyIOToMainThreadSchedulers())
                .subscribe(new ApiSubscriber<OauthToken, Object>() {
                    @Override
                    protected void onFail(ApiException e) {
                        dismissProgressDialog();
                        e.printStackTrace();
                        showCustomToast(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<OauthToken, Object> bean) {
                        // A success without a token only closes the dialog; the user gets no
                        // message and stays on this screen.
                        if (bean == null || bean.info == null) {
                            dismissProgressDialog();
                            return;
                        }
                        // The token goes into AppConfig and into preferences under "token" before
                        // the profile fetch; the dialog stays open until getUserInfo's callbacks
                        // close it.
                        AppConfig.get().setOauthToken(bean.info);
                        SPUtils.put(mContext, "token", bean.info.getToken());
                        getUserInfo(bean.info.getToken());
                    }

                });
    }

    /**
     * 获取用户信息
     *
     * @param token
     */
    private void getUserInfo(String token) {
        // Fetches the profile for the given token; onSuccess passes null as the club list, so any
        // club data in the response is not stored.
        Api.getDefault().getUserInfo(token).compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(new ApiSubscriber<UserInfoBean, ClubBean>() {
                    @Override
                    protected void onFail(ApiException e) {
                        dismissProgressDialog();
                        e.printStackTrace();
                        showCustomToast(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<UserInfoBean, ClubBean> bean) {
                        dismissProgressDialog();
                        onGetUserInfoSuccess(bean.info, null);
                    }

                });
    }


    /**
     * Order matters: the user and club list are stored globally, the typed phone is remembered as
     * the last login with an empty second value, listeners are told through "updateUserEvent", and
     * only then does the screen return RESULT_OK and close.
     */
    public void onGetUserInfoSuccess(UserInfoBean bean, List<ClubBean> clubBeanList) {
        String userName = etUserName.getText().toString().trim();
        AppConfig.get().setUserInfo(bean);
        AppConfig.get().setClubBeanList(clubBeanList);
        loginHelper.saveLastLoginUser(userName, "");
        mRxManager.post("updateUserEvent", bean);
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * 发送短信成功
     *
     * @param bean
     */
    @Override
    public void sendSmsSucc(SendSmsBean bean) {
        // Starting the timer and closing the dialog are posted to the UI thread, so this callback
        // can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                btnCountDownTime.startTimer();
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void showDialogLoading() {
        showCustomProgressDialog();
    }

    @Override
    public void onErron(String msg) {
        dismissProgressDialog();
        ToastUitl.showLong(msg);
    }

    @Override
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showCustomProgressDialog();
            }
        });
    }

    @Override
    public void loginSucc(String token) {
        // Builds a token object holding only the token string and sets it in AppConfig; unlike
        // smsLogin, nothing is written to preferences here.
        OauthToken mOauthToken = new OauthToken();
        mOauthToken.setToken(token);
        AppConfig.get().setOauthToken(mOauthToken);
        getUserInfo(mOauthToken.getToken());
    }
}
