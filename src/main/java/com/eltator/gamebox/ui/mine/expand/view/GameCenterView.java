/*
 * Callbacks the game list presenter uses to deliver either the fetched list or an error message.
 */
package com.eltator.gamebox.ui.mine.expand.view;

import com.eltator.gamebox.bean.GameInfoBean;
import com.eltator.gamebox.ui.mine.expand.mvp.MvpView;

import java.util.List;

public interface GameCenterView extends MvpView {
    void onGetDataListSuccess(List<GameInfoBean.DataBean.DataListBean> list);

    void onGetDataListFail(String msg);
}
