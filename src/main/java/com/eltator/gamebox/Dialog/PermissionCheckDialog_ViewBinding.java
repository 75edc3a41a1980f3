/*
 * Attaches the OK button's click to PermissionCheckDialog.onClick through a debouncing listener
 * that ignores rapid repeat taps, and keeps the button so unbind can remove the listener. unbind
 * may run only once; a second call throws because target is already null.
 */
package com.eltator.gamebox.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class PermissionCheckDialog_ViewBinding implements Unbinder {
  private PermissionCheckDialog target;

  private View textOkView;

  @UiThread
  public PermissionCheckDialog_ViewBinding(final PermissionCheckDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_ok, "method 'onClick'");
    textOkView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    textOkView.setOnClickListener(null);
    textOkView = null;
  }
}
