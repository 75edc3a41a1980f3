/*
 * Defines the roles for the profile screen: loading the profile, and changing sex, VIP display,
 * avatar and the full profile. Each request goes from the presenter to the model with the same
 * arguments. Each result returns through the presenter's matching Suc or Fail callback, which
 * relays it to the view; getUserProfileSuc is the only one that passes data, a UserProfileBean.
 */
package com.eltator.gamebox.ui.mine.Editor.contract;

import com.eltator.gamebox.bean.UserProfileBean;

public interface PersonalEditorContract {
    interface Model{
        void getUserProfile(String token);

        void setUserSex(String token,String sex);

        /**
         * The VIP display setting is sent as a String, not a boolean.
         */
        void setVipShow(String token,String vip_show);

        void setUserAvatar(String token,String avatar);

        /**
         * Has the same signature as EditorNickContract.Model.userEditor, so one model class can
         * serve both contracts.
         */
        void userEditor(String token,String nick,String userId,String sex,String address,String birthday);
    }

    /**
     * Each Fail callback takes a message string; the Suc callbacks take nothing except
     * getUserProfileSuc.
     */
    interface View{
        void getUserProfileSuc(UserProfileBean bean);

        void getUserProfileFail(String msg);

        void setUserSexSuc();

        void setUserSexFail(String msg);

        void setVipShowSuc();

        void setVipShowFail(String msg);

        void setUserAvatarSuc();

        void setUserAvatarFail(String msg);

        void eitorSuc();

        void eitorFail(String msg);

    }

    interface Presenter{
        void getUserProfile(String token);

        void getUserProfileSuc(UserProfileBean bean);

        void getUserProfileFail(String msg);

        void setUserSex(String token,String sex);

        void setUserSexSuc();

        void setUserSexFail(String msg);

        void setVipShow(String token,String vip_show);

        void setVipShowSuc();

        void setVipShowFail(String msg);

        void setUserAvatar(String token,String avatar);

        void setUserAvatarSuc();

        void setUserAvatarFail(String msg);

        void userEditor(String token,String nick,String userId,String sex,String address,String birthday);

        void eitorSuc();

        void eitorFail(String msg);
    }
}
