/*
 * Connects the three @BindView fields of CircleClassifyFragment to views in the fragment's layout.
 * Each lookup fails with an exception naming the field when a required id is absent or its view
 * has the wrong type. unbind clears those fields and releases the fragment, and calling it a
 * second time throws IllegalStateException.
 */
package com.eltator.gamebox.ui.socialircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.ScrollPtrFrameLayout;

public class CircleClassifyFragment_ViewBinding implements Unbinder {
  private CircleClassifyFragment target;

  @UiThread
  public CircleClassifyFragment_ViewBinding(CircleClassifyFragment target, View source) {
    this.target = target;

    target.circleClassifyRecycleView = Utils.findRequiredViewAsType(source, R.id.circleClassify_recycleView, "field 'circleClassifyRecycleView'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", ScrollPtrFrameLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes the binding single-use; the check above rejects any later call.
    this.target = null;

    target.circleClassifyRecycleView = null;
    target.ptrLayout = null;
    target.multipleStatusView = null;
  }
}
