/*
 * Declares empty View, Model and Presenter roles for the favorite screen.
 */
package com.eltator.gamebox.ui.mine.myattmention.contract;

public interface FavoriteContract {
    interface View {

    }

    interface Model {

    }

    interface Presenter {

    }
}
