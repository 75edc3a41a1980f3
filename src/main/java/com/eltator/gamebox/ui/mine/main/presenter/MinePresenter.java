/*
 * Presenter for the mine screen. Its only work is to pass itself to its model through
 * setmPresenter when onStart runs, linking the two objects both ways.
 */
package com.eltator.gamebox.ui.mine.main.presenter;

import com.eltator.commonlib.base.BasePresenter;
import com.eltator.gamebox.ui.mine.main.contract.MineContract;
import com.eltator.gamebox.ui.mine.main.model.MineModel;

public class MinePresenter extends BasePresenter<MineContract.View, MineModel> implements MineContract.Presenter {

    @Override
    protected void onStart() {
        mModel.setmPresenter(this);
    }

}
