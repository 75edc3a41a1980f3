/*
 * Binds MainV2Activity's bottom-bar views and routes clicks on the four tab texts and the add
 * button to the activity's onViewClicked, which receives the clicked view so it can tell them
 * apart. The one-argument constructor searches the window's decor view, so the activity's content
 * must already be set before binding; the two-argument form accepts any root. unbind nulls the six
 * fields, detaches the five listeners and throws if called again.
 */
package com.eltator.gamebox;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainV2Activity_ViewBinding implements Unbinder {
  private MainV2Activity target;

  private View tv1ClickView;

  private View tv2ClickView;

  private View tv3ClickView;

  private View tv4ClickView;

  private View ivAddClickView;

  @UiThread
  public MainV2Activity_ViewBinding(MainV2Activity target) {
    // Uses the whole decor view as the search root, so ids are looked up across the entire window,
    // not just one container.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainV2Activity_ViewBinding(final MainV2Activity target, View source) {
    this.target = target;

    View view;
    // Each tab view is both stored in a field and given a listener. The descriptive string is what
    // appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    tv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    tv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    tv3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
    tv4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'llBottomBar'", LinearLayout.class);
    // The field ivMessages is bound to the tv_Messages id and checked as a TextView.
    target.ivMessages = Utils.findRequiredViewAsType(source, R.id.tv_Messages, "field 'ivMessages'", TextView.class);
    // The add button gets a listener but no field, so its view is kept only in ivAddClickView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    ivAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.llBottomBar = null;
    target.ivMessages = null;

    // Listeners are removed through the kept views rather than the target fields, which were
    // already nulled above.
    tv1ClickView.setOnClickListener(null);
    tv1ClickView = null;
    tv2ClickView.setOnClickListener(null);
    tv2ClickView = null;
    tv3ClickView.setOnClickListener(null);
    tv3ClickView = null;
    tv4ClickView.setOnClickListener(null);
    tv4ClickView = null;
    ivAddClickView.setOnClickListener(null);
    ivAddClickView = null;
  }
}
