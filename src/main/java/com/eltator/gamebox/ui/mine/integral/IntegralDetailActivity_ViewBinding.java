/*
 * Binds IntegralDetailActivity's views, attaches the back arrow's click handler, and undoes both
 * in unbind. The back arrow view is also kept in its own field so unbind can remove the listener.
 * The other three views are only looked up and cast. unbind clears the target first, so a second
 * call throws.
 */
package com.eltator.gamebox.ui.mine.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  private IntegralDetailActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's ivBack field has been
   * nulled.
   */
  private View ivBackView;

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailActivity_ViewBinding(final IntegralDetailActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then used for both the field and the click handler; the
    // description names both uses in any error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that follows another one too closely, so a double
    // tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The constructor parameter target is final so this anonymous listener can capture it and
        // reach the activity until unbind removes the listener.
        target.onClick();
      }
    });
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.tablIntegral = Utils.findRequiredViewAsType(source, R.id.tablIntegral, "field 'tablIntegral'", TabLayout.class);
    target.vpIntegral = Utils.findRequiredViewAsType(source, R.id.vpIntegral, "field 'vpIntegral'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tcTopBarTitle = null;
    target.tablIntegral = null;
    target.vpIntegral = null;

    // Detaching the listener stops the back arrow from holding the activity through the anonymous
    // class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
