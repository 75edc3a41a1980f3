/*
 * Callbacks for a recommendation screen: push messages, content items paired with club entries,
 * and like results with an item position, each with a failure message. A nested contract delivers
 * headline, banner and club lists together in a single call.
 */
package com.eltator.gamebox.ui.game.view;

import com.eltator.gamebox.bean.BannerBean;
import com.eltator.gamebox.bean.ClubBean;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.bean.HeadLineBean;
import com.eltator.gamebox.bean.PushMsgBean;
import com.eltator.gamebox.ui.mine.expand.mvp.MvpView;

import java.util.List;

public interface RecommendView extends MvpView {

    void onGetMsgListSuccess(List<PushMsgBean> msgList);

    void onGetMsgListFail(String message);

    void onGetDataListSuccess(List<CustomItemBean> dataList, List<ClubBean> clubList);

    void onGetDataListFail(String message);

    void onLikeSuccess(boolean isLike, int position);

    void onLikeFail(String message);


    /**
     * This nested contract does not extend MvpView and has no failure callback, so an implementer
     * receives only the combined success result.
     */
    interface HeadLineView{

           void onGetHeadLineList( List<HeadLineBean> headLineList,   List<BannerBean> bannerList,List<ClubBean> clubBeanList);
    }
}
