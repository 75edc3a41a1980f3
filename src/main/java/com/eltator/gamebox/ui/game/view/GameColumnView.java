/*
 * Callbacks that deliver a list of game category entities from the commonlib database package, or
 * a failure message.
 */
package com.eltator.gamebox.ui.game.view;

import com.eltator.commonlib.db.entity.GameCategoryBean;
import com.eltator.gamebox.ui.mine.expand.mvp.MvpView;

import java.util.List;

public interface GameColumnView extends MvpView {

    void onGetDataListSuccess(List<GameCategoryBean> dataList);

    void onGetDataListFail(String message);
}
