/*
 * Connects MedalDetailsDialog's layout to its fields and click handler. The constructor looks up
 * each required view in the source view, assigns the typed ones to the dialog's fields and keeps
 * the two clickable views so unbind can detach them. Both clicks go to the dialog's single
 * onClick, which branches on the view id. unbind clears everything and may run only once.
 */
package com.eltator.gamebox.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class MedalDetailsDialog_ViewBinding implements Unbinder {
  private MedalDetailsDialog target;

  private View tvWearView;
  private View imageDismissView;

  @UiThread
  public MedalDetailsDialog_ViewBinding(final MedalDetailsDialog target, View source) {
    this.target = target;

    View view;
    target.imMedal = Utils.findRequiredViewAsType(source, R.id.imMedal, "field 'imMedal'", ImageView.class);
    target.tvMedalName = Utils.findRequiredViewAsType(source, R.id.tvMedalName, "field 'tvMedalName'", TextView.class);
    // tvWear is both a field and a click target, so it is fetched once untyped, then cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvWear, "field 'tvWear' and method 'onClick'");
    target.tvWear = Utils.castView(view, R.id.tvWear, "field 'tvWear'", TextView.class);
    tvWearView = view;
    // The debouncing listener drops repeated clicks in quick succession, which keeps a double tap
    // from sending two wear requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvNoGet = Utils.findRequiredViewAsType(source, R.id.tvNoGet, "field 'tvNoGet'", TextView.class);
    // The close icon has no field; it is kept only so its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.image_dismiss, "method 'onClick'");
    imageDismissView = view;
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
    MedalDetailsDialog target = this.target;
    // A second unbind throws instead of silently succeeding, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imMedal = null;
    target.tvMedalName = null;
    target.tvWear = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvNoGet = null;

    tvWearView.setOnClickListener(null);
    tvWearView = null;
    imageDismissView.setOnClickListener(null);
    imageDismissView = null;
  }
}
