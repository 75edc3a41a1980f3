/*
 * Callbacks for a detail screen: the loaded detail bean, a comment result passed as an untyped
 * Object, and a message for each kind of failure.
 */
package com.eltator.gamebox.ui.game.view;

import com.eltator.gamebox.bean.InfoDetailBean;
import com.eltator.gamebox.ui.mine.expand.mvp.MvpView;

public interface InfoDetailView extends MvpView {

    void onGetDataSuccess(InfoDetailBean info);

    void onGetDataFail(String message);

    void onCommentSuccess(Object result);

    void onCommentFail(String messagev);
}
