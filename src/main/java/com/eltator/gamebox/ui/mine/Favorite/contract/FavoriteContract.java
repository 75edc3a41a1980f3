/*
 * Groups the Model, View and Presenter interfaces, all empty, that type the favorites model and
 * presenter.
 */
package com.eltator.gamebox.ui.mine.Favorite.contract;

public interface FavoriteContract {
    //Model接口
    interface Model {

    }

    //View接口
    interface View {

    }

    //Presenter接口
    interface Presenter {

    }
}
