/*
 * Model for the mine screen; it adds nothing to BaseModel, and MineContract.Model requires no
 * methods.
 */
package com.eltator.gamebox.ui.mine.main.model;

import com.eltator.commonlib.base.BaseModel;
import com.eltator.gamebox.ui.mine.main.contract.MineContract;
import com.eltator.gamebox.ui.mine.main.presenter.MinePresenter;

public class MineModel extends BaseModel<MinePresenter> implements MineContract.Model {

}
