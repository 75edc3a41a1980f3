/*
 * Declares the model, view and presenter roles for account login. The presenter starts password or
 * third-party authorisation. The model reports outcomes back through the presenter, which passes
 * them to the view as a token bean, an error or completion.
 */
package com.eltator.gamebox.ui.loginandregister.login.contract;

import com.eltator.gamebox.bean.OauthToken;

public interface LoginContract {
    interface Model {
        void thirdAuthorize(int loginType);

        void login(String username, String password);

        void thirdLogin(int type, String openid, String unionid, String userIcon, Integer gender, String name);
    }

    interface View {
        void showLoading();

        void loginSucc(OauthToken loginBean);

        void loginErr(String msg);

        void loginComplete();
    }

    interface Presenter {

        void thirdAuthorize(int loginType);

        void login(String username, String password);

        void loginErr(String msg);

        void loginSucc(OauthToken loginBean);

        void loginComplete();
    }
}
