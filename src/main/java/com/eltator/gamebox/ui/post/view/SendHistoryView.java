/*
 * Callback pair through which a presenter hands the screen a loaded list of sent sources, or a
 * failure message.
 */
package com.eltator.gamebox.ui.post.view;

import com.eltator.gamebox.bean.SendSourceBean;
import com.eltator.gamebox.ui.mine.expand.mvp.MvpView;

import java.util.List;

public interface SendHistoryView extends MvpView {
    void onGetDataListSuccess(List<SendSourceBean> list);

    void onGetDataListFail(String msg);
}
