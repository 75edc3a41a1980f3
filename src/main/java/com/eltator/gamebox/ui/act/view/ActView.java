/*
 * Callback contract through which a view receives a loaded list of activity records, or a failure
 * message.
 */
package com.eltator.gamebox.ui.act.view;

import com.eltator.gamebox.bean.ActInfoBean;
import com.eltator.gamebox.ui.mine.expand.mvp.MvpView;

import java.util.List;

public interface ActView extends MvpView{
    void onGetDataListSuccess(List<ActInfoBean> actInfoBeans);

    void onGetDataListFail(String msg);
}
