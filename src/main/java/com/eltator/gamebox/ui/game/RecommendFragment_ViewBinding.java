/*
 * Binds nine views of RecommendFragment's layout into its fields and routes clicks on tvSort to
 * the fragment's onClick. Views are looked up by id under source and must exist with the expected
 * type, or ButterKnife's Utils throws. unbind reverses all of this: it nulls the fields, removes
 * the click listener, and may run only once.
 */
package com.eltator.gamebox.ui.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CustomBanner;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  /**
   * Kept only so unbind can remove the click listener after target's fields have been nulled.
   */
  private View tvSortView;

  @UiThread
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", CustomPtrFrameLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    View view;
    // Looked up untyped first because the same view both fills tvSort and receives the listener;
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tvSort, "field 'tvSort' and method 'onClick'");
    target.tvSort = Utils.castView(view, R.id.tvSort, "field 'tvSort'", TextView.class);
    tvSortView = view;
    // The debouncing listener ignores a click that follows another before the main thread has
    // re-enabled clicks, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.reTopPosts = Utils.findRequiredViewAsType(source, R.id.reTopPosts, "field 'reTopPosts'", RecyclerView.class);
    target.headSplitView = Utils.findRequiredView(source, R.id.head_split_view, "field 'headSplitView'");
    target.llSortHeader = Utils.findRequiredView(source, R.id.ll_sort_header, "field 'llSortHeader'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CustomBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multipleStatusView = null;
    target.ptrLayout = null;
    target.appbar = null;
    target.tvSort = null;
    target.reTopPosts = null;
    target.headSplitView = null;
    target.llSortHeader = null;
    target.banner = null;

    // Uses the saved view rather than target.tvSort, which was nulled just above.
    tvSortView.setOnClickListener(null);
    tvSortView = null;
  }
}
