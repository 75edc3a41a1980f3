/*
 * Base fragment that mirrors BaseActivity. onAttach keeps the host as mActivity, and onCreateView
 * inflates the layout once, binds views, wires the presenter and calls initView. onDestroyView
 * releases the subscriptions, presenter and bindings. A private BehaviorSubject receives DESTROY
 * in onDestroy, which is the event bindUntilEvent can end streams on. Dialog and toast helpers
 * match the activity's helpers and go through DialogUtil and ToastUtils with the host activity.
 */
package com.eltator.commonlib.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eltator.commonlib.baserx.RxManager;
import com.eltator.commonlib.utils.DialogUtil;
import com.eltator.commonlib.utils.TUtil;
import com.eltator.commonlib.utils.ToastUtils;
import com.eltator.www.commonlib.R;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements View.OnTouchListener {

    /**
     * Set in onAttach by casting the context, so the host must extend BaseActivity or the cast
     * throws ClassCastException.
     */
    public BaseActivity mActivity;
    public T mPresenter;
    public Unbinder unbinder;
    public View rootView;
    public RxManager mRxManager;
    /**
     * RxJava管理
     */
    protected CompositeDisposable compositeDisposable;
    /**
     * 获取布局ID
     */
    protected abstract int getLayoutResource();
    protected abstract void initView();
    /**
     * Only DESTROY is ever pushed, in onDestroy, so bindUntilEvent with any other event never ends
     * a stream here.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * 依附的activity
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new composite and RxManager are made on each view creation, because onDestroyView
        // disposes the previous composite and a disposed one would drop later tasks at once.
        compositeDisposable = new CompositeDisposable();
        /**
         * 初始化
         */
        mRxManager = new RxManager();
        // rootView survives view destruction, so a later onCreateView reuses the same view instead
        // of inflating again, while the view binding still runs each time.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResource(), container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        // The presenter is resolved and wired before initView so the subclass can use it there.
        mPresenter = TUtil.getT(this, 0);
        initPresenter();
        initView();
        return rootView;
    }

    /**
     * 初始化Presenter
     */
    private void initPresenter() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.setVM(this, getActivity());
    }


    protected void addRxTask(Disposable d) {
        compositeDisposable.add(d);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Emitted after super.onDestroy, by which time onDestroyView has already torn down the
        // view.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
    }

    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        /**
         * 解除绑定
         */
        compositeDisposable.dispose();
        if (mPresenter != null) mPresenter.onDestroy();
        unbinder.unbind();
        mRxManager.clear();
    }

    public void showProgress() {
        showCustomProgressDialog();
    }
    public void dismissProgress() {
        dismissProgressDialog();
    }


    /********
     * ******************** 以下为系统默认样式弹窗 ****************************************************************************************************************
     ********/

    //  显示系统进度的弹窗
    public void showProgressDialog() {
        // Empty message, and the back key can cancel it.
        showProgressDialog("");
    }

    public void showProgressDialog(String msg) {
        showProgressDialog(msg, true);
    }

    public void showProgressDialog(String msg, boolean isCanBackCancle) {
        // getActivity() is null while the fragment is not attached, so call these helpers only
        // while it is attached.
        DialogUtil.showProgressDialog(getActivity(), msg, isCanBackCancle);
    }

    public void dismissProgressDialog() {
        DialogUtil.stopProgressDialog();
    }


    /********
     * ******************** 以下为自定义样式弹窗 ****************************************************************************************************************
     ********/

    /**
     * @desc 显示进度的弹窗
     */
    public void showCustomProgressDialog() {
        // Uses the library's msg_loading string as the message.
        showCustomProgressDialog(R.string.msg_loading);
    }

    public void showCustomProgressDialog(int msgId) {
        showCustomProgressDialog(getString(msgId));
    }

    public void showCustomProgressDialog(String msg) {
        DialogUtil.showCustomProgressDialog(getActivity(), msg);
    }

    /**
     * @desc Text显示Toast
     */
    public void showToast(String msg) {
        ToastUtils.showCustomToast(getActivity(), msg);
    }

    /**
     * @desc Text显示Toast
     */
    public void showToast(int msgId) {
        showToast(getString(msgId));
    }


    /**
     * @desc Text显示自定义Toast
     */
    public void showCustomToast(int msgId) {
        showCustomToast(getString(msgId));
    }

    /**
     * @desc Text显示自定义Toast
     */
    public void showCustomToast(String msg) {
        showCustomToast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * @desc Text显示自定义Toast
     */
    public void showCustomToast(CharSequence msg, int duration) {
        ToastUtils.showCustomToast(getActivity(), msg, duration);
    }

    public void cancelToast() {
        ToastUtils.cancelToast();
    }


    /**
     * 拦截触摸事件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch on a view that uses this fragment as its listener,
        // so the event does not reach views beneath it.
        return true;
    }

}
