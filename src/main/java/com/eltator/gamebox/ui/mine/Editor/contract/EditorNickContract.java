/*
 * Defines the roles for editing a nickname. checkNick and userEditor each go from the presenter to
 * the model, and each outcome returns through a matching Suc or Fail callback to the view.
 */
package com.eltator.gamebox.ui.mine.Editor.contract;

import com.eltator.commonlib.base.BaseView;

public interface EditorNickContract {
    interface Model{
        void checkNick(String userId,String nick);

        /**
         * Takes every profile field in this order: token, nick, userId, sex, address and birthday.
         */
        void userEditor(String token,String nick,String userId,String sex,String address,String birthday);
    }

    /**
     * Only this view extends BaseView among the contracts shown here.
     */
    interface View extends BaseView{
        void checkNickSuc();

        void checkNickFail(String msg);

        void eitorSuc();

        void eitorFail(String msg);

    }

    interface Presenter{
        void checkNick(String userId,String nick);

        void checkNickSuc();

        void checkNickFail(String msg);

        void userEditor(String token,String nick,String userId,String sex,String address,String birthday);

        void eitorSuc();

        void eitorFail(String msg);

    }
}
