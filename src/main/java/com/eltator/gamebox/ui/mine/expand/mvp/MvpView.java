package com.eltator.gamebox.ui.mine.expand.mvp;

/**
 * MvpView 是个标记性接口，使用它可以限制 Presenter 的使用，如下 <br />
 * <pre>
 * public class MyPresenter<T extends MvpView> implements Presenter<T> {
 *       ...
 * }
 * </pre>
 */
public interface MvpView {
}
