/*
 * Lets the user submit a new password in one of two modes, chosen by the type extra. Mode 0 sends
 * the phone number and the password, passed through DES.encrypt, to findBackPW. If the reply
 * carries a token, the token is saved and the user profile is fetched; otherwise the screen simply
 * closes. Any other mode sends the stored user token to findBackPWV2. Each successful path posts
 * an event over mRxManager and finishes this activity along with the earlier login-flow screens.
 */
package com.eltator.gamebox.ui.loginandregister.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.utils.AppManager;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.RxGetdataSubscriber;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseData;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.ClubBean;
import com.eltator.gamebox.bean.OauthToken;
import com.eltator.gamebox.bean.UserInfoBean;
import com.eltator.gamebox.component.LoginHelper;
import com.eltator.gamebox.ui.loginandregister.login.CheckCodeActivity;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.ui.loginandregister.login.PhoneCodeLoginv2Activity;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.DES;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.widget.CustomDelEditText;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

public class FindPsdNextv2Activity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etUserName)
    CustomDelEditText etUserName;
    @BindView(R.id.tvLoginNext)
    TextView tvLoginNext;
    /**
     * Phone number from the data extra. It is sent as username in mode 0 and saved as the last
     * login user after a token login.
     */
    String phone;
    private LoginHelper loginHelper;
    private int type;//0找回密码 1 设置密码

    @Override
    protected int initLayoutId() {
        return R.layout.activity_findpasswordv2;
    }


    @Override
    protected void initListener() {

    }

    /**
     * Entry point for callers: data is the phone number and type picks the mode. initView falls
     * back to 0 when the type extra is missing.
     */
    public static void start(Context context, String data, int type) {
        Intent intent = new Intent(context, FindPsdNextv2Activity.class);
        intent.putExtra("data", data);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        phone = getIntent().getStringExtra("data");
        type = getIntent().getIntExtra("type", 0);
        // The response handlers below use this helper to save tokens and the last login user.
        loginHelper = new LoginHelper(this);
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Keeps isAccountEmpty and the button colours in step with the field. Any text sets
            // the flag true and uses the dark-on-light style; empty text sets it false and uses
            // the faded style.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    tvLoginNext.setTextColor(getResources().getColor(R.color.black_bar));
                    tvLoginNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_25allround_translucency_f2f2f2));
                    isAccountEmpty = true;
                } else {
                    isAccountEmpty = false;
                    tvLoginNext.setTextColor(Color.parseColor("#88FFFFFF"));
                    tvLoginNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_25allround_translucency_yellow));
                }
            }
        });
    }

    @OnClick({R.id.tvLoginNext})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLoginNext:
                // isAccountEmpty is true only while the field holds text, so an empty field just
                // shows a prompt toast.
                if (!isAccountEmpty) {
                    showCustomToast("请输入新密码");
                } else {
                    // editPassword declares Exception; anything it throws is caught here and only
                    // printed.
                    try {
                        editPassword();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    private boolean isAccountEmpty;

    @Override
    protected void initData() {

    }

    /**
     * 提交新密码
     */
    public void editPassword() throws Exception {
        // The dialog stays up until a response handler dismisses it. In mode 0 with a token, it
        // stays open through the user info request as well.
        showCustomProgressDialog(type == 0 ? "正在修改密码..." : "正在设置密码");
        Map<String, Object> resultMap = new HashMap<>();
        // The field's text is only ever sent after passing through DES.encrypt, in both modes.
        resultMap.put("password", DES.encrypt(etUserName.getText().toString()));
        if (type == 0) {
            resultMap.put("username", phone);
            resultMap.put("type", "2");
            Api.getDefault().findBackPW(Api.createRequestBody(JsonUtils.toJson(resultMap)))
                    .map(new Function<BaseResp<OauthToken, Object>, BaseResp<OauthToken, Object>>() {
                        @Override
                        public BaseResp<OauthToken, Object> apply(BaseResp<OauthToken, Object> result) {
                            if (result.data != null && result.data.info != null) {
                                loginHelper.saveOauthToken(result.data.info);
                                AppUtils.encryptToken(result.data.info);
                            }
                            return result;
                        }
                    })
                    .compose(RxUtils.<BaseResp<OauthToken, Object>>applyIOToMainThreadSchedulers())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new ApiSubscriber<OauthToken, Object>() {
                        @Override
                        protected void onFail(ApiException e) {
                            e.printStackTrace();
                            showCustomToast(e.message);
                            dismissProgress();
                        }

                        @Override
                        public void onSuccess(BaseResp.ItemBean<OauthToken, Object> result) {
                            // With a non-empty token, the user is treated as signed in: the token
                            // goes into AppConfig and preferences, and the profile is fetched next
                            // while the dialog stays open. Otherwise only the password change is
                            // done, and the screen closes just as in mode 1.
                            if (result != null && result.info != null && !TextUtils.isEmpty(result.info.getToken())) {
                                AppConfig.get().setOauthToken(result.info);
                                SPUtils.put(mContext, "token", result.info.getToken());
                                getUserInfo(result.info.getToken());
                            } else {
                                dismissProgressDialog();
                                showCustomToast("操作成功");
                                // Posts true under the "settingPassword" tag on mRxManager before
                                // this screen, the code-check screen and the SMS-login screen are
                                // finished.
                                mRxManager.post("settingPassword", true);
                                finish();
                                AppManager.getAppManager().finishActivity(CheckCodeActivity.class);
                                AppManager.getAppManager().finishActivity(PhoneCodeLoginv2Activity.class);
                            }
                        }
                    });
        } else {
            // Mode 1 sends the stored user token instead of a phone number, so it depends on a
            // token having been saved already.
            resultMap.put("token", SPUtils.getUserToken(this));
            resultMap.put("type", "5");
            settingPassword(resultMap);
        }

    }

    /**
     * Mode 1 request. On success it closes the same screens as the no-token branch of mode 0; on
     * error it shows the message and leaves this screen open for another try.
     */
    private void settingPassword(Map<String, Object> resultMap) {
        Api.getDefault().findBackPWV2(Api.createRequestBody(JsonUtils.toJson(resultMap)))
                .compose(RxUtils.<BaseData>applyIOToMainThreadSchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxGetdataSubscriber<BaseData>() {
                    @Override
                    protected void _onNext(BaseData result) {
                        dismissProgressDialog();
                        showCustomToast("操作成功");
                        mRxManager.post("settingPassword", true);
                        finish();
                        AppManager.getAppManager().finishActivity(CheckCodeActivity.class);
                        AppManager.getAppManager().finishActivity(PhoneCodeLoginv2Activity.class);
                    }

                    @Override
                    protected void _onError(String message) {
                        showCustomToast(message);
                        dismissProgress();
                    }
                });
    }


    /**
     * Runs only after a mode 0 reply that carries a token, and uses that token. It closes the
     * progress dialog on both outcomes.
     */
    private void getUserInfo(String token) {
        Api.getDefault().getUserInfo(token)
                .compose(RxUtils.<BaseResp<UserInfoBean, ClubBean>>applyIOToMainThreadSchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<UserInfoBean, ClubBean>() {

                    @Override
                    protected void onFail(ApiException e) {
                        dismissProgressDialog();
                        e.printStackTrace();
                        showCustomToast(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<UserInfoBean, ClubBean> result) {
                        dismissProgressDialog();

                        // account is the trimmed text of etUserName, the same field whose
                        // encrypted value was just sent as the password. It is stored together
                        // with the phone number by saveLastLoginUser.
                        String account = etUserName.getText().toString().trim();
                        AppConfig.get().setUserInfo(result.info);


                        //保存最后一次登录用户
                        loginHelper.saveLastLoginUser(phone, account);
                        // Posts the new UserInfoBean under "updateUserEvent", then finishes the
                        // login-flow activities and this one.
                        mRxManager.post("updateUserEvent", result.info);
                        AppManager.getAppManager().finishActivity(CheckCodeActivity.class);
                        AppManager.getAppManager().finishActivity(LoginActivity.class);
                        AppManager.getAppManager().finishActivity(PhoneCodeLoginv2Activity.class);
                        AppManager.getAppManager().finishActivity(CheckCodeActivity.class);
                        finish();
                    }
                });
    }


}
