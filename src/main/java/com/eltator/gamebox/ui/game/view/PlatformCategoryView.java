/*
 * Callbacks for a platform category screen: content items with banners and a like result with an
 * item position, each with a failure message. It has the same shape as the game category contract,
 * without the news callbacks.
 */
package com.eltator.gamebox.ui.game.view;

import com.eltator.gamebox.bean.BannerBean;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.ui.mine.expand.mvp.MvpView;

import java.util.List;

public interface PlatformCategoryView extends MvpView {

    void onGetDataListSuccess(List<CustomItemBean> dataList, List<BannerBean> bannerList);

    void onGetDataListFail(String message);

    void onLikeSuccess(boolean isLike, int position);

    void onLikeFail(String message);
}
