/*
 * Runs the account-and-password login screen and its entry points to phone-code login, password
 * recovery, the user agreement and third-party login. Two text watchers track whether each field
 * has text, and setLoginStyle uses both flags to show either the login button or the third-party
 * row. A password login encrypts both fields with RSAUtils and posts them as JSON. The response
 * pipeline saves the token through loginHelper, then loginSucc stores it and requests the user
 * profile. onGetUserInfoSuccess stores the profile and remembers the typed credentials, posts
 * "updateUserEvent" and closes the screen. Third-party login is handed to mPresenter, and the
 * LoginContract.View callbacks loginSucc, loginErr, loginComplete and showLoading are the view
 * side of that contract.
 */
package com.eltator.gamebox.ui.loginandregister.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.eltator.commonlib.commomwidget.StatusBarCompat;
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
import com.eltator.gamebox.component.hybird.WebViewActivity;
import com.eltator.gamebox.shareandlogin.ShareManager;
import com.eltator.gamebox.ui.loginandregister.login.contract.LoginContract;
import com.eltator.gamebox.ui.loginandregister.login.presenter.LoginPresenter;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RSAUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.utils.ToastUitl;
import com.eltator.gamebox.widget.CustomDelEditText;
import com.tencent.stat.StatService;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class LoginActivity extends BaseActivity<LoginPresenter> implements View.OnClickListener, LoginContract.View {



    /**
     * Values 1 to 3 are passed from onClick to mPresenter.thirdAuthorize to select WeChat, QQ or
     * Weibo.
     */
    public static final int THIRD_LOGIN_WECHAT = 1;//第三方登录类别
    public static final int THIRD_LOGIN_QQ = 2;//第三方登录类别
    public static final int THIRD_LOGIN_WEIBO = 3;//第三方登录类别
    /**
     * onActivityResult closes this screen when a RESULT_OK comes back under this request code.
     */
    private static final int REQUEST_PHONE_LOGIN = 0X01;//手机号登录

    @BindView(R.id.tvLoginOk)
    TextView tvLoginOk;
    @BindView(R.id.ivQQ)
    ImageView ivQQ;
    @BindView(R.id.ivWeiXin)
    ImageView ivWeiXin;
    @BindView(R.id.ivWeiBo)
    ImageView ivWeiBo;
    @BindView(R.id.tvRightTitle)
    TextView tvRightTitle;
    @BindView(R.id.tvNoLogin)
    TextView tvNoLogin;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.etUserName)
    CustomDelEditText etUserName;
    @BindView(R.id.etPsd)
    CustomDelEditText etPsd;
    @BindView(R.id.llOtherLogin)
    LinearLayout llOtherLogin;
    /**
     * Holds true when the username field is non-empty, despite its name; set by the username
     * watcher and read by setLoginStyle.
     */
    private boolean isAccountEmtyp;/**用户名是否已输入*/
    /**
     * Holds true when the password field is non-empty; set by the password watcher and read by
     * setLoginStyle.
     */
    private boolean isPasswordEmpty;/**密码是否已输入*/
    /**
     * Created in initData; the map step in login() and onGetUserInfoSuccess both call into this
     * instance.
     */
    LoginHelper loginHelper;
    /**
     * Read from the "toMain" extra in initView; false when the extra is absent.
     */
    private boolean toMain = false;
    /**
     * Starts the screen with toMain set to false.
     */
    public static void start(Context context){
        start(context, false);
    }

    /**
     * The flag travels as the "toMain" extra, which initView reads back.
     */
    public static void start(Context context, boolean toMain){
        Intent starter = new Intent(context, LoginActivity.class);
        starter.putExtra("toMain" ,toMain);
        context.startActivity(starter);
    }


    @Override
    protected void SetStatusBarColor() {
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black_bar));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

        // login() and onGetUserInfoSuccess use this instance, so it must exist before either can
        // run.
        loginHelper = new LoginHelper(this);
        loginHelper.getLastLoginUser();

    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("账号登录");
        tvRightTitle.setText("免注册登录");
        tvRightTitle.setVisibility(View.VISIBLE);
        // The default of false applies when the screen was started without the extra.
        toMain = getIntent().getBooleanExtra("toMain", false);

        // After each edit the watcher recomputes its flag and the button layout. Typing "a" with
        // an empty password sets isAccountEmtyp to true but leaves isPasswordEmpty false, so the
        // button stays hidden.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //在文本改变前执行
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //在文本改变时执行
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Untrimmed text is tested here, so a field holding only spaces counts as filled.
                isAccountEmtyp = !TextUtils.isEmpty(s.toString());
                setLoginStyle();
            }
        });

        etPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //在文本改变前执行
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //在文本改变时执行
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the username watcher: any character, including a space, sets the
                // flag to true.
                isPasswordEmpty = !TextUtils.isEmpty(s.toString());
                setLoginStyle();
            }
        });
    }

    @Override
    protected void initListener() {
        // tvRightTitle and tvScheme are not registered here; their clicks come through the
        // @OnClick binding and reach the same onClick.
        tvLoginOk.setOnClickListener(this);
        tvNoLogin.setOnClickListener(this);
        ivQQ.setOnClickListener(this);
        ivWeiBo.setOnClickListener(this);
        ivWeiXin.setOnClickListener(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_loginv2;
    }


    @OnClick({R.id.tvRightTitle, R.id.tvScheme})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivWeiXin:
                // Records a "Login" custom event with the WeChat key, then hands authorization to
                // the presenter.
                Properties prop = new Properties();
                prop.setProperty("login_wechat", "微信登录");
                StatService.trackCustomKVEvent(this, "Login", prop);
                mPresenter.thirdAuthorize(THIRD_LOGIN_WECHAT);
                break;

            // Password recovery reuses the phone-code login screen, given its own title and input
            // hint.
            case R.id.tvNoLogin:
                Properties prop1 = new Properties();
                prop1.setProperty("login_findpassword", "找回密码");
                StatService.trackCustomKVEvent(this, "Login", prop1);
                PhoneCodeLoginv2Activity.startPhoneCodeLoginv2Activity(this,"找回密码","输入星游账号");
                break;
            case R.id.ivWeiBo:

                // Weibo goes straight to the presenter without a tracking event.
                mPresenter.thirdAuthorize(THIRD_LOGIN_WEIBO);
                break;
            case R.id.ivQQ:
                Properties prop2 = new Properties();
                prop2.setProperty("login_qq", "QQ登录");
                StatService.trackCustomKVEvent(this, "Login", prop2);
                // replaceQQConfig(true) runs before thirdAuthorize, so it takes effect before QQ
                // authorization starts.
                ShareManager.getInstance().replaceQQConfig(true);
                mPresenter.thirdAuthorize(THIRD_LOGIN_QQ);
                break;
            case R.id.tvLoginOk:
                // Any exception from login() is printed rather than thrown out of the click
                // handler.
                try {
                    login();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Records two events: the "Login" event with the phone key, and a separate label-click
            // event with no properties.
            case R.id.tvRightTitle:
                //手机快速登录
                Properties prop3 = new Properties();
                prop3.setProperty("login_phone", "免注册");
                StatService.trackCustomKVEvent(this, "Login", prop3);
                StatService.trackCustomKVEvent(this,"my_login_phone_label_click",null);
                PhoneCodeLoginv2Activity.startPhoneCodeLoginv2Activity(this,"手机登录","输入手机号");
                break;
            case R.id.tvScheme:
                // Opens the user agreement page in WebViewActivity with the given title.
                WebViewActivity.toUrl(this, "http://apphome.example/h5_v1.2.9/#/userAgreement","用户协议");
                break;
        }
    }

    /**
     * 用户名密码登录
     */
    private void login() {
        // Both values are trimmed, so input of only spaces becomes "" and stops at the toast
        // below, even though the watchers showed the button.
        String userName = etUserName.getText().toString().trim();
        String password = etPsd.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            ToastUitl.showLong("请输入账号");
            return;
        } else if (TextUtils.isEmpty(password)) {
            ToastUitl.showLong("请输入密码");
            return;
        }
        Properties prop = new Properties();
        prop.setProperty("login_account", "账号登录");
        StatService.trackCustomKVEvent(this, "Login", prop);
        // The dialog stays up until onFail, an empty success, or the user-info callbacks dismiss
        // it.
        showCustomProgressDialog(("正在登录"));
        // Username and password are each encrypted with the server public key, and only the
        // encrypted strings go into the JSON body.
        String publickKey_client = RSAUtils.encryptByServerPublicKey(userName);
        String publickKey_password = RSAUtils.encryptByServerPublicKey(password);
        //登录
        Map<String, Object> params = new HashMap<>();
        params.put("username",  publickKey_client);
        params.put("password", publickKey_password);
        String json = JsonUtils.toJson(params);

        // The map step sits before the scheduler transformer. The token is therefore saved inside
        // the response pipeline before the subscriber's onSuccess calls loginSucc.
        Api.getDefault().login(Api.createRequestBody(json))
                .map(new Function<BaseResp<OauthToken, Object>, BaseResp<OauthToken, Object>>() {
                    @Override
                    public BaseResp<OauthToken, Object> apply(BaseResp<OauthToken, Object> resp) {
                        // The token is saved only when both data and info are present; otherwise
                        // the response passes through unchanged.
                        if (resp.data != null && resp.data.info != null) {
                            loginHelper.saveOauthToken(resp.data.info);
                            AppUtils.encryptToken(resp.data.info);
                        }
                        return resp;
                    }
                })
                .compose(RxUtils.<BaseResp<OauthToken,Object>>applyIOToMainThreadSchedulers())
                .compose(this.<BaseResp<OauthToken,Object>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<OauthToken, Object>() {
                    @Override
                    protected void onFail(ApiException e) {
                        dismissProgressDialog();
                        e.printStackTrace();
                        showCustomToast(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<OauthToken, Object> item) {
                        // A success without info just closes the dialog, with no message and no
                        // further request.
                        if (item != null && item.info != null){
                            loginSucc(item.info);
                        } else {
                            dismissProgressDialog();
                        }
                    }
                });


    }


    /**
     * Second request of the login flow, made with the token from loginSucc; its failure shows the
     * server message and ends the flow.
     */
    private void getUserInfo(String token) {

        Api.getDefault().getUserInfo(token)
                .compose(RxUtils.<BaseResp<UserInfoBean,ClubBean>>applyIOToMainThreadSchedulers())
                .compose(this.<BaseResp<UserInfoBean,ClubBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<UserInfoBean, ClubBean>() {
                    @Override
                    protected void onFail(ApiException e) {
                        dismissProgressDialog();
                        e.printStackTrace();
                        showCustomToast(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<UserInfoBean, ClubBean> item) {
                        dismissProgressDialog();
                        // The club list is passed as null, so AppConfig receives a null club list
                        // on this path.
                        onGetUserInfoSuccess(item.info, null);
                    }
                });

    }

    /***
     * 用户信息请求成功
     */
    public void onGetUserInfoSuccess(UserInfoBean info, List<ClubBean> clubBeanList) {
        // The fields are read again at this point, so what gets saved is whatever the inputs hold
        // when the profile arrives.
        String userName = etUserName.getText().toString().trim();
        String password = etPsd.getText().toString().trim();
        AppConfig.get().setUserInfo(info);
        AppConfig.get().setClubBeanList(clubBeanList);
        loginHelper.saveLastLoginUser(userName, password);
        //返回到用户页面
        mRxManager.post("updateUserEvent",info);
        // Either value of toMain ends in finish().
        if (toMain){
            finish();
        }else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK under REQUEST_PHONE_LOGIN closes the screen; other results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PHONE_LOGIN:
                    finish();
                    break;

            }
        }
    }

    @Override
    public void loginSucc(OauthToken oauthToken) {
        // The token is stored under "token" in SPUtils and kept in AppConfig before the profile
        // request, which is sent with the same token.
        SPUtils.put(mContext, "token", oauthToken.getToken());
        AppConfig.get().setOauthToken(oauthToken);
        getUserInfo(oauthToken.getToken());
    }

    @Override
    public void loginErr(String err) {
        // Shows the error and removes the progress dialog.
        showCustomToast(err);
        dismissProgressDialog();
    }

    @Override
    public void loginComplete() {
        dismissProgressDialog();
    }

    @Override
    public void showLoading() {
        // Posts to the UI thread so it can be called from any thread, and skips the dialog once
        // the screen is finishing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (LoginActivity.this != null && !LoginActivity.this.isFinishing()) {
                    showCustomProgressDialog("正在登录");
                }
            }
        });
    }

    private void setLoginStyle(){
        // Both flags must be true to show the login button. With text in only one field, the
        // third-party row shows instead.
        if (isAccountEmtyp && isPasswordEmpty) {
            tvLoginOk.setVisibility(View.VISIBLE);
            llOtherLogin.setVisibility(View.GONE);
        } else {
            tvLoginOk.setVisibility(View.GONE);
            llOtherLogin.setVisibility(View.VISIBLE);
        }
    }


}
