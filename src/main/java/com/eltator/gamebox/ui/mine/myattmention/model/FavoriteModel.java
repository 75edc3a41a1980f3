/*
 * Model for the favorite screen, typed to FavoritePresenter through BaseModel; the contract it
 * implements declares no methods.
 */
package com.eltator.gamebox.ui.mine.myattmention.model;

import com.eltator.commonlib.base.BaseModel;
import com.eltator.gamebox.ui.mine.myattmention.contract.FavoriteContract;
import com.eltator.gamebox.ui.mine.myattmention.presenter.FavoritePresenter;

public class FavoriteModel extends BaseModel<FavoritePresenter> implements FavoriteContract.Model {
}
