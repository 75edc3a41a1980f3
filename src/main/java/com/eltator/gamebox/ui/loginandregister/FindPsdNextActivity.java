/*
 * Second step of password recovery. The phone number from the previous screen arrives as the
 * "data" extra and is shown masked in the tip. The user then enters the SMS code and a new
 * password. Submitting runs three requests in a chain, each started only from the previous one's
 * success callback: checkCode verifies the code, editPassword sends the DES-encrypted password,
 * and if a token comes back, getUserInfo loads the profile. The progress dialog shown on submit is
 * dismissed by whichever step fails or finishes. When the chain completes, this screen and
 * FindPsdActivity are closed, and LoginActivity is closed too when a login took place.
 */
package com.eltator.gamebox.ui.loginandregister;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.commonlib.base.BaseActivity;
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
import com.eltator.gamebox.ui.loginandregister.login.FindPsdActivity;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.DES;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.widget.CountDownTimerButton;
import com.eltator.gamebox.widget.CustomDelEditText;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindPsdNextActivity extends BaseActivity {


    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.etPhoneCode)
    CustomDelEditText etPhoneCode;
    @BindView(R.id.btnCountDownTime)
    CountDownTimerButton btnCountDownTime;
    @BindView(R.id.etPsd)
    CustomDelEditText etPsd;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Holds the unmasked phone number from the start extra; every request sends it as "username".
     */
    String phone;
    String hintPhone;
    private LoginHelper loginHelper;


    /**
     * The data argument must be the phone number, because initView reads it back under the same
     * "data" key.
     */
    public static void start(Context context, String data) {
        Intent intent = new Intent(context, FindPsdNextActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("找回密码");
        phone = getIntent().getStringExtra("data");
        // The masked form is used only for display; requests still use phone.
        hintPhone = getHintPhone(phone);
        tvTip.setText(getString(R.string.msg_find_tip, hintPhone));
        // Starts the countdown as soon as the screen opens, not only on the first tap.
        btnCountDownTime.startTimer();
        loginHelper = new LoginHelper(this);
    }

    /**
     * Keeps the first three and last three characters and replaces the rest with '*'; input
     * shorter than 11 is returned unchanged. For "13812345678" (length 11), i<3 keeps "138", i>7
     * keeps indices 8 to 10 ("678"), and the result is "138*****678".
     */
    private String getHintPhone(String data) {
        if (data.length() < 11) return data;
        char[] c = new char[data.length()];
        for (int i = 0; i < data.length(); i++) {
            char dataChar = data.charAt(i);
            if (i < 3 || i > data.length() - 4) {
                c[i] = dataChar;
            } else {
                c[i] = '*';
            }
        }
        return new String(c);
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.btnCountDownTime, R.id.tvLoginOkNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCountDownTime:
                // Only restarts the timer; the click handler shown here sends no request.
                btnCountDownTime.startTimer();
                break;
            case R.id.tvLoginOkNext:
                // Both fields are checked before any dialog appears or any network call is made.
                if (TextUtils.isEmpty(etPhoneCode.getText().toString())) {
                    showCustomToast("验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etPsd.getText().toString())) {
                    showCustomToast("密码不能为空");
                    return;
                }
                showCustomProgressDialog("正在找回密码...");
                // The progress dialog stays up across the whole chain that checkCode starts.
                checkCode();
                break;
        }
    }


    @Override
    protected int initLayoutId() {
        return R.layout.activity_find_psd_next;
    }

    @Override
    protected void initListener() {

    }


    public void checkCode() {
        Map<String, String> map = new HashMap<>();
        map.put("username", phone);
        map.put("code", etPhoneCode.getText().toString());
        // The same "type" value "2" is sent by both checkCode and editPassword.
        map.put("type", "2");
        Api.getDefault().checkCode(Api.createRequestBody(JsonUtils.toJson(map)))
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(new ApiSubscriber<List, Object>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        // A failure stops the chain here, and the dialog is dismissed.
                        ex.printStackTrace();
                        showCustomToast(ex.message);
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<List, Object> resq) {
                        // editPassword declares Exception because of DES.encrypt; any exception is
                        // caught and printed here.
                        try {
                            editPassword();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    public void editPassword() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("username", phone);
        // The password is encrypted with the DES helper before it is put into the JSON body.
        map.put("password", DES.encrypt(etPsd.getText().toString()));
        map.put("type", "2");
        Api.getDefault().findBackPW(Api.createRequestBody(JsonUtils.toJson(map)))
                .map(new Function<BaseResp<OauthToken, Object>, BaseResp<OauthToken, Object>>() {
                    @Override
                    public BaseResp<OauthToken, Object> apply(BaseResp<OauthToken, Object> oauthTokenObjectBaseResq) {
                        // Saves and processes the token inside the stream, before onSuccess runs,
                        // but only when data and data.info are present.
                        if (oauthTokenObjectBaseResq.data != null && oauthTokenObjectBaseResq.data.info != null) {
                            loginHelper.saveOauthToken(oauthTokenObjectBaseResq.data.info);
                            AppUtils.encryptToken(oauthTokenObjectBaseResq.data.info);
                        }
                        return oauthTokenObjectBaseResq;
                    }
                })
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(new ApiSubscriber<OauthToken, Object>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        ex.printStackTrace();
                        showCustomToast(ex.message);
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<OauthToken, Object> resq) {
                        // No token: the password was reset without a login, so only the recovery
                        // screens close and LoginActivity stays open.
                        if (resq == null || resq.info == null || TextUtils.isEmpty(resq.info.getToken())) {
                            dismissProgressDialog();
                            showCustomToast("密码找回成功");
                            FindPsdNextActivity.this.finish();
                            AppManager.getAppManager().finishActivity(FindPsdActivity.class);
                            return;
                        }
                        // Stores the token in AppConfig and in SharedPreferences under "token"
                        // before the profile request.
                        AppConfig.get().setOauthToken(resq.info);
                        SPUtils.put(mContext, "token", resq.info.getToken());
                        getUserInfo(resq.info.getToken());
                    }
                });
    }

    private void getUserInfo(String token) {
        Api.getDefault().getUserInfo(token)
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
                    public void onSuccess(BaseResp.ItemBean<UserInfoBean, ClubBean> resq) {
                        dismissProgressDialog();
                        // Saves the trimmed password with the phone number as the last login,
                        // while editPassword encrypted the text without trimming.
                        String psd = etPsd.getText().toString().trim();
                        AppConfig.get().setUserInfo(resq.info);
                        loginHelper.saveLastLoginUser(phone, psd);
                        // Publishes the new user info under "updateUserEvent" through mRxManager
                        // for subscribers elsewhere.
                        mRxManager.post("updateUserEvent", resq.info);
                        // The user is now logged in, so the recovery screens and LoginActivity all
                        // close.
                        FindPsdNextActivity.this.finish();
                        AppManager.getAppManager().finishActivity(FindPsdActivity.class);
                        AppManager.getAppManager().finishActivity(LoginActivity.class);
                    }
                });
    }
}
