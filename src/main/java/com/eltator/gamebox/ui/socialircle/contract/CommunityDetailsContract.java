/*
 * Declares the MVP contract for a single community's detail screen. The Model loads details and
 * sends join or exit requests by id and type. The Presenter starts those requests and receives
 * their success or failure results, and the View has a matching callback for each. Unlike the
 * classify contract, no row position is carried.
 */
package com.eltator.gamebox.ui.socialircle.contract;

import com.eltator.gamebox.bean.BaseData;
import com.eltator.gamebox.bean.ClubInfoBean;

public interface CommunityDetailsContract {
    interface  View {
        void loadSuc(ClubInfoBean clubInfoBean);
        void loadFail(String msg);
        void joinSuc(BaseData baseData);
        void joinFail(String msg);
        void exitSuc(BaseData baseData);
        void exitFail(String msg);
    }

    interface Model {
        void looadDetails(int id,String type);
        void joinCommunity(int id,String type);
        void exitCommunity(int id,String type);


    }

    interface Presenter {
        void loadSuc(ClubInfoBean clubInfoBean);
        void loadFail(String msg);
        void joinSuc(BaseData baseData);
        void joinFail(String msg);
        void exitSuc(BaseData baseData);
        void exitFail(String msg);

        void looadDetails(int id,String type);
        void joinCommunity(int id,String type);
        void exitCommunity(int id, String type);
    }
}
