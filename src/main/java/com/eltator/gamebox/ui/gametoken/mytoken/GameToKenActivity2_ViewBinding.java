/*
 * Fills GameToKenActivity2's title and right-hand button TextViews from a view tree and clears
 * them on unbind. The one-argument constructor uses the activity's decor view as that tree, and
 * findRequiredViewAsType fails when either id is absent or is not a TextView.
 */
package com.eltator.gamebox.ui.gametoken.mytoken;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class GameToKenActivity2_ViewBinding implements Unbinder {
  private GameToKenActivity2 target;

  @UiThread
  public GameToKenActivity2_ViewBinding(GameToKenActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameToKenActivity2_ViewBinding(GameToKenActivity2 target, View source) {
    this.target = target;

    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tvRightTitle, "field 'tvRightTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameToKenActivity2 target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tcTopBarTitle = null;
    target.tvRightTitle = null;
  }
}
