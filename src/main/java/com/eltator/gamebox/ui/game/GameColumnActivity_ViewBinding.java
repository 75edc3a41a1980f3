/*
 * Binds GameColumnActivity's title TextView from a root view, by default the window's decor view,
 * and clears it on unbind, which throws if called twice.
 */
package com.eltator.gamebox.ui.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class GameColumnActivity_ViewBinding implements Unbinder {
  private GameColumnActivity target;

  @UiThread
  public GameColumnActivity_ViewBinding(GameColumnActivity target) {
    // The one-argument form searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameColumnActivity_ViewBinding(GameColumnActivity target, View source) {
    this.target = target;

    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameColumnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tcTopBarTitle = null;
  }
}
