/*
 * Shows a centred dialog where the user picks an hour and minute on two wheels, preset to the
 * token time plus the stored offset, or to the device clock if that time cannot be split on ":".
 * The wheels report each change through onChanged into mHours and mMins. Only the right button
 * calls changeTime before dismissing. changeTime rebuilds a full date from the token day, the
 * picked hour and minute and the device seconds. It stores the difference from the token time in
 * AppConstant.offset, which initView adds back the next time the dialog opens.
 */
package com.eltator.gamebox.ui.gametoken.more;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.BaseCenterDialog;
import com.eltator.gamebox.constant.AppConstant;
import com.eltator.gamebox.utils.DateUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

/**
 * @DESCRIPTION 手动调整时间
 */
public class HangAdjustTimeDialog extends BaseCenterDialog implements OnWheelChangedListener {
    
    @BindView(R.id.hour_wv)
    kankan.wheel.widget.WheelView hourWv;
    @BindView(R.id.mins_wv)
    kankan.wheel.widget.WheelView minsWv;
    @BindView(R.id.lift_bottom_tv)
    TextView liftBottomTv;
    @BindView(R.id.right_bottom_tv)
    TextView rightBottomTv;
    
    /**
     * Current selection, written by initView and onChanged and read by changeTime when the user
     * confirms.
     */
    private int mHours = 0;
    private int mMins = 0;
    
    @Override
    public int getLayoutId() {
        return R.layout.dialog_hand_adjust_time;
    }
    
    @Override
    public void initView() {
        // The offset is added before formatting, so a previously saved adjustment is what the
        // wheels open on.
        String strTime = DateUtils.getStrTime_hm(String.valueOf((Long.valueOf(DateUtils.getTokenTime())
                + AppConstant.offset)));
        // 取不到令牌时间时退回到本机时间
        if (strTime != null && strTime.contains(":")) {
            String[] times = strTime.split(":");
            // Index 0 is the hour and index 1 the minute, so a value such as "09:05" gives mHours
            // 9 and mMins 5.
            mHours = Integer.parseInt(times[0]);
            mMins = Integer.parseInt(times[1]);
        } else {
            mHours = Integer.parseInt(DateUtils.getDateTime("HH"));
            mMins = Integer.parseInt(DateUtils.getDateTime("mm"));
        }
        
        // Both adapters start at 0, so a wheel item index equals its value and mHours and mMins
        // can be passed straight to setCurrentItem.
        hourWv.setViewAdapter(new NumericWheelAdapter(mContext, 0, 23));
        hourWv.addChangingListener(this);
        
        minsWv.setViewAdapter(new NumericWheelAdapter(mContext, 0, 59, "%02d"));
        // Only the minute wheel wraps, so scrolling past 59 returns to 00 while the hour wheel
        // stops at 0 and 23.
        minsWv.setCyclic(true);
        minsWv.addChangingListener(this);
        hourWv.setCurrentItem(mHours);
        minsWv.setCurrentItem(mMins);
    }
    
    @OnClick({R.id.lift_bottom_tv, R.id.right_bottom_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lift_bottom_tv:
                dismiss();
                break;
            case R.id.right_bottom_tv:
                // changeTime must run before dismiss; with no scheduler the Observable runs its
                // subscribe body on this thread, so the offset is already stored when the dialog
                // closes.
                changeTime();
                dismiss();
                break;
            default:
                break;
        }
    }
    
    /**
     * 调整时间
     */
    private void changeTime() {
        // 把选中的时间转成时间戳,算出与令牌时间的偏移量
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                // Hour and minute are appended without padding, so 9 and 5 produce " 9:5:"
                // followed by the device's current seconds after the token's date part.
                StringBuilder date = new StringBuilder();
                date.append(DateUtils.getStrTime_ymd(DateUtils.getTokenTime()));
                date.append(" ");
                date.append(mHours);
                date.append(":");
                date.append(mMins);
                date.append(":");
                date.append(DateUtils.getDateTime("ss"));
                Logger.i(date.toString());
                // Offset is the picked time stamp minus the token time, so picking a time 60 units
                // after the token time stores 60, in whatever unit both helpers return.
                AppConstant.offset = Long.valueOf(DateUtils.date2TimeStamp(date.toString())) - Long.valueOf
                        (DateUtils.getTokenTime());
                Logger.i("" + AppConstant.offset);
            }
        }).subscribe();
    }
    
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Wheels are told apart by reference, so a change from any other wheel is ignored.
        if (wheel == hourWv) {
            mHours = newValue;
        } else if (wheel == minsWv) {
            mMins = newValue;
        }
    }
}
