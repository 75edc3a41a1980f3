/*
 * Binds GameColumnListActivity's title, grid and status view, searching the window's decor view
 * unless a root is given, and nulls them in unbind. Each lookup throws IllegalStateException if
 * the id is missing or the view has the wrong type, and a second unbind throws as well.
 */
package com.eltator.gamebox.ui.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltator.gamebox.R;

public class GameColumnListActivity_ViewBinding implements Unbinder {
  private GameColumnListActivity target;

  @UiThread
  public GameColumnListActivity_ViewBinding(GameColumnListActivity target) {
    // Uses the decor view, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameColumnListActivity_ViewBinding(GameColumnListActivity target, View source) {
    this.target = target;

    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameColumnListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tcTopBarTitle = null;
    target.recyclerView = null;
    target.multipleStatusView = null;
  }
}
