/*
 * Ties the favorites View contract to FavoriteModel through BasePresenter's type parameters; its
 * onStart override has an empty body.
 */
package com.eltator.gamebox.ui.mine.Favorite.presenter;

import com.eltator.commonlib.base.BasePresenter;
import com.eltator.gamebox.ui.mine.Favorite.contract.FavoriteContract;
import com.eltator.gamebox.ui.mine.Favorite.model.FavoriteModel;

public class FavoritePresenter extends BasePresenter<FavoriteContract.View, FavoriteModel> implements FavoriteContract.Presenter {

    @Override
    protected void onStart() {

    }

}
