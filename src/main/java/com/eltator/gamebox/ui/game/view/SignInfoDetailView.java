/*
 * Declares no callbacks of its own; only the inherited MvpView members apply.
 */
package com.eltator.gamebox.ui.game.view;

import com.eltator.gamebox.ui.mine.expand.mvp.MvpView;

public interface SignInfoDetailView extends MvpView {


}
