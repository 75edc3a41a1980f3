/*
 * Callback contract a view implements to receive one activity record together with its gift list,
 * or a message when loading fails.
 */
package com.eltator.gamebox.ui.act.view;

import com.eltator.gamebox.bean.ActInfoBean;
import com.eltator.gamebox.bean.GifInfoBean;
import com.eltator.gamebox.ui.mine.expand.mvp.MvpView;

import java.util.List;

public interface ActDetailView extends MvpView{
    void onGetDataListSuccess(ActInfoBean actInfoBeans, List<GifInfoBean> gifInfoBeans);

    void onGetDataListFail(String msg);
}
