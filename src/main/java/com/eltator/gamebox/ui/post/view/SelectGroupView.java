/*
 * Callback pair a presenter uses to deliver a loaded club list for selection, or a failure
 * message.
 */
package com.eltator.gamebox.ui.post.view;

import com.eltator.gamebox.bean.ClubBean;
import com.eltator.gamebox.ui.mine.expand.mvp.MvpView;

import java.util.List;

public interface SelectGroupView extends MvpView {

    void onGetDataListSuccess(List<ClubBean> list);

    void onGetDataListFail(String msg);
}
