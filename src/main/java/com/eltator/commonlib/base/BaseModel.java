/*
 * Holds its presenter; call setmPresenter before getBaseActivity, which delegates to that
 * presenter.
 */
package com.eltator.commonlib.base;

public abstract class  BaseModel<P extends BasePresenter> {
    public P mPresenter;

    public void setmPresenter(P mPresenter){
        this.mPresenter = mPresenter;
    }

    public BaseActivity getBaseActivity() {
        return mPresenter.getBaseActivity();
    }

}
