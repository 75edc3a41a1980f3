/*
 * Connects UnableLoginDialog's three option views to its onClick for ButterKnife. Each view is
 * looked up, cast into its field, kept here and given a debouncing listener that calls the
 * dialog's onClick. unbind clears the dialog's fields, then removes the three listeners through
 * the kept references, and throws if called again.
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

public class UnableLoginDialog_ViewBinding implements Unbinder {
  private UnableLoginDialog target;

  /**
   * Holds the forgot-password view for unbind. The next two fields hold the forgot-account and
   * cancel views.
   */
  private View view2131297645;

  private View view2131297644;

  private View view2131297614;

  @UiThread
  public UnableLoginDialog_ViewBinding(UnableLoginDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is absent. The views are
    // wired in order, so a missing later id leaves the earlier ones already wired.
    view = Utils.findRequiredView(source, R.id.tvForgetPsd, "field 'tvForgetPsd' and method 'onClick'");
    target.tvForgetPsd = Utils.castView(view, R.id.tvForgetPsd, "field 'tvForgetPsd'", TextView.class);
    view2131297645 = view;
    // Debouncing drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetAccount, "field 'tvForgetAccount' and method 'onClick'");
    target.tvForgetAccount = Utils.castView(view, R.id.tvForgetAccount, "field 'tvForgetAccount'", TextView.class);
    view2131297644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel uses the same onClick as the other two options, so the switch on view id is the only
    // thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view2131297614 = view;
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
    UnableLoginDialog target = this.target;
    // Bindings can be cleared only once. A repeat call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvForgetPsd = null;
    target.tvForgetAccount = null;
    target.tvCancel = null;

    // Each listener is set to null before its reference is dropped, so the views no longer point
    // back to the dialog.
    view2131297645.setOnClickListener(null);
    view2131297645 = null;
    view2131297644.setOnClickListener(null);
    view2131297644 = null;
    view2131297614.setOnClickListener(null);
    view2131297614 = null;
  }
}
