/*
 * A screen where the user types a six-digit SMS code for one of three flows, chosen by the "type"
 * extra: code login, password recovery or setting a password. initView reads the extras. For login
 * and recovery it starts the countdown at once; for password setting it waits for the user to tap
 * tvTime, which calls sendSms. When the code view reports a finished input, recovery and
 * password-setting codes go to checkCode, which opens FindPsdNextv2Activity. Login codes go to
 * smsLogin, which stores the token and chains into getUserInfo and onGetUserInfoSuccess, where the
 * login screens are closed. Every request is tied to the activity's DESTROY event.
 */
package com.eltator.gamebox.ui.loginandregister.login;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.commomwidget.StatusBarCompat;
import com.eltator.commonlib.utils.AppManager;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.ClubBean;
import com.eltator.gamebox.bean.OauthToken;
import com.eltator.gamebox.bean.UserInfoBean;
import com.eltator.gamebox.component.LoginHelper;
import com.eltator.gamebox.ui.loginandregister.register.FindPsdNextv2Activity;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.widget.CountDownTimerButton;
import com.eltator.gamebox.widget.VerificationCodeView;
import com.tencent.stat.StatConfig;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckCodeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.icv)
    VerificationCodeView icv;
    @BindView(R.id.tvTime)
    CountDownTimerButton tvTime;
    /**
     * Number sent in every request body and shown after a successful send; the "textPhone" extra
     * is read only for the first on-screen message.
     */
    private String phone;
    /**
     * Holds the "type" extra. It is compared against the three public constants in initView,
     * inputComplete and sendSms, and each of those methods has its own fallback branch for other
     * values.
     */
    private String typeValue;
    private static final String PHONE = "phone";
    private static final String TYPE = "type";
    public static final String SETTINGPASSWORD = "settingPassword";
    public static final String CODELOGIN = "codeLogin";
    public static final String FINDPASSWORD = "findPassWord";
    LoginHelper loginHelper;
    /**
     * Becomes true as soon as tvTime is tapped, before the send request returns. It is only
     * consulted in the SETTINGPASSWORD flow.
     */
    private boolean isSendCode;

    /**
     * Shows the same number that is sent, so textPhone equals phone.
     */
    public static void startCheckCodeActivity(Context mContext, String phone,
                                              String type) {
        startCheckCodeActivity(mContext, phone, type, phone);
    }

    /**
     * textPhone only changes the first "code sent to" message, so a formatted or masked number can
     * be shown while the raw number is used for requests.
     */
    public static void startCheckCodeActivity(Context mContext, String phone,
                                              String type, String textPhone) {
        Intent intent = new Intent(mContext, CheckCodeActivity.class);
        intent.putExtra(PHONE, phone);
        intent.putExtra(TYPE, type);
        intent.putExtra("textPhone", textPhone);
        mContext.startActivity(intent);
    }

    @Override
    protected void SetStatusBarColor() {
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black_bar));
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_phone_checkcode_;
    }

    @Override
    protected void initView() {
        tvTime.setTextColor("#ffd110");
        typeValue = getIntent().getStringExtra(TYPE);
        phone = getIntent().getStringExtra(PHONE);
        phone = getIntent().getStringExtra(PHONE);
        // initView calls equals on typeValue, so a start without the "type" extra fails here.
        // Login and recovery show "code sent to textPhone" and start the countdown. Any other type
        // shows a tap-to-send prompt and enables tvTime so the user can request the code.
        if (typeValue.equals(CODELOGIN) || typeValue.equals(FINDPASSWORD)) {
            tvTime.startTimer();
            tvPhone.setText(String.format("验证码已发送至%s",
                    getIntent().getStringExtra("textPhone")));
        } else {
            tvPhone.setText("点击发送验证码");
            tvTime.setText("发送验证码");
            tvTime.setEnabled(true);
        }

        // The callback fires when input completes, but any content whose length is not exactly 6
        // is ignored without a message.
        icv.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
                                         @Override
                                         public void inputComplete() {
                                             //输入完成会执行此方法

                                             if (icv.getInputContent().length() != 6) {
                                                 return;
                                             }
                                             // In the password-setting flow, a code typed before
                                             // the send button was tapped is rejected with a toast
                                             // and is not sent.
                                             if (typeValue.equals(SETTINGPASSWORD)) {
                                                 if (!isSendCode) {
                                                     showCustomToast("请发送验证码．．．");
                                                     return;
                                                 }
                                             }
                                             // Recovery and password setting only verify the code
                                             // here; every other type is treated as an SMS login.
                                             if (typeValue.equals(FINDPASSWORD)
                                                     || typeValue.equals(SETTINGPASSWORD)) {

                                                 checkCode(icv.getInputContent());
                                             } else {
                                                 smsLogin(icv.getInputContent());
                                             }
                                         }

                                         @Override
                                         public void deleteContent() {
                                             //删除验证码后执行此方法
                                         }
                                     }

        );
    }


    @Override
    protected void initData() {
        // The helper is used by the token-saving map step in smsLogin and by onGetUserInfoSuccess.
        loginHelper = new LoginHelper(this);
    }

    @Override
    protected void initListener() {


    }

    /**
     * Bound through the view binding's debounced listeners. Tapping tvTime marks the code as sent
     * whatever the request's outcome.
     */
    @OnClick({R.id.ivBack, R.id.tvTime})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvTime:
                sendSms();
                isSendCode = true;
                break;
        }
    }


    /**
     * The body depends on the flow. Login sends phone and type "1", recovery sends username and
     * type "2", and any other type sends the stored user token with the numeric type 5. On failure
     * the status text changes to "send failed" and the timer button is reset with setSatrt(false).
     * On success the number is shown and the countdown starts.
     */
    private void sendSms() {
        showCustomProgressDialog("正在发送验证码");
        Map<String, Object> map = new HashMap<>();
        if (typeValue.equals(CODELOGIN)) {//如果是登陆
            map.put("phone", phone);
            map.put("type", "1");
        } else if (typeValue.equals(FINDPASSWORD)) {
            map.put("username", phone);
            map.put("type", "2");
        } else {//如果是设置密码
            map.put("token", SPUtils.getUserToken(this));
            map.put("type", 5);
        }
        Api.getDefault().sendSmsByType(
                Api.createRequestBody(JsonUtils.toJson(map)))
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<List, Object>() {
                    @Override
                    protected void onFail(ApiException e) {
                        dismissProgressDialog();
                        e.printStackTrace();
                        tvPhone.setText("验证码发送失败");
                        tvTime.setSatrt(false);
                        showCustomToast(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<List, Object> listObjectItemBean) {
                        dismissProgressDialog();
                        tvPhone.setText(String.format("验证码已发送至%s", phone));
                        tvTime.startTimer();
                    }
                });
    }

    /**
     * Both recovery and password setting post username, code and type "2". On success
     * FindPsdNextv2Activity opens with 0 for recovery and 1 otherwise, and this screen stays open
     * underneath. The failure path hides progress with dismissProgress rather than
     * dismissProgressDialog.
     */
    public void checkCode(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", phone);
        map.put("code", code);
        map.put("type", "2");
        Api.getDefault().checkCode(
                Api.createRequestBody(JsonUtils.toJson(map)))
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<List, Object>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                        tvPhone.setText("验证码输入错误");
                        showCustomToast(e.message);
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<List, Object> listRespBaseResp) {
                        FindPsdNextv2Activity.start(CheckCodeActivity.this, phone, typeValue.equals(FINDPASSWORD)?0:1);
                    }
                });
    }

    /**
     * Posts phone and code to the register endpoint. The progress dialog stays up through the
     * whole chain and is closed on failure, on an empty reply, or when getUserInfo finishes.
     */
    private void smsLogin(String code) {
        showCustomProgressDialog("正在登录..");
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);

        Api
                .getDefault()
                .register(Api.createRequestBody(JsonUtils.toJson(map)))
                .map(new Function<BaseResp<OauthToken, Object>, BaseResp<OauthToken, Object>>() {

                    @Override
                    public BaseResp<OauthToken, Object> apply(BaseResp<OauthToken, Object> oauthTokenObjectBaseResp) {
                        // The map step saves and encrypts the token before the subscriber runs,
                        // and only when both data and data.info are present. Otherwise the
                        // response passes through untouched.
                        if (oauthTokenObjectBaseResp.data != null && oauthTokenObjectBaseResp.data.info != null) {
                            loginHelper.saveOauthToken(oauthTokenObjectBaseResp.data.info);
                            AppUtils.encryptToken(oauthTokenObjectBaseResp.data.info);
                        }
                        return oauthTokenObjectBaseResp;
                    }
                })
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<OauthToken, Object>() {
                    @Override
                    protected void onFail(ApiException e) {
                        dismissProgressDialog();
                        e.printStackTrace();
                        showCustomToast(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<OauthToken, Object> itemBean) {
                        // An empty reply just closes the dialog, with no message and no
                        // navigation.
                        if (itemBean == null || itemBean.info == null) {
                            dismissProgressDialog();
                            return;
                        }
                        // The token goes into AppConfig and SharedPreferences under "token" before
                        // user info is requested with it.
                        AppConfig.get().setOauthToken(itemBean.info);
                        SPUtils.put(mContext, "token", itemBean.info.getToken());
                        getUserInfo(itemBean.info.getToken());
                    }
                });
    }

    private void getUserInfo(String token) {
        Api
                .getDefault()
                .getUserInfo(token)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<UserInfoBean, ClubBean>() {
                    @Override
                    protected void onFail(ApiException e) {
                        dismissProgressDialog();
                        e.printStackTrace();
                        showCustomToast(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<UserInfoBean, ClubBean> userInfoBeanClubBeanItemBean) {
                        dismissProgressDialog();
                        // The club list is passed as null, so AppConfig's club list is set to null
                        // after an SMS login.
                        onGetUserInfoSuccess(userInfoBeanClubBeanItemBean.info, null);
                    }
                });
    }

    /**
     * Registers the user id with StatConfig, stores the user and club list in AppConfig, and
     * records phone with an empty second value as the last login user. It then posts
     * "updateUserEvent", finishes PhoneCodeLoginv2Activity, LoginActivity and this screen, and so
     * leaves the whole login stack.
     */
    public void onGetUserInfoSuccess(UserInfoBean userInfoBean, List<ClubBean> clubList) {
        StatConfig.setCustomUserId(this, userInfoBean.getId() + "");
        AppConfig.get().setUserInfo(userInfoBean);
        AppConfig.get().setClubBeanList(clubList);
        loginHelper.saveLastLoginUser(phone, "");
        mRxManager.post("updateUserEvent", userInfoBean);
        AppManager.getAppManager().finishActivity(PhoneCodeLoginv2Activity.class);
        AppManager.getAppManager().finishActivity(LoginActivity.class);
        finish();
    }
}
