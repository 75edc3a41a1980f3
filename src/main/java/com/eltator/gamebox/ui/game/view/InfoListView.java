/*
 * Callbacks that deliver a list of info beans, or a failure message.
 */
package com.eltator.gamebox.ui.game.view;

import com.eltator.gamebox.bean.InfoBean;
import com.eltator.gamebox.ui.mine.expand.mvp.MvpView;

import java.util.List;

public interface InfoListView extends MvpView {

    void onGetDataListSuccess(List<InfoBean> dataList);

    void onGetDataListFail(String message);
}
