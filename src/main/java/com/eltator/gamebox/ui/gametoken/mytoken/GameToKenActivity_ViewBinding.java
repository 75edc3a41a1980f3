/*
 * Fills GameToKenActivity's title TextView from a view tree, defaulting to the activity's decor
 * view, and clears it on unbind. findRequiredViewAsType fails when that id is absent or is not a
 * TextView.
 */
package com.eltator.gamebox.ui.gametoken.mytoken;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class GameToKenActivity_ViewBinding implements Unbinder {
  private GameToKenActivity target;

  @UiThread
  public GameToKenActivity_ViewBinding(GameToKenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameToKenActivity_ViewBinding(GameToKenActivity target, View source) {
    this.target = target;

    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameToKenActivity target = this.target;
    // Once unbind has run, target is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tcTopBarTitle = null;
  }
}
