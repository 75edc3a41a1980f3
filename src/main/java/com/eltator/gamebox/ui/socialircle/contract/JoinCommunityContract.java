/*
 * Declares the MVP contract for a community list fetched by page, page size, title and status.
 * First-page and later-page results arrive through separate callbacks, and any failure arrives
 * through loadFail.
 */
package com.eltator.gamebox.ui.socialircle.contract;

import com.eltator.gamebox.bean.JoinCommunityBean;

public interface JoinCommunityContract {

    interface View {
        void loadFail(String msg);
        void loadListSuc(JoinCommunityBean joinCommunityBean);
        void loadMoreSuc(JoinCommunityBean joinCommunityBean);
    }

    interface  Model {
        void joinCommunityList(int page, int pageSize, String title, int status);
    }

    interface Presenter {
        void loadFail(String msg);
        void loadListSuc(JoinCommunityBean joinCommunityBean);
        void loadMoreSuc(JoinCommunityBean joinCommunityBean);

        void joinComunityList(int page,int pageSize,String title,int status);
    }

}
