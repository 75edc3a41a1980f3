/*
 * Copies five views from a fragment's inflated layout into fields of PlatformCategoryFragment, and
 * clears those fields again. The constructor looks each view up by id under source and casts it to
 * the field's type. ButterKnife's Utils throws if an id is missing or the view has another type,
 * so the layout must contain all five. unbind must follow construction exactly once.
 */
package com.eltator.gamebox.ui.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CustomBanner;
import com.eltator.gamebox.widget.ScrollPtrFrameLayout;

public class PlatformCategoryFragment_ViewBinding implements Unbinder {
  private PlatformCategoryFragment target;

  @UiThread
  public PlatformCategoryFragment_ViewBinding(PlatformCategoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CustomBanner.class);
    target.ivBannerBg = Utils.findRequiredViewAsType(source, R.id.iv_banner_bg, "field 'ivBannerBg'", ImageView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", ScrollPtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformCategoryFragment target = this.target;
    // A second unbind finds target already null and throws, so a double release is reported rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multipleStatusView = null;
    target.banner = null;
    target.ivBannerBg = null;
    target.ptrLayout = null;
  }
}
