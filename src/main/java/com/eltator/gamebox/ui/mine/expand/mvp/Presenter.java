package com.eltator.gamebox.ui.mine.expand.mvp;

/**
 * Implementations hold the view between attachView and detachView; each attach is paired with a
 * detach.
 */
public interface Presenter<T extends MvpView> {
    /**
     * 绑定
     *
     * @param mvpView 与之绑定的 MvpView
     */
    void attachView(T mvpView);

    /**
     * 解绑
     */
    void detachView();
}
