/*
 * Binds MyTokenNoLoginFragment's single view: it looks up tvAdjustTime, stores it as clBindAccount
 * and attaches a debouncing click listener that calls onClick(); unbind nulls the field, detaches
 * the listener and throws if called a second time.
 */
package com.eltator.gamebox.ui.gametoken.mytoken;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class MyTokenNoLoginFragment_ViewBinding implements Unbinder {
  private MyTokenNoLoginFragment target;

  /**
   * Held separately so unbind can still detach the listener after the fragment's field is nulled.
   */
  private View tvAdjustTimeClick;

  @UiThread
  public MyTokenNoLoginFragment_ViewBinding(MyTokenNoLoginFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with the id tvAdjustTime.
    view = Utils.findRequiredView(source, R.id.tvAdjustTime, "field 'clBindAccount' and method 'onClick'");
    target.clBindAccount = Utils.castView(view, R.id.tvAdjustTime, "field 'clBindAccount'", TextView.class);
    tvAdjustTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTokenNoLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clBindAccount = null;

    tvAdjustTimeClick.setOnClickListener(null);
    tvAdjustTimeClick = null;
  }
}
