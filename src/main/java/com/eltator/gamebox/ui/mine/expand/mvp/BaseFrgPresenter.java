/*
 * Fragment-side counterpart of BaseActPresenter. Attaching stores the view cast to BaseFragment,
 * and getBaseActivity reaches the hosting activity through that fragment.
 */
package com.eltator.gamebox.ui.mine.expand.mvp;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.base.BaseFragment;

public class BaseFrgPresenter<T extends MvpView> extends BasePresenter<T> {
    protected BaseFragment baseFragment;

    @Override
    public void attachView(T view) {
        super.attachView(view);
        baseFragment = (BaseFragment) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        baseFragment = null;
    }

    /**
     * Valid only between attach and detach, since baseFragment is null otherwise. getActivity
     * returns null while the fragment is not attached to an activity.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) baseFragment.getActivity();
    }
}
