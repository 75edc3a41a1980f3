/*
 * Connects UnBindAppDialog's three annotated views and its click handler for ButterKnife.
 * unbind_app_tv is only assigned. The two bottom buttons are kept and given debouncing listeners
 * that call the dialog's onClick. unbind clears the dialog's fields, removes both listeners and
 * then drops the kept views. Calling it a second time throws.
 */
package com.eltator.gamebox.ui.gametoken.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class UnBindAppDialog_ViewBinding implements Unbinder {
  private UnBindAppDialog target;

  /**
   * Kept so unbind can remove the listener from lift_bottom_tv. The next field does the same for
   * right_bottom_tv.
   */
  private View view2131296989;

  private View view2131297300;

  @UiThread
  public UnBindAppDialog_ViewBinding(UnBindAppDialog target, View source) {
    this.target = target;

    View view;
    // Throws with the field name if the layout has no view with this id.
    target.unbindAppTv = Utils.findRequiredViewAsType(source, R.id.unbind_app_tv, "field 'unbindAppTv'", TextView.class);
    // Looked up as a View first so the same reference can be cast into the field and also get the
    // listener.
    view = Utils.findRequiredView(source, R.id.lift_bottom_tv, "field 'liftBottomTv' and method 'onClick'");
    target.liftBottomTv = Utils.castView(view, R.id.lift_bottom_tv, "field 'liftBottomTv'", TextView.class);
    view2131296989 = view;
    // Repeated rapid taps are filtered, so continue does not open verification twice.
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
    UnBindAppDialog target = this.target;
    // A second unbind throws here instead of failing on a null reference further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unbindAppTv = null;
    target.liftBottomTv = null;
    target.rightBottomTv = null;

    // The kept references let listeners be removed even though the dialog's fields were already
    // cleared above.
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
  }
}
