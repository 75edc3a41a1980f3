/*
 * Connects FindPsdNextActivity to its layout for ButterKnife. The constructor finds each bound id
 * under source, casts it into the target's fields, and gives both clickable ids a listener that
 * calls onViewClicked. unbind reverses all of this: it nulls the fields, removes the listeners and
 * drops the target, and it may succeed only once.
 */
package com.eltator.gamebox.ui.loginandregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CountDownTimerButton;
import com.eltator.gamebox.widget.CustomDelEditText;

public class FindPsdNextActivity_ViewBinding implements Unbinder {
  private FindPsdNextActivity target;

  private View btnCountDownTimeView;
  private View tvLoginOkNextView;

  @UiThread
  public FindPsdNextActivity_ViewBinding(FindPsdNextActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPsdNextActivity_ViewBinding(final FindPsdNextActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.etPhoneCode, "field 'etPhoneCode'", CustomDelEditText.class);
    // btnCountDownTime is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.btnCountDownTime, "field 'btnCountDownTime' and method 'onViewClicked'");
    target.btnCountDownTime = Utils.castView(view, R.id.btnCountDownTime, "field 'btnCountDownTime'", CountDownTimerButton.class);
    btnCountDownTimeView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, which stops a
    // double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.etPsd, "field 'etPsd'", CustomDelEditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // tvLoginOkNext has no field; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tvLoginOkNext, "method 'onViewClicked'");
    tvLoginOkNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPsdNextActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tcTopBarTitle = null;
    target.etPhoneCode = null;
    target.btnCountDownTime = null;
    target.etPsd = null;
    target.tvTip = null;

    // Removing the listeners stops the views from keeping references to the activity.
    btnCountDownTimeView.setOnClickListener(null);
    btnCountDownTimeView = null;
    tvLoginOkNextView.setOnClickListener(null);
    tvLoginOkNextView = null;
  }
}
