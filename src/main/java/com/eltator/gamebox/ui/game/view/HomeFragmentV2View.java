/*
 * Callbacks for a home screen: column lists arrive already split into a left and a right list, and
 * a sign-in returns its response bean. Each outcome has a failure variant that carries a message.
 */
package com.eltator.gamebox.ui.game.view;

import com.eltator.commonlib.db.entity.GameCategoryBean;
import com.eltator.gamebox.bean.SignInfoRespBean;
import com.eltator.gamebox.ui.mine.expand.mvp.MvpView;

import java.util.List;

public interface HomeFragmentV2View extends MvpView {

    void onGetColumnListSuccess(List<GameCategoryBean> left, List<GameCategoryBean> right);

    void onGetColumnListFail(String message);

    void onSignInSuccess(SignInfoRespBean signInfo);

    void onSignInFail(String message);
}
