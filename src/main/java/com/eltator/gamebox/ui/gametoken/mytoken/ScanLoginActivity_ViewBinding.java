/*
 * Binds ScanLoginActivity's views from a root view. The back icon, the title, the account list and
 * the stop button each get a debounced listener that passes the tapped view to onClick, where the
 * activity switches on its id. The top bar is bound as a plain field without a listener. Each
 * clickable view is also kept in a field so that unbind can detach its listener, and a second
 * unbind throws.
 */
package com.eltator.gamebox.ui.gametoken.mytoken;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class ScanLoginActivity_ViewBinding implements Unbinder {
  private ScanLoginActivity target;

  /**
   * This field and the three after it each hold one clickable view set in the constructor, and
   * unbind is their only reader.
   */
  private View view2131689651;

  private View view2131689653;

  private View view2131689853;

  private View view2131689854;

  @UiThread
  public ScanLoginActivity_ViewBinding(ScanLoginActivity target) {
    // Uses the decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanLoginActivity_ViewBinding(final ScanLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131689651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle' and method 'onClick'");
    target.tcTopBarTitle = Utils.castView(view, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    view2131689653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The top bar gets no listener, so no view field is kept for it and unbind only nulls the
    // activity's reference.
    target.llTopbar = Utils.findRequiredView(source, R.id.llTopbar, "field 'llTopbar'");
    view = Utils.findRequiredView(source, R.id.choose_account_lv, "field 'chooseAccountLv' and method 'onClick'");
    target.chooseAccountLv = Utils.castView(view, R.id.choose_account_lv, "field 'chooseAccountLv'", RecyclerView.class);
    view2131689853 = view;
    // The RecyclerView itself gets a click listener too, and onClick's case for it does nothing.
    // Row taps are handled by the adapter's own listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_login_tv, "field 'stopLoginTv' and method 'onClick'");
    target.stopLoginTv = Utils.castView(view, R.id.stop_login_tv, "field 'stopLoginTv'", TextView.class);
    view2131689854 = view;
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
    ScanLoginActivity target = this.target;
    // Nulling target first makes a repeated unbind fail fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tcTopBarTitle = null;
    target.llTopbar = null;
    target.chooseAccountLv = null;
    target.stopLoginTv = null;

    // The listeners are detached so the views no longer hold the activity through the anonymous
    // listeners.
    view2131689651.setOnClickListener(null);
    view2131689651 = null;
    view2131689653.setOnClickListener(null);
    view2131689653 = null;
    view2131689853.setOnClickListener(null);
    view2131689853 = null;
    view2131689854.setOnClickListener(null);
    view2131689854 = null;
  }
}
