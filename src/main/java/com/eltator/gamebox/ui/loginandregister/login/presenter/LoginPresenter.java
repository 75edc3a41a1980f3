/*
 * Connects the password login screen to its model: view actions go to the model, and the model's
 * results come back through loginSucc, loginErr and loginComplete and are passed on to the view.
 * On success the token and refresh token are encrypted with RSAUtils.encryptByPublicKey and saved
 * as JSON in preferences. Then, on the UI thread, the token's getToken() value is saved under the
 * "token" key and the view is told.
 */
package com.eltator.gamebox.ui.loginandregister.login.presenter;

import android.app.Activity;

import com.eltator.commonlib.base.BasePresenter;
import com.eltator.gamebox.bean.OauthToken;
import com.eltator.gamebox.ui.loginandregister.login.contract.LoginContract;
import com.eltator.gamebox.ui.loginandregister.login.model.LoginModel;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.LogUtil;
import com.eltator.gamebox.utils.RSAUtils;
import com.eltator.gamebox.utils.SPUtils;

public class LoginPresenter extends BasePresenter<LoginContract.View, LoginModel> implements LoginContract.Presenter {
    @Override
    protected void onStart() {
        // Gives the model this presenter, so the model has somewhere to report login results.
        mModel.setmPresenter(this);
    }

    @Override
    public void login(String phone, String psd) {
        mModel.login(phone,psd);
    }

    @Override
    public void loginSucc(final OauthToken token) {
        if (token != null) {
            String token1 = token.getToken();
            String refreshToken = token.getRefreshToken();
            String encryptToken = RSAUtils.encryptByPublicKey(token1);
            String encryptRefreshToken = RSAUtils.encryptByPublicKey(refreshToken);
            LogUtil.d("encryptToken:" + encryptToken);
            LogUtil.d("encryptRefreshToken:" + encryptRefreshToken);
            // A new OauthToken carries the encrypted strings, so this block leaves the received
            // token's fields as they were.
            OauthToken oauthToken = new OauthToken();
            oauthToken.setExpiresIn(token.getExpiresIn());
            oauthToken.setToken(encryptToken);
            oauthToken.setRefreshToken(encryptRefreshToken);
            SPUtils.setOauthToken(mContext,JsonUtils.toJson(oauthToken));
        }
        AppUtils.encryptToken(token);

        Activity activity = (Activity) mContext;
        // With no context the method stops here, and the view is never told about the login.
        if (activity == null)
            return;

        // Whatever thread calls loginSucc, the preference write and the view callback run on the
        // UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SPUtils.put(mContext, "token",token.getToken());
                mView.loginSucc(token);
            }
        });
    }

    @Override
    public void loginErr(String msg) {
        mView.loginErr(msg);
    }

    @Override
    public void loginComplete() {
        mView.loginComplete();
    }

    @Override
    public void thirdAuthorize(int from) {
        mModel.thirdAuthorize(from);
    }

    public void showLoading(){
        mView.showLoading();
    }
}
