/*
 * Presenter that pairs the contract's View with RegisterModel and adds no behaviour of its own.
 */
package com.eltator.gamebox.ui.loginandregister.register.presenter;

import com.eltator.commonlib.base.BasePresenter;
import com.eltator.gamebox.ui.loginandregister.register.contract.RegisterContract;
import com.eltator.gamebox.ui.loginandregister.register.model.RegisterModel;

public class RegisterPresenter extends BasePresenter<RegisterContract.View, RegisterModel> implements RegisterContract.Presenter {
    /**
     * The override has an empty body, so starting this presenter does no work.
     */
    @Override
    protected void onStart() {

    }

}
