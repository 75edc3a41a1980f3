/*
 * Declares the model, view and presenter roles for phone-code login. The presenter asks the model
 * to send an SMS code or to log in with that code. Results come back through the presenter as a
 * token string, an SMS result or an error message.
 */
package com.eltator.gamebox.ui.loginandregister.login.contract;

import com.eltator.gamebox.bean.SendSmsBean;

public interface PhoneCodeLoginContract {
    interface Model {
        void loginGetCode(String phnoe);

        void login(String username, String password);

        void thirdLogin(int type, String openid, String userIcon, Integer gender, String name);

        void thirdAuthorize(int loginType);
    }

    interface View {
        void showLoading();

        void showDialogLoading();

        void loginSucc(String token);

        void onErron(String msg);

        void sendSmsSucc(SendSmsBean sendSmsBean);
    }

    interface Presenter {
        void loginGetCode(String phone);

        void login(String phone, String msgCode);

        void onErron(String msg);

        void loginSucc(String token);

        void sendSmsSucc(SendSmsBean sendSmsBean);

        void thirdAuthorize(int loginType);
    }
}
