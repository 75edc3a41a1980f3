/*
 * Model with no members of its own: it binds the base model to RegisterPresenter and carries the
 * contract's empty Model interface.
 */
package com.eltator.gamebox.ui.loginandregister.register.model;

import com.eltator.commonlib.base.BaseModel;
import com.eltator.gamebox.ui.loginandregister.register.contract.RegisterContract;
import com.eltator.gamebox.ui.loginandregister.register.presenter.RegisterPresenter;

public class RegisterModel extends BaseModel<RegisterPresenter> implements RegisterContract.Model {

}
