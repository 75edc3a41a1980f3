package com.eltator.commonlib.base;

import android.content.Context;

import com.eltator.commonlib.utils.TUtil;

/**
 * Presenter of the MVP screens: holds the view, the model made from the second type argument, and
 * the context. onStart runs once both are set.
 */
public abstract class BasePresenter<V, M> {
    public Context mContext;
    public V mView;
    public M mModel;

    public void setVM(V v, Context context) {
        this.mView = v;
        this.mContext = context;
        this.mModel = TUtil.getT(this, 1);
        this.onStart();
    }

    protected void onStart() {
    }

    public void onDestroy() {
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) mContext;
    }
}
