/*
 * Defines the roles for resetting a password by user id. The presenter forwards ReSettingPsw to
 * the model and reports settingPswSuc or settingPswFail to the view.
 */
package com.eltator.gamebox.ui.mine.Editor.contract;

public interface ReSettingPswContract {
    interface Model {
        void ReSettingPsw(String userId, String reset_pwd, String pwd, String confirm_pwd);
    }

    interface View{
        void settingPswSuc();

        void settingPswFail(String msg);
    }

    interface Presenter{
        void ReSettingPsw(String userId,String reset_pwd,String pwd,String confirm_pwd);

        void settingPswSuc();

        void settingPswFail(String msg);
    }
}
