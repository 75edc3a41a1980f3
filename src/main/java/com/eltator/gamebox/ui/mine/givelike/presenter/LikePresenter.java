/*
 * Presenter role of the like contract, with no members of its own.
 */
package com.eltator.gamebox.ui.mine.givelike.presenter;

import com.eltator.gamebox.ui.mine.givelike.contract.LikeContract;

public class LikePresenter implements LikeContract.Presenter {
}
