/*
 * Handles phone-code login and third-party sign-in for the phone login screen. loginGetCode and
 * login post form data with a fresh OkHttp client to an SMS-send endpoint and a register endpoint.
 * Each parses the JSON reply and reports code 0 as success and any other code as the server's msg.
 * thirdAuthorize starts ShareSDK authorisation and, on success, DES-encrypts the platform user id
 * and posts it through the shared Api to the third-party login endpoint, handing the token string
 * to the presenter. OkHttp callbacks run on its background threads, so those presenter calls come
 * off the main thread.
 */
package com.eltator.gamebox.ui.loginandregister.login.model;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.orhanobut.logger.Logger;
import com.eltator.commonlib.base.BaseModel;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.OauthToken;
import com.eltator.gamebox.ui.loginandregister.login.contract.PhoneCodeLoginContract;
import com.eltator.gamebox.ui.loginandregister.login.presenter.PhoneCodeLoginPresenter;
import com.eltator.gamebox.utils.DES;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneCodeLoginModel extends BaseModel<PhoneCodeLoginPresenter> implements PhoneCodeLoginContract.Model {

    @Override
    public void loginGetCode(String phone) {
        // A new client is built for each call, and nothing from it is reused by later calls.
        OkHttpClient client = new OkHttpClient();
        // The form carries the phone number and a fixed type of "1".
        RequestBody body = new FormBody.Builder()
                .add("phone",phone)
                .add("type","1")
                .build();
        Request request = new Request.Builder()
                .url("https://appuser.example/api_v1.2.9/sms/send")
                .post(body)      //传递请求体
                .build();
        Call call = client.newCall(request);
        // enqueue returns at once; exactly one of onFailure or onResponse runs later on an OkHttp
        // thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures such as no connection or a timeout reach the presenter as
                // onErron with the IOException message.
                Logger.e("onFailure");
                mPresenter.onErron(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // HTTP error statuses also land here, so only the JSON code decides the outcome;
                // string() reads the whole body once.
                String jonstr = response.body().string();
                Logger.e("jonstr:"+jonstr);
                JSONObject object = null;
                try {
                    object = new JSONObject(jonstr);
                    // getInt throws JSONException when code is missing or not a number, and the
                    // catch below reports that. For example, {"code":0} gives sendSmsSucc(null),
                    // and {"code":5,"msg":"x"} gives onErron("x").
                    int code = object.getInt("code");
                    // When msg is absent, optString yields an empty string, so the presenter may
                    // receive "".
                    if (code ==0)
                        mPresenter.sendSmsSucc(null);
                    else
                        mPresenter.onErron(object.optString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not valid JSON is reported with the parser's message and not
                    // the raw body.
                    mPresenter.onErron(e.getMessage());
                }
            }
        });

    }

    @Override
    public void login(String phone, String msgCode) {
        // Same request pattern as loginGetCode, but it sends the phone and the entered code to the
        // register endpoint.
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("phone",phone)
                .add("code",msgCode)
                .build();
        Request request = new Request.Builder()
                .url("https://appuser.example/api_v1.2.9/open/register")
                .post(body)      //传递请求体
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.e("onFailure");
                mPresenter.onErron(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // As in loginGetCode, any HTTP status reaches this point and only the JSON code
                // decides success.
                String jonstr = response.body().string();
                Logger.e("jonstr:"+jonstr);
                JSONObject object = null;
                try {
                    object = new JSONObject(jonstr);
                    int code = object.getInt("code");
                    // The reply is not searched for a token, so on code 0 the presenter receives
                    // loginSucc(null).
                    if (code ==0)
                        mPresenter.loginSucc(null);
                    else
                        mPresenter.onErron(object.optString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    mPresenter.onErron(e.getMessage());
                }
            }
        });
    }

    @Override
    public void thirdLogin(int type, String openid, String userIcon, Integer userGender, String userName) {
        // Only type and the encrypted id are forwarded; icon, gender and name are dropped.
        thirdLogin(type, openid);

    }

    private void thirdLogin(int type, String openid) {
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        // For type 1 the encrypted id is sent under unionid, and for other types under openid, so
        // each request carries exactly one id key.
        if (type == 1) {
            param.put("unionid", openid);
        } else {
            param.put("openid", openid);
        }
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(param));
        // Results are moved to the main thread, and no activity lifecycle binding is applied to
        // this stream.
        Api.getDefault().thirdLogin(body)
                .compose(RxUtils.<BaseResp<OauthToken, Object>>applyIOToMainThreadSchedulers())
                .subscribe(new ApiSubscriber<OauthToken, Object>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                        mPresenter.onErron(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<OauthToken, Object> loginBeanBaseResp) {
                        if (loginBeanBaseResp != null) {
                            OauthToken loginBean = loginBeanBaseResp.info;
                            if (loginBean != null) {
                                // Only the token string is passed on, and a null response or null
                                // info produces no callback at all.
                                mPresenter.loginSucc(loginBean.getToken());
                            }
                        }
                    }
                });
    }

    @Override
    public void thirdAuthorize(int loginType) {
        Platform tmpPlatform = null;
        // Types 1, 2 and 3 select WeChat, QQ and Sina Weibo.
        switch (loginType) {
            case 1:
                tmpPlatform = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case 2:
                tmpPlatform = ShareSDK.getPlatform(QQ.NAME);
                break;
            case 3:
                tmpPlatform = ShareSDK.getPlatform(SinaWeibo.NAME);
                break;
        }
        final Platform platform = tmpPlatform;
        // SSO is turned off for every platform here, and no client-install or WebView check runs
        // before authorising.
        platform.SSOSetting(false);

        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                //输出所有授权信息
                String userId = null;
                // Action 8 only exports the platform data; only action 1 leads to the login
                // request.
                if (action == 8) {
                    platform.getDb().exportData();

                } else if (action == 1) {
                    userId = platform.getDb().getUserId();
                    String userName = platform.getDb().getUserName();
                    // Gender "m" becomes 0, "f" becomes 1, and anything else becomes 2; the value
                    // is passed along but dropped by thirdLogin.
                    int gender = 2;
                    String gender_value = "1";
                    if("m".equals(platform.getDb().getUserGender())){
                        gender_value = "0";
                    }else if("f".equals(platform.getDb().getUserGender())){
                        gender_value = "1";
                    }else{
                        gender_value = "2";
                    }
                    switch (gender_value) {
                        case "1":
                            gender = 1;
                            break;
                        case "0":
                            gender = 0;
                            break;
                        case "2":
                            gender = 2;
                            break;
                    }
                    String userIcon = platform.getDb().getUserIcon();
                    // Logs the user id before it is encrypted.
                    Logger.e("openid:"+ userId);
                    try {
                        // showLoading comes before DES encryption; if DES.encrypt throws, only a
                        // stack trace is printed and no request or error callback follows.
                        mPresenter.showLoading();
                        String url =DES.encrypt(userId);
                        thirdLogin(loginType, url, userIcon, gender, userName);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Logger.e("onError:" + i + "," + throwable);
                // The stored account is removed on error, and the presenter receives no callback
                // here.
                platform.removeAccount(true);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // Cancellation is only logged.
                Logger.e("onCancel");
            }
        });
        // The listener must be set before this call so that it receives the authorisation result.
        platform.authorize();
    }

}
