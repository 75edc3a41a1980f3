/*
 * Activity-side presenter: attaching also keeps the view cast to BaseActivity, and detaching drops
 * it, so getBaseActivity returns null after detach. A view that is not a BaseActivity makes attach
 * throw ClassCastException.
 */
package com.eltator.gamebox.ui.mine.expand.mvp;

import com.eltator.commonlib.base.BaseActivity;

public class BaseActPresenter<T extends MvpView> extends BasePresenter<T> {
    protected BaseActivity baseActivity;

    @Override
    public void attachView(T view) {
        super.attachView(view);
        baseActivity = (BaseActivity) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        baseActivity = null;
    }

    public BaseActivity getBaseActivity() {
        return baseActivity;
    }
}
