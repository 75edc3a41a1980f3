/*
 * Binds InfoCommentActivity's annotated view fields to their layout views and wires the tv_comment
 * click to onViewClicked. unbind clears all of these references again.
 */
package com.eltator.gamebox.ui.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;

public class InfoCommentActivity_ViewBinding implements Unbinder {
  private InfoCommentActivity target;

  private View tvCommentView;

  @UiThread
  public InfoCommentActivity_ViewBinding(InfoCommentActivity target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoCommentActivity_ViewBinding(final InfoCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view id is missing or has a different type. The string names the
    // field in that error.
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recycler_view, "field 'hotRecyclerView'", RecyclerView.class);
    target.llHotLayout = Utils.findRequiredViewAsType(source, R.id.ll_hot_layout, "field 'llHotLayout'", LinearLayout.class);
    target.allRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_recycler_view, "field 'allRecyclerView'", RecyclerView.class);
    target.llAllLayout = Utils.findRequiredViewAsType(source, R.id.ll_all_layout, "field 'llAllLayout'", LinearLayout.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", CustomPtrFrameLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    tvCommentView = view;
    // The debouncing listener drops clicks that arrive in rapid succession before forwarding one
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Can run only once. A second call throws, because target is nulled on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    InfoCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tcTopBarTitle = null;
    target.hotRecyclerView = null;
    target.llHotLayout = null;
    target.allRecyclerView = null;
    target.llAllLayout = null;
    target.ptrLayout = null;
    target.multipleStatusView = null;

    // The click listener is detached from the kept view so it no longer holds the activity.
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
  }
}
