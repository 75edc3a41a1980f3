/*
 * Declares model, view and presenter roles for a screen that lists user posts and offers like and
 * step actions. The presenter both starts requests (ugcLists, giveLikes, giveStep) and receives
 * their replies through methods that mirror the view's callbacks. A like reply arrives as
 * LikeBean.DataBean, while a step reply is the whole LikeBean.
 */
package com.eltator.gamebox.ui.MyBusinessCard.contract;

import com.eltator.gamebox.bean.LikeBean;
import com.eltator.gamebox.bean.UgcListsBean;

public interface MyInvitationContract {
    interface Model{
        void ugcLists(String token, int page, int page_size, int id, String type);

        void giveLikes(String token, int id, int type);

        void likeDown(String token, int id, int type);
    }
    interface View {
        void giveStepSuc(LikeBean dataBean);

        void ugcListsSucc(UgcListsBean.DataBean dataBean);
        void _onError(String message);
        void giveLikesSucc(LikeBean.DataBean dataBean);
    }

    interface Presenter {
        void ugcLists(String token, int page, int page_size, int id, String type);

        void ugcListsSucc(UgcListsBean.DataBean dataBean);

        void _onError(String error);

        void giveLikes(int i, int id);

        void giveStepSuc(LikeBean likeBean);

        void giveLikesSucc(LikeBean.DataBean dataBean);

        void giveStep(int i, int id);
    }
}
