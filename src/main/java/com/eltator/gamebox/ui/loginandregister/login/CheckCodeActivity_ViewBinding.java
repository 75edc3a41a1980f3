/*
 * Connects CheckCodeActivity's four view fields to views in a given root and sends clicks on
 * ivBack and tvTime to the activity's onClick through DebouncingOnClickListener. The two View
 * fields keep the clickable views so unbind can detach their listeners. unbind also nulls the
 * activity's fields and can run only once.
 */
package com.eltator.gamebox.ui.loginandregister.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CountDownTimerButton;
import com.eltator.gamebox.widget.VerificationCodeView;

public class CheckCodeActivity_ViewBinding implements Unbinder {
  private CheckCodeActivity target;

  /**
   * Kept only so unbind can remove the ivBack click listener.
   */
  private View view2131296860;

  private View view2131297749;

  @UiThread
  public CheckCodeActivity_ViewBinding(CheckCodeActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    // findRequiredView throws if an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckCodeActivity_ViewBinding(final CheckCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.icv = Utils.findRequiredViewAsType(source, R.id.icv, "field 'icv'", VerificationCodeView.class);
    // tvTime is both a bound field and a click target, so it is found once and reused for the cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", CountDownTimerButton.class);
    view2131297749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCodeActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvPhone = null;
    target.icv = null;
    target.tvTime = null;

    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131297749.setOnClickListener(null);
    view2131297749 = null;
  }
}
