/*
 * Gives the favorites feature its model type, linked to FavoritePresenter through BaseModel's type
 * parameter, and adds no behavior of its own.
 */
package com.eltator.gamebox.ui.mine.Favorite.model;

import com.eltator.commonlib.base.BaseModel;
import com.eltator.gamebox.ui.mine.Favorite.contract.FavoriteContract;
import com.eltator.gamebox.ui.mine.Favorite.presenter.FavoritePresenter;

public class FavoriteModel extends BaseModel<FavoritePresenter> implements FavoriteContract.Model {

}
