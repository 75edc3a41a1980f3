/*
 * Callbacks for a game category screen: a content list paired with banners, a like result carrying
 * the new like state and the list position it applies to, and a news list. Each outcome has a
 * failure variant that carries a message.
 */
package com.eltator.gamebox.ui.game.view;

import com.eltator.gamebox.bean.BannerBean;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.bean.InfoBean;
import com.eltator.gamebox.ui.mine.expand.mvp.MvpView;

import java.util.List;

public interface GameCategoryView extends MvpView {

    void onGetDataListSuccess(List<CustomItemBean> dataList, List<BannerBean> bannerList);

    void onGetDataListFail(String message);

    void onLikeSuccess(boolean isLike, int position);

    void onLikeFail(String message);

    void onGetNewsListSuccess(List<InfoBean> dataList);

    void onGetNewsListFail(String message);
}
