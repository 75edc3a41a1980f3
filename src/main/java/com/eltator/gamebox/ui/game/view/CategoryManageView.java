/*
 * View contract for a screen that is told whether a data update succeeded or, with a message,
 * failed.
 */
package com.eltator.gamebox.ui.game.view;

import com.eltator.gamebox.ui.mine.expand.mvp.MvpView;

public interface CategoryManageView extends MvpView {

    void onUpdateDataSuccess();

    void onUpdateDataFail(String message);
}
