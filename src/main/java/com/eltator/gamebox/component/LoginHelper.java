package com.eltator.gamebox.component;

import android.app.Activity;
import android.text.TextUtils;

import com.eltator.gamebox.bean.LoginUser;
import com.eltator.gamebox.bean.OauthToken;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RSAUtils;
import com.eltator.gamebox.utils.SPUtils;

/**
 * Keeps the session and the last user on the device. The stored token and refresh token are
 * encrypted with the app's public key, as LoginPresenter and the token refresh store them;
 * expiresIn is the moment, in seconds, when the session ends. The last user's password is stored
 * encrypted the same way.
 */
public class LoginHelper {
    private final Activity activity;

    public LoginHelper(Activity activity) {
        this.activity = activity;
    }

    public void saveOauthToken(OauthToken token) {
        OauthToken stored = new OauthToken();
        stored.setExpiresIn(token.getExpiresIn());
        stored.setToken(RSAUtils.encryptByPublicKey(token.getToken()));
        stored.setRefreshToken(RSAUtils.encryptByPublicKey(token.getRefreshToken()));
        SPUtils.setOauthToken(activity, JsonUtils.toJson(stored));
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(SPUtils.getOauthToken(activity));
    }

    /** Whether the stored session has expired; true too when there is none. */
    public boolean loginIsOvertime() {
        OauthToken token = JsonUtils.fromJson(SPUtils.getOauthToken(activity), OauthToken.class);
        return token == null || token.getExpiresIn() * 1000 <= System.currentTimeMillis();
    }

    public void clearOauthToken() {
        SPUtils.clearOauthToken(activity);
    }

    public void saveLastLoginUser(String user, String password) {
        LoginUser loginUser = new LoginUser();
        loginUser.setUsername(user);
        loginUser.setPassword(RSAUtils.encryptByPublicKey(password));
        SPUtils.setLoginInfo(activity, JsonUtils.toJson(loginUser));
    }

    public LoginUser getLastLoginUser() {
        return JsonUtils.fromJson(SPUtils.getLoginInfo(activity), LoginUser.class);
    }

    public void clearLoginInfo() {
        SPUtils.clearLoginInfo(activity);
    }
}
