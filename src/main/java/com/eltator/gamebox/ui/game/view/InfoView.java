/*
 * Callbacks that deliver a content item list and a category list from the commonlib database
 * package together in one call, or a failure message.
 */
package com.eltator.gamebox.ui.game.view;

import com.eltator.commonlib.db.entity.GameCategoryBean;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.ui.mine.expand.mvp.MvpView;

import java.util.List;

public interface InfoView extends MvpView {

    void onGetDataListSuccess(List<CustomItemBean> dataList, List<GameCategoryBean> categoryList);

    void onGetDataListFail(String message);
}
