/*
 * Runs third-party sign-in for the login screen. thirdAuthorize picks a ShareSDK platform by login
 * type and starts its authorisation. On success it reads the platform's stored user id, union id,
 * name, gender and icon, encrypts the ids with the server public key, and posts them to the
 * third-party login endpoint. Results reach the presenter as loginSucc with the token bean or
 * loginErr with a message. The request is bound to the activity and ends on destroy.
 */
package com.eltator.gamebox.ui.loginandregister.login.model;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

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
import com.eltator.gamebox.ui.loginandregister.login.contract.LoginContract;
import com.eltator.gamebox.ui.loginandregister.login.presenter.LoginPresenter;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RSAUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.utils.ToastUitl;
import com.eltator.gamebox.utils.WebViewHookUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class LoginModel extends BaseModel<LoginPresenter> implements LoginContract.Model {
    @Override
    public void thirdLogin(int type, String openid, String unionid, String userIcon, Integer userGender, String userName) {
        // Only type, openid and unionid reach the server; icon, gender and name are accepted but
        // dropped here.
        thirdLogin(type, openid, unionid);

    }

    private void thirdLogin(int type, String openid, String unionid) {
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        // Type 1 sends both unionid and openid, and any other type sends only openid; both values
        // arrive already encrypted by the authorisation callback.
        if (type == 1) {
            param.put("unionid", unionid);
            param.put("openid", openid);
        } else {
            param.put("openid", openid);
        }
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(param));
        // Work runs on the IO scheduler and results arrive on the main thread, while
        // bindUntilEvent ends the stream when the activity is destroyed.
        Api.getDefault().thirdLogin(body)
                .compose(RxUtils.<BaseResp<OauthToken, Object>>applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().<BaseResp<OauthToken, Object>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<OauthToken, Object>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                        mPresenter.loginErr(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<OauthToken, Object> loginBeanBaseResp) {
                        // A null response or null info ends quietly, with neither loginSucc nor
                        // loginErr called.
                        if (loginBeanBaseResp != null) {
                            OauthToken loginBean = loginBeanBaseResp.info;
                            if (loginBean != null) {
                                mPresenter.loginSucc(loginBean);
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
                // WeChat needs its client installed; without it the presenter gets an error and
                // authorisation never starts.
                if (!tmpPlatform.isClientValid()) {
                    mPresenter.loginErr("请安装微信客户端");
                    return;
                }
                break;
            case 2:
                tmpPlatform = ShareSDK.getPlatform(QQ.NAME);
                break;
            case 3:
                tmpPlatform = ShareSDK.getPlatform(SinaWeibo.NAME);
                break;
        }
        final Platform platform = tmpPlatform;
        // SSO is turned on for QQ before the WebView check, and if no WebView can start a toast is
        // shown and authorize is never called; other platforms have SSO turned off.
        if (platform.getName().equals(QQ.NAME)) {
            // QQ走网页授权，需要系统WebView
            platform.SSOSetting(true);
            if (!WebViewHookUtil.canStartWebView()) {
                ToastUitl.show("请先安装System WebView", Toast.LENGTH_SHORT);
                return;
            }
        } else {
            platform.SSOSetting(false);
        }
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                //输出所有授权信息
                String userId;
                String unionId;
                // Action 8 only exports the platform database; the login request is made only for
                // action 1.
                if (action == 8) {
                    platform.getDb().exportData();

                } else if (action == 1) {
                    // The union id is encrypted only when non-empty, and if encryption throws, the
                    // plain value is kept and still sent.
                    unionId = platform.getDb().get("unionid");
                    if (!TextUtils.isEmpty(unionId)) {
                        try {
                            unionId = RSAUtils.encryptByServerPublicKey(unionId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    userId = platform.getDb().getUserId();
                    String userName = platform.getDb().getUserName();
                    // Gender "m" becomes 0, "f" becomes 1, and anything else, including null,
                    // becomes 2; for example "f" sets gender_value "1" and then gender 1.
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
                    try {
                        // showLoading comes before the user id is encrypted; if encryption throws,
                        // only a stack trace is printed and no request or error callback follows.
                        mPresenter.showLoading();
                        Log.i("url",Thread.currentThread().getName());
                        String url = RSAUtils.encryptByServerPublicKey(userId);
                        // The encrypted user id goes in as openid and the union id as unionid to
                        // the public thirdLogin, which forwards to the private overload.
                        thirdLogin(loginType, url, unionId, userIcon, gender, userName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Logger.e("onError:" + i + "," + throwable);
                // The platform's stored account is removed before the failure is reported to the
                // presenter.
                platform.removeAccount(true);
                mPresenter.loginErr("授权失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // Cancellation is only logged, and the presenter is not told.
                Logger.e("onCancel");
            }
        });
        platform.authorize();
    }


    @Override
    public void login(String username, String password) {

    }

}
