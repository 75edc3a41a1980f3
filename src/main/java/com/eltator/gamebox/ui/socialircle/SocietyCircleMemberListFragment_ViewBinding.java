/*
 * Stores the status view, pull-to-refresh layout and list found under a root the caller gives into
 * the member list fragment, and empties those fields in unbind.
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
import com.eltator.gamebox.widget.CustomPtrFrameLayout;

/**
 * Binds SocietyCircleMemberListFragment's views by id. unbind() undoes it.
 */
public class SocietyCircleMemberListFragment_ViewBinding implements Unbinder {
  private SocietyCircleMemberListFragment target;

  @UiThread
  public SocietyCircleMemberListFragment_ViewBinding(SocietyCircleMemberListFragment target, View source) {
    this.target = target;

    // The lookups run in this order, and the first missing or mistyped view throws, which leaves
    // the later fields unset.
    target.status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'status_view'", MultipleStatusView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", CustomPtrFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocietyCircleMemberListFragment target = this.target;
    // Throws on a second call, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_view = null;
    target.ptrLayout = null;
    target.recyclerView = null;
  }
}
