/*
 * Callbacks for a sign-in history screen: date info and a list of sign entries arrive in one
 * success call, and a failure brings a message.
 */
package com.eltator.gamebox.ui.game.view;

import com.eltator.gamebox.bean.SignDateInfo;
import com.eltator.gamebox.bean.SignInfoBean;
import com.eltator.gamebox.ui.mine.expand.mvp.MvpView;

import java.util.List;

public interface SignHistoryView extends MvpView {

    void onGetDataSuccess(SignDateInfo dateInfo, List<SignInfoBean> dataList);

    void onGetDataListFail(String message);
}
