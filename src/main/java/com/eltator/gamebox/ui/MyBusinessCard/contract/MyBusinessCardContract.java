/*
 * Declares the roles for the business card screen. The model fetches a user card and sends a
 * subscribe request. The presenter starts those calls and receives their results. The view shows
 * card data, card errors and the subscribe result.
 */
package com.eltator.gamebox.ui.MyBusinessCard.contract;

import com.eltator.gamebox.bean.UserInfoBean;
import com.eltator.gamebox.bean.UserSubscribeBean;

public interface MyBusinessCardContract {
    interface Model{
        void userCards(String token, String user_id );
        void userSubscribe(String user_id, int type);
    }
    interface View {
        void userCardsSucc(UserInfoBean userInfoBean);
        void userCardsError(String message);
        void subscribeOnSucc(UserSubscribeBean loginBean);
    }

    interface Presenter {
        void userCards(String token, String user_id );

        void userCardsSucc(UserInfoBean userInfoBean);

        void userCardsError(String message);

        void _onError(String error);

        void userSubscribe(String user_id,  int type );

        void subscribeOnSucc(UserSubscribeBean loginBean);
    }
}
