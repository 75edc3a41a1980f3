/*
 * Binds SignInfoDetailView to the activity presenter base and adds no behaviour of its own.
 */
package com.eltator.gamebox.ui.game.presenter;

import com.eltator.gamebox.ui.game.view.SignInfoDetailView;
import com.eltator.gamebox.ui.mine.expand.mvp.BaseActPresenter;

public class SignInfoDetailPresenter extends BaseActPresenter<SignInfoDetailView> {
}
