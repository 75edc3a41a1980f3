/*
 * Connects the two views that BaseLoadMoreFragment2 uses to an inflated layout and clears them
 * again. The constructor looks up the SwipeRefreshLayout and RecyclerView by id. unbind sets both
 * fields to null, which is what the fragment's null checks on swipeRefreshLayout detect.
 */
package com.eltator.gamebox.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class BaseLoadMoreFragment2_ViewBinding implements Unbinder {
  private BaseLoadMoreFragment2 target;

  @UiThread
  public BaseLoadMoreFragment2_ViewBinding(BaseLoadMoreFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcvSystemMessage, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLoadMoreFragment2 target = this.target;
    // Only one unbind is allowed: a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
