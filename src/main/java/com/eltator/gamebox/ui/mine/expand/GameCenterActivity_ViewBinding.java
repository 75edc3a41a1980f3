/*
 * Connects GameCenterActivity to its layout. Construction finds the title text, list,
 * pull-to-refresh layout and status view by id under a root view and assigns them to the
 * activity's fields, and unbind clears all four.
 */
package com.eltator.gamebox.ui.mine.expand;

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

public class GameCenterActivity_ViewBinding implements Unbinder {
  private GameCenterActivity target;

  @UiThread
  public GameCenterActivity_ViewBinding(GameCenterActivity target) {
    // The decor view is the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameCenterActivity_ViewBinding(GameCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another class. The
    // quoted field name appears in that error message.
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", CustomPtrFrameLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCenterActivity target = this.target;
    // Unbinding twice throws. target is cleared before the fields, so any later call sees the
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tcTopBarTitle = null;
    target.recyclerView = null;
    target.ptrLayout = null;
    target.multipleStatusView = null;
  }
}
