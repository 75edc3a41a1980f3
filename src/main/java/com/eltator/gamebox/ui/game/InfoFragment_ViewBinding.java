/*
 * Connects an InfoFragment to the views under a given root view, and undoes that link when unbind
 * is called. The constructor finds four views by id and stores them in the fragment's fields;
 * ButterKnife's required lookups throw if a view is missing or has the wrong type. It also
 * attaches a click listener to the tv_all view that calls onViewClicked. unbind clears those
 * fields and the listener, and it may run only once.
 */
package com.eltator.gamebox.ui.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.ScrollPtrFrameLayout;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  /**
   * Keeps the clicked view so that unbind can remove its listener. The anonymous listener holds a
   * reference to target.
   */
  private View view2131297779;

  @UiThread
  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    this.target = target;

    View view;
    target.gameRecyclerView = Utils.findRequiredViewAsType(source, R.id.game_recycler_view, "field 'gameRecyclerView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", ScrollPtrFrameLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    view2131297779 = view;
    // ButterKnife's DebouncingOnClickListener collapses rapid repeated taps into one, so
    // onViewClicked is not called several times for a quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameRecyclerView = null;
    target.recyclerView = null;
    target.ptrLayout = null;
    target.multipleStatusView = null;

    // Removing the listener drops its hold on the fragment as well as the view reference.
    view2131297779.setOnClickListener(null);
    view2131297779 = null;
  }
}
