/*
 * Declares the roles for the video list. The presenter takes ugcLists requests and receives either
 * a page of data through ugcListsSucc or a message through _onError; the view has a callback only
 * for successful pages.
 */
package com.eltator.gamebox.ui.MyBusinessCard.contract;

import com.eltator.gamebox.bean.UgcListsBean;

public interface PersonPlayVideoContract {
    interface Model{
        void ugcLists(String token, int page, int page_size, int id, String type);
    }
    interface View {
        void ugcListsSucc(UgcListsBean.DataBean dataBean);

    }

    interface Presenter {
        void ugcLists(String token, int page, int page_size, int id, String type);

        void ugcListsSucc(UgcListsBean.DataBean dataBean);

        void _onError(String message);
    }
}
