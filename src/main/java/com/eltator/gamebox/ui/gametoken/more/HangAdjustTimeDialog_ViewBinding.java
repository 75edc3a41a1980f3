/*
 * Binds the dialog's views and click handlers. The constructor looks up both wheels and both
 * bottom text views in the inflated source view, writes them into the dialog's fields and routes
 * clicks on the two text views to the dialog's onClick. unbind reverses this, and it may run only
 * once per binding.
 */
package com.eltator.gamebox.ui.gametoken.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

import kankan.wheel.widget.WheelView;

/**
 * @DESCRIPTION 手动调整时间
 */
public class HangAdjustTimeDialog_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind and used to detect a second unbind call.
     */
    private HangAdjustTimeDialog target;
    
    /**
     * The clicked views are held here so unbind can detach their listeners after the target's
     * fields have been nulled.
     */
    private View view2131296989;
    private View view2131297300;
    
    @UiThread
    public HangAdjustTimeDialog_ViewBinding(final HangAdjustTimeDialog target, View source) {
        this.target = target;
        
        View view;
        // Lookups throw if a view id is absent from the layout or has a different type, so a
        // layout change surfaces as a failure at bind time.
        target.hourWv = Utils.findRequiredViewAsType(source, R.id.hour_wv, "field 'hourWv'", WheelView.class);
        target.minsWv = Utils.findRequiredViewAsType(source, R.id.mins_wv, "field 'minsWv'", WheelView.class);
        // The view is fetched first and cast separately because the same instance is needed both
        // for the field and for the listener.
        view = Utils.findRequiredView(source, R.id.lift_bottom_tv, "field 'liftBottomTv' and method 'onClick'");
        target.liftBottomTv = Utils.castView(view, R.id.lift_bottom_tv, "field 'liftBottomTv'", TextView.class);
        view2131296989 = view;
        // The debouncing listener suppresses rapid repeat clicks, so the confirm button cannot
        // call changeTime twice from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_bottom_tv, "field 'rightBottomTv' and method 'onClick'");
        target.rightBottomTv = Utils.castView(view, R.id.right_bottom_tv, "field 'rightBottomTv'", TextView.class);
        view2131297300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind() {
        HangAdjustTimeDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.hourWv = null;
        target.minsWv = null;
        target.liftBottomTv = null;
        target.rightBottomTv = null;
        
        // Removing the listeners stops the views from keeping the dialog reachable after
        // unbinding.
        view2131296989.setOnClickListener(null);
        view2131296989 = null;
        view2131297300.setOnClickListener(null);
        view2131297300 = null;
    }
}
