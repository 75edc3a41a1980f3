/*
 * Wires AdjustTimeActivity's views and click handlers through Butter Knife. The constructor looks
 * up each required view under the source root and assigns it to the activity's fields. It attaches
 * debouncing click listeners that call the activity's onClick methods, and keeps those views so
 * unbind can detach them. unbind clears the fields and listeners, and may be called only once.
 */
package com.eltator.gamebox.ui.gametoken.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class AdjustTimeActivity_ViewBinding implements Unbinder {
  private AdjustTimeActivity target;

  /**
   * These hold the views that received click listeners, so unbind can remove the listeners without
   * looking the views up again.
   */
  private View view2131297603;

  private View view2131297703;

  private View view2131296860;

  @UiThread
  public AdjustTimeActivity_ViewBinding(AdjustTimeActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdjustTimeActivity_ViewBinding(final AdjustTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing from the layout.
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAdjustingTime, "field 'tvAdjustingTime' and method 'onClick'");
    target.tvAdjustingTime = Utils.castView(view, R.id.tvAdjustingTime, "field 'tvAdjustingTime'", TextView.class);
    view2131297603 = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous click is still being
    // handled, so a double tap cannot start two time requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPersionAdjust, "field 'tvPersionAdjust' and method 'onClick'");
    target.tvPersionAdjust = Utils.castView(view, R.id.tvPersionAdjust, "field 'tvPersionAdjust'", TextView.class);
    view2131297703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The time text is routed to the no-argument onClick, which opens the dialog, instead of
        // the shared onClick(View).
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296860 = view;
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
    AdjustTimeActivity target = this.target;
    // Clearing target first makes a second unbind call fail fast instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tcTopBarTitle = null;
    target.tvAdjustingTime = null;
    target.tvPersionAdjust = null;
    target.ivBack = null;

    // The listeners are removed so the retained views no longer point back to the activity.
    view2131297603.setOnClickListener(null);
    view2131297603 = null;
    view2131297703.setOnClickListener(null);
    view2131297703 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
  }
}
