/*
 * Links FavoriteContract.View with FavoriteModel through BasePresenter; its onStart hook does
 * nothing, and the contract declares no methods to implement.
 */
package com.eltator.gamebox.ui.mine.myattmention.presenter;

import com.eltator.commonlib.base.BasePresenter;
import com.eltator.gamebox.ui.mine.myattmention.contract.FavoriteContract;
import com.eltator.gamebox.ui.mine.myattmention.model.FavoriteModel;

public class FavoritePresenter extends BasePresenter<FavoriteContract.View, FavoriteModel> implements FavoriteContract.Presenter {

    @Override
    protected void onStart() {

    }
}
