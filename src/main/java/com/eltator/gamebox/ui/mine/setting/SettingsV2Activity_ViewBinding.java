/*
 * ButterKnife binder for the settings screen. The constructor finds three text-view fields and
 * seven clickable views in the source view. It gives each clickable view a debouncing listener
 * that forwards the tap to the activity's onViewClicked, and keeps each of those views in a field.
 * unbind nulls the activity's fields, detaches every listener and drops the kept views, and it can
 * succeed only once per binder.
 */
package com.eltator.gamebox.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class SettingsV2Activity_ViewBinding implements Unbinder {
  private SettingsV2Activity target;

  /**
   * Each of these seven fields keeps one view that got a click listener in the constructor, so
   * unbind can remove that listener later.
   */
  private View view2131297033;

  private View view2131297775;

  private View view2131297774;

  private View view2131297827;

  private View view2131297828;

  private View view2131297791;

  private View view2131297831;

  @UiThread
  public SettingsV2Activity_ViewBinding(SettingsV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsV2Activity_ViewBinding(final SettingsV2Activity target, View source) {
    this.target = target;

    // view is reused for every lookup below, and each result is stored in its own field before the
    // next lookup overwrites it.
    View view;
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    // The log-out view is both a field and clickable, so it is looked up once untyped and then
    // cast. The description string names both uses and appears in the error thrown when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_log_out, "field 'tvLogOut' and method 'onViewClicked'");
    target.tvLogOut = Utils.castView(view, R.id.tv_log_out, "field 'tvLogOut'", TextView.class);
    view2131297831 = view;
    // After one click, DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables it, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All seven views share one onViewClicked handler, which must tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.tv_account_manager, "method 'onViewClicked'");
    view2131297775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ll_introduce, "method 'onViewClicked'");
    view2131297828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ll_feedback, "method 'onViewClicked'");
    view2131297827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_back, "method 'onViewClicked'");
    view2131297033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_us, "method 'onViewClicked'");
    view2131297791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    view2131297774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tcTopBarTitle = null;
    target.tvCacheSize = null;
    target.tvLogOut = null;

    // Listeners are removed before the fields are nulled, because after that the binder no longer
    // holds the views.
    view2131297831.setOnClickListener(null);
    view2131297831 = null;
    view2131297775.setOnClickListener(null);
    view2131297775 = null;
    view2131297828.setOnClickListener(null);
    view2131297828 = null;
    view2131297827.setOnClickListener(null);
    view2131297827 = null;
    view2131297033.setOnClickListener(null);
    view2131297033 = null;
    view2131297791.setOnClickListener(null);
    view2131297791 = null;
    view2131297774.setOnClickListener(null);
    view2131297774 = null;
  }
}
