/*
 * getMvpView returns null before attachView and after detachView, and attaching again replaces the
 * view it holds.
 */
package com.eltator.gamebox.ui.mine.expand.mvp;

/**
 * Holds the view between attachView and detachView.
 */
public class BasePresenter<T extends MvpView> implements Presenter<T> {
    private T mMvpView;

    @Override
    public void attachView(T mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
    }

    public T getMvpView() {
        return mMvpView;
    }
}
