/*
 * Declares the MVP contract for the circle classification list. The Model sends list, join and
 * exit requests. The Presenter both starts those requests and receives their results, and the View
 * has a matching callback for each result. The pos argument travels unchanged from a join or exit
 * request to joinSuc or exitSuc, so the caller can match each answer to its list row.
 */
package com.eltator.gamebox.ui.socialircle.contract;

import com.eltator.gamebox.bean.BaseData;
import com.eltator.gamebox.bean.ClubClassifyBean;

public interface CircleClassifyContract {

    interface View {
        void loadClassifySuc(ClubClassifyBean clubClassifyBean);
        void loadClassifyFail(String msg);
        /**
         * Called for any page other than the first; page 1 goes to loadClassifySuc instead.
         */
        void loadClassifyMoreSuc(ClubClassifyBean clubClassifyBean);
        void joinSuc(BaseData baseData,int pos);
        void joinFail(String msg);
        void exitSuc(BaseData baseData,int pos);
        void exitFail(String msg);
    }
    interface Model {
        void loadClassifyLists(String type,String serach,int page,int pageSize);
        void joinCommunity(int id,String type,int pos);
        void exitCommunity(int id,String type,int pos);
    }

    interface  Presenter {
        void loadClassifySuc(ClubClassifyBean clubClassifyBean);
        void loadClassifyFail(String msg);
        void loadClassifyMoreSuc(ClubClassifyBean clubClassifyBean);
        void joinSuc(BaseData baseData,int pos);
        void joinFail(String msg);
        void exitSuc(BaseData baseData,int pos);
        void exitFail(String msg);

        void loadClassifyLists(String type,String serach,int page,int pageSize);
        void joinCommunity(int id,String type,int pos);
        void exitCommunity(int id,String type,int pos);
    }
}
