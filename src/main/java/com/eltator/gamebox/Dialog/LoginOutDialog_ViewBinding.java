/*
 * Attaches a LoginOutDialog to its view. It finds the OK and cancel TextViews, assigns them to
 * mTextOk and mTextCancel and routes their clicks to the dialog's onClick. It keeps both views so
 * unbind can detach their listeners, and unbind throws if it is called a second time.
 */
package com.eltator.gamebox.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class LoginOutDialog_ViewBinding implements Unbinder {
  private LoginOutDialog target;

  private View view2131297540;

  private View view2131297533;

  @UiThread
  public LoginOutDialog_ViewBinding(LoginOutDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, with a message naming mTextOk and
    // onClick.
    view = Utils.findRequiredView(source, R.id.text_ok, "field 'mTextOk' and method 'onClick'");
    target.mTextOk = Utils.castView(view, R.id.text_ok, "field 'mTextOk'", TextView.class);
    view2131297540 = view;
    // The debouncing wrapper ignores rapid repeat taps, so one quick double tap on OK logs out
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancel, "field 'mTextCancel' and method 'onClick'");
    target.mTextCancel = Utils.castView(view, R.id.text_cancel, "field 'mTextCancel'", TextView.class);
    view2131297533 = view;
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
    LoginOutDialog target = this.target;
    // target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextOk = null;
    target.mTextCancel = null;

    // Detaching the listeners leaves no path from the views back to the dialog.
    view2131297540.setOnClickListener(null);
    view2131297540 = null;
    view2131297533.setOnClickListener(null);
    view2131297533 = null;
  }
}
