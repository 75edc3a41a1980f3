/*
 * Connects GameCategoryFragment's annotated fields and click handler to the views under a layout
 * root. The constructor looks up each view by id, fails if one is missing or of the wrong type,
 * and assigns it to the fragment. It also attaches click listeners to the four tab labels and
 * tv_more, all forwarding to onViewClicked. unbind reverses this by detaching the listeners and
 * nulling every field, and it may be called only once.
 */
package com.eltator.gamebox.ui.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CustomBanner;
import com.eltator.gamebox.widget.HomeScrollView;
import com.eltator.gamebox.widget.ScrollPtrFrameLayout;

public class GameCategoryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private GameCategoryFragment target;

  /**
   * These view references are kept only so unbind can remove the click listeners.
   */
  private View tvNotView;
  private View tvActView;
  private View tvPolicyView;
  private View tvOtherView;
  private View tvMoreView;

  @UiThread
  public GameCategoryFragment_ViewBinding(final GameCategoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException with the quoted description when the id
    // is absent or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CustomBanner.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", ScrollPtrFrameLayout.class);
    target.ivBannerBg = Utils.findRequiredViewAsType(source, R.id.iv_banner_bg, "field 'ivBannerBg'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HomeScrollView.class);
    View view;
    // The description names both the field and the method, so a missing tv_not is reported against
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_not, "field 'tvNot' and method 'onViewClicked'");
    target.tvNot = Utils.castView(view, R.id.tv_not, "field 'tvNot'", TextView.class);
    tvNotView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it,
    // across all such listeners, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_act, "field 'tvAct' and method 'onViewClicked'");
    target.tvAct = Utils.castView(view, R.id.tv_act, "field 'tvAct'", TextView.class);
    tvActView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy' and method 'onViewClicked'");
    target.tvPolicy = Utils.castView(view, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    tvPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_more has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    tvMoreView = view;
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
    GameCategoryFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multipleStatusView = null;
    target.banner = null;
    target.ptrLayout = null;
    target.ivBannerBg = null;
    target.scrollView = null;
    target.tvNot = null;
    target.tvAct = null;
    target.tvPolicy = null;
    target.tvOther = null;

    // Removing the listeners stops the views from referencing the fragment through them.
    tvNotView.setOnClickListener(null);
    tvNotView = null;
    tvActView.setOnClickListener(null);
    tvActView = null;
    tvPolicyView.setOnClickListener(null);
    tvPolicyView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
