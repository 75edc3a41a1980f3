/*
 * Base activity that screens subclass. onCreate sets the layout from initLayoutId, binds views
 * with ButterKnife and wires a presenter, then runs initView, initData and initListener in that
 * order. A BehaviorSubject records CREATE and DESTROY so Rx streams can be ended through
 * bindUntilEvent or bindToLifecycle. A CompositeDisposable and an RxManager hold subscriptions,
 * and onDestroy releases them along with the presenter, toast, progress dialog and view bindings.
 * Progress and toast helpers forward to DialogUtil and ToastUtils, and onResume and onPause report
 * to MobclickAgent.
 */
package com.eltator.commonlib.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eltator.commonlib.baserx.RxManager;
import com.eltator.commonlib.commomwidget.StatusBarCompat;
import com.eltator.commonlib.utils.AppManager;
import com.eltator.commonlib.utils.DialogUtil;
import com.eltator.commonlib.utils.StatusBarUtil;
import com.eltator.commonlib.utils.TUtil;
import com.eltator.commonlib.utils.ToastUtils;
import com.eltator.www.commonlib.R;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {
    /**
     * Resolved in onCreate through TUtil.getT and may be null, which initPresenter and onDestroy
     * both check.
     */
    public T mPresenter;
    public Context mContext;
    public Unbinder unbinder;
    protected RxManager mRxManager;
    /**
     * Keeps the latest lifecycle event for Rx binding. Only CREATE and DESTROY are ever pushed
     * here, and a new subscriber first receives the last of them.
     */
    final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * Created in onCreate, so addRxTask must not be called before that; it is disposed in
     * onDestroy.
     */
    protected CompositeDisposable compositeDisposable;


    /**
     * 获取布局
     */
    protected abstract int initLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 设置布局内容
         */
        setContentView(initLayoutId());
        mRxManager = new RxManager();
        // setContentView must already have run, because ButterKnife.bind and initBackBtn look up
        // views in the inflated layout.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        mPresenter = TUtil.getT(this, 0);
        // CREATE is pushed before any subclass hook runs, so streams bound in initView or initData
        // start with an event already present.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        compositeDisposable = new CompositeDisposable();
        // The presenter is wired and the composite exists before the subclass hooks, so those
        // hooks can use mPresenter and addRxTask.
        initPresenter();
        initBackBtn();
        initView();
        initData();
        initListener();
        AppManager.getAppManager().addActivity(this);
        SetStatusBarColor();

    }

    /**
     * 设置系统透明样式
     */
    protected void SetTranslanteBar() {
        StatusBarCompat.translucentStatusBar(this);
    }

    protected void SetStatusBarColor() {
        // White is the default; black_status is used instead when StatusBarLightMode returns 0.
        int StatusMode = StatusBarUtil.StatusBarLightMode(this);
        int defaultColor = ContextCompat.getColor(this, android.R.color.white);
        if (StatusMode == 0) {
            defaultColor = ContextCompat.getColor(this, R.color.black_status);
        }

        StatusBarCompat.setStatusBarColor(this, defaultColor);
    }
    /**
     * 初始化Presenter
     */
    private void initPresenter() {
        if (mPresenter == null) return;
        mPresenter.setVM(this, this);
    }

    protected void addRxTask(Disposable d) {
        compositeDisposable.add(d);
    }


    @Override
    protected void onDestroy() {
        // DESTROY goes out first, so streams bound with bindToLifecycle or bindUntilEvent(DESTROY)
        // end before the rest of the teardown below.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
        cancelToast();        //  取消Toast显示
        dismissProgressDialog();        //关闭进度弹窗
        if (mRxManager != null) {
            mRxManager.clear();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // A disposed composite stays disposed, and in RxJava any later add disposes the new item
        // at once.
        compositeDisposable.dispose();
        unbinder.unbind();
        AppManager.getAppManager().finishActivity(this);
    }

    @NonNull
    @CheckResult
    public final Observable<ActivityEvent> lifecycle() {
        // hide() hands out a read-only view, so callers can observe events but cannot push them.
        return lifecycleSubject.hide();
    }

    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }


    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // RxLifecycleAndroid maps the current event to its closing one. Since CREATE is the only
        // event before DESTROY, streams bound here end at DESTROY.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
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
        DialogUtil.showProgressDialog(this, msg, isCanBackCancle);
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
        showCustomProgressDialog(com.eltator.www.commonlib.R.string.msg_loading);
    }

    public void showCustomProgressDialog(int msgId) {
        showCustomProgressDialog(getString(msgId));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below, so each resume report has a matching pause
        // report.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void showCustomProgressDialog(String msg) {
        DialogUtil.showCustomProgressDialog(this, msg);
    }

    /**
     * @desc Text显示Toast
     */
    public void showToast(String msg) {
        ToastUtils.showCustomToast(this, msg);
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
        // Defaults to Toast.LENGTH_SHORT.
        showCustomToast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * @desc Text显示自定义Toast
     */
    public void showCustomToast(CharSequence msg, int duration) {
        ToastUtils.showCustomToast(this, msg, duration);
    }

    public void cancelToast() {
        ToastUtils.cancelToast();
    }

    /**
     * 关闭键盘事件
     */
    public void closeKeyboard() {
        // peekDecorView returns null while no window decor exists, and then nothing is hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /******************** 以下为自定义控件配置 ***********************/

    /**
     * 初始化返回按钮
     */
    protected void initBackBtn() {

        // A layout without an ivBack view gets no back handler; otherwise a click on that view
        // finishes the activity.
        View ivBack = findViewById(R.id.ivBack);
        if (ivBack == null) return;

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
