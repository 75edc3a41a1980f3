/*
 * Fills ActFragment's three view fields from the fragment's root view and nulls them again in
 * unbind. It sets no listeners.
 */
package com.eltator.gamebox.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;

/**
 * Has only a source-view constructor, which takes the fragment's own root view.
 */
public class ActFragment_ViewBinding implements Unbinder {
  private ActFragment target;

  @UiThread
  public ActFragment_ViewBinding(ActFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", CustomPtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActFragment target = this.target;
    // A second unbind throws IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multipleStatusView = null;
    target.ptrLayout = null;
  }
}
