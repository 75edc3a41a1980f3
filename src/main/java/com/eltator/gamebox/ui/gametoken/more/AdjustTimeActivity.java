/*
 * Shows a token clock as hours and minutes, corrected by a shared offset, and lets the user fetch
 * a fresh offset from the server. The displayed time is DateUtils.getTokenTime() plus
 * AppConstant.offset. It is redrawn once a second by an interval stream whose Disposable goes to
 * addRxTask. Tapping the adjust button calls getNetTime, which replaces AppConstant.offset on
 * success. The next tick then shows the corrected time. Tapping the time itself opens
 * HangAdjustTimeDialog.
 */
package com.eltator.gamebox.ui.gametoken.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.ApiToken;
import com.eltator.gamebox.bean.GetTimeBean;
import com.eltator.gamebox.constant.AppConstant;
import com.eltator.gamebox.control.PostDataControl;
import com.eltator.gamebox.utils.DateUtils;
import com.eltator.gamebox.utils.ToastUitl;
import com.eltator.gamebox.widget.LoadingDialog;
import com.eltator.gamebox.widget.WheelView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AdjustTimeActivity extends BaseActivity {
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.tvAdjustingTime)
    TextView tvAdjustingTime;
    @BindView(R.id.tvPersionAdjust)
    TextView tvPersionAdjust;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    private LoadingDialog loadingDialog;
    private WheelView hours;
    private WheelView mins;
    /**
     * mHours and mMins are filled only by showTimeWheel, from the offset-adjusted time or from the
     * device clock.
     */
    private int mHours = 0;
    private int mMins = 0;


    @Override
    protected int initLayoutId() {
        // This screen reuses the activity_serial_number layout.
        return R.layout.activity_serial_number;
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("校准时间");
        loadingDialog = new LoadingDialog(mContext);
        // The first value is drawn without AppConstant.offset. The corrected time replaces it
        // after the first one-second tick.
        tvPersionAdjust.setText(DateUtils.getStrTime_hm(DateUtils.getTokenTime()));
        initTime();
    }

    /**
     * 初始化时间
     *
     */
    private void initTime() {
        // The interval's first emission comes after one second and then repeats every second. It
        // is observed on the main thread so the TextView can be updated directly.
        Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base activity's task registry and is
                        // never disposed here.
                        addRxTask(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // This guards against ticks that arrive after the bound views have been
                        // cleared to null.
                        if (tvPersionAdjust != null) {
                            Long launcherTime = Long.valueOf(DateUtils.getTokenTime());
                            // The offset is added to the raw token time. For example, a token time
                            // of 1000 with an offset of 5 is formatted from 1005, in the same unit
                            // getTokenTime returns.
                            long realTime = launcherTime + AppConstant.offset;
                            String time = String.valueOf(realTime);
                            if (time != null) {
                                tvPersionAdjust.setText(DateUtils.getStrTime_hm(time));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * 获取网络时间
     */
    public void getNetTime() {
        // Builds the standard signed POST parameters for the get_time action.
        Map<String, Object> maps = PostDataControl.getPostParams("get_time");
        loadingDialog.showDialogForLoading();
        ApiToken.getDefault().getTime(maps).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetTimeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetTimeBean getTimeBean) {
                        // On ret == 1 the server's offset replaces AppConstant.offset. Every later
                        // tick, and any other reader of that shared field, uses the new value.
                        if (getTimeBean.getRet() == 1) {
                            showCustomToast("校准成功");
                            AppConstant.offset = getTimeBean.getOffset();
                        } else {
                            // For a non-success ret, the server message is shown as a long toast
                            // and the old offset is kept.
                            ToastUitl.showLong(getTimeBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only hides the loading dialog and shows the user no
                        // message.
                        loadingDialog.cancelDialogForLoading();
                    }


                    @Override
                    public void onComplete() {
                        // The dialog is closed in onComplete rather than onNext, so it stays
                        // visible until the stream finishes.
                        loadingDialog.cancelDialogForLoading();
                    }
                });
    }


    /**
     * 显示时间滚轮
     */
    private void showTimeWheel() {

        //设置默认值
        String time = String.valueOf(DateUtils.getTokenTime());
        Long launcherTime = Long.valueOf(time);
        //添加AppConstant.offset的偏移量,得出真实时间
        long realTime = launcherTime + AppConstant.offset;

        // Reads the default wheel values from the same offset-corrected time that the ticker
        // displays.
        String strTime_hm = DateUtils.getStrTime_hm(String.valueOf(realTime));
        Logger.i(strTime_hm);
        // The formatted time is split only when it has a colon, so a null or unexpected result
        // falls back to the device clock.
        if (strTime_hm != null && strTime_hm.contains(":")) {
            String[] split = strTime_hm.split(":");
            // For example, "09:30" gives mHours 9 and mMins 30.
            mHours = Integer.parseInt(split[0]);
            mMins = Integer.parseInt(split[1]);
            Logger.i(split.toString());
        } else {
            // The fallback reads hours and minutes separately from the system time, ignoring
            // AppConstant.offset.
            mHours = Integer.parseInt(DateUtils.getDateTime("HH"));
            mMins = Integer.parseInt(DateUtils.getDateTime("mm"));
        }
    }


    @OnClick({R.id.ivBack, R.id.tvAdjustingTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvAdjustingTime:
                getNetTime();
                break;
        }
    }

    /**
     * The no-argument onClick is bound to the time text and opens the manual adjustment dialog.
     */
    @OnClick(R.id.tvPersionAdjust)
    public void onClick() {
        HangAdjustTimeDialog hangAdjustTimeDialog = new HangAdjustTimeDialog();
        hangAdjustTimeDialog.show(getSupportFragmentManager(), "hangAdjustTimeDialog");
    }


}
