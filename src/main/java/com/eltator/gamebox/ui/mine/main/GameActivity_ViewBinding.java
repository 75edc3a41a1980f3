/*
 * Connects GameActivity to its views. The constructor finds the title and the three game entries
 * under the given root, keeps each entry, and gives it a debouncing click listener that forwards
 * to target.onClick. unbind undoes all of this: it clears the target, the title and every
 * listener, so the views stop reaching the activity. Because the target is cleared, unbind may be
 * called only once.
 */
package com.eltator.gamebox.ui.mine.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class GameActivity_ViewBinding implements Unbinder {
  private GameActivity target;

  private View tvGameBagView;
  private View tvGameCenterView;
  private View tvGameTokenView;

  @UiThread
  public GameActivity_ViewBinding(GameActivity target) {
    // Searches the whole window from its decor view, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameActivity_ViewBinding(final GameActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail when an id is missing from the layout, and the quoted text
    // names the field or method that needed it.
    target.title = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvGameBag, "method 'onClick'");
    tvGameBagView = view;
    // A debouncing listener ignores repeated clicks in quick succession, so a fast double tap
    // starts one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGameCenter, "method 'onClick'");
    tvGameCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGameToken, "method 'onClick'");
    tvGameTokenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // the anonymous listeners that capture the activity.
    tvGameBagView.setOnClickListener(null);
    tvGameBagView = null;
    tvGameCenterView.setOnClickListener(null);
    tvGameCenterView = null;
    tvGameTokenView.setOnClickListener(null);
    tvGameTokenView = null;
  }
}
