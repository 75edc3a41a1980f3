/*
 * Binds eight views of SignHistoryActivity's layout into its fields and clears them on unbind.
 * Each lookup is by id under source and throws through ButterKnife's Utils when a view is missing
 * or of another type. bgView and splitView stay plain Views. unbind may run once.
 */
package com.eltator.gamebox.ui.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltator.gamebox.R;

public class SignHistoryActivity_ViewBinding implements Unbinder {
  private SignHistoryActivity target;

  /**
   * With no source given, the window's decor view is the search root, so any view in the
   * activity's window can be found.
   */
  @UiThread
  public SignHistoryActivity_ViewBinding(SignHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignHistoryActivity_ViewBinding(SignHistoryActivity target, View source) {
    this.target = target;

    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivRightTitle = Utils.findRequiredViewAsType(source, R.id.ivRightTitle, "field 'ivRightTitle'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.bgView = Utils.findRequiredView(source, R.id.view_bg, "field 'bgView'");
    target.splitView = Utils.findRequiredView(source, R.id.split_divider_view, "field 'splitView'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignHistoryActivity target = this.target;
    // Checked before target is cleared, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tcTopBarTitle = null;
    target.tvDate = null;
    target.ivRightTitle = null;
    target.recyclerView = null;
    target.multipleStatusView = null;
    target.bgView = null;
    target.splitView = null;
    target.ivBack = null;
  }
}
