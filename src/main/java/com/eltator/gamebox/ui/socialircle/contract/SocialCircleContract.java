/*
 * Declares the MVP contract for the community list screen: the Presenter starts a paged request by
 * type, and the result comes back as loadSucc for the first page, loadMore for later pages, or
 * loadFail.
 */
package com.eltator.gamebox.ui.socialircle.contract;

import com.eltator.gamebox.bean.ClubListBean;

public interface SocialCircleContract {

    interface View {
        void loadFail(String msg);
        void loadSucc(ClubListBean clubListBean);
        void loadMore(ClubListBean more);

    }

    interface Model {
        void joinCommunityList(int page,int pageSize,String type);
    }

    interface Presenter {
        void loadFail(String msg);
        void loadSucc(ClubListBean clubListBean);
        void loadMore(ClubListBean more);

        void CommunityList(int page,int pageSize,String type);
    }
}
