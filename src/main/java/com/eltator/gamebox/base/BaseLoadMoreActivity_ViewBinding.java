/*
 * Links a BaseLoadMoreActivity's four view fields to views under a root view and clears them
 * again. The one-argument constructor passes the window's decor view as that root. unbind releases
 * the activity and nulls the same four fields, and it works only once per binding.
 */
package com.eltator.gamebox.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;

/**
 * Binds the title, the refresh layout, the status view and the list by id. Subclass bindings call
 * this constructor first and unbind after their own fields.
 */
public class BaseLoadMoreActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private BaseLoadMoreActivity target;

  @UiThread
  public BaseLoadMoreActivity_ViewBinding(BaseLoadMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseLoadMoreActivity_ViewBinding(BaseLoadMoreActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view is of another type.
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", CustomPtrFrameLayout.class);
    target.status_view = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'status_view'", MultipleStatusView.class);
    // The list field is bound to the id rcvSystemMessage, not to an id matching its name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcvSystemMessage, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLoadMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tcTopBarTitle = null;
    target.ptrLayout = null;
    target.status_view = null;
    target.recyclerView = null;
  }
}
