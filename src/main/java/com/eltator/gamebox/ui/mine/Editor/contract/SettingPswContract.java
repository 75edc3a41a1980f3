/*
 * Defines the roles for setting a password with a token. settingPsw goes from the presenter to the
 * model, and the outcome comes back through settingPswSuc or settingPswFail.
 */
package com.eltator.gamebox.ui.mine.Editor.contract;

public interface SettingPswContract {
    interface Model{
        void settingPsw(String token,String pwd,String confirm_pwd);
    }

    interface View{
        void settingPswSuc();

        void settingPswFail(String msg);
    }

    interface Presenter{
        void settingPsw(String token,String pwd,String confirm_pwd);

        void settingPswSuc();

        void settingPswFail(String msg);

    }
}
