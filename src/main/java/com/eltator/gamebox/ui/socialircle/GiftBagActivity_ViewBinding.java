/*
 * Connects GiftBagActivity's view fields to views found by id under a root view. It also routes
 * taps on giftBag_btn to the activity's onClick. unbind reverses both steps, nulling every field
 * and removing the click listener. A second unbind throws.
 */
package com.eltator.gamebox.ui.socialircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltator.gamebox.R;

public class GiftBagActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private GiftBagActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View giftBagBtnView;

  @UiThread
  public GiftBagActivity_ViewBinding(GiftBagActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftBagActivity_ViewBinding(final GiftBagActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has a different type. The quoted
    // text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    // A single lookup serves both the field and the click binding, as the combined description
    // shows.
    view = Utils.findRequiredView(source, R.id.giftBag_btn, "field 'giftBagBtn' and method 'onClick'");
    target.giftBagBtn = Utils.castView(view, R.id.giftBag_btn, "field 'giftBagBtn'", TextView.class);
    giftBagBtnView = view;
    // DebouncingOnClickListener lets one tap through and ignores further taps until that click is
    // done, which keeps onClick from opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.text_title = Utils.findRequiredViewAsType(source, R.id.textView50, "field 'text_title'", TextView.class);
    target.text_level = Utils.findRequiredViewAsType(source, R.id.textView51, "field 'text_level'", TextView.class);
    target.text_consume = Utils.findRequiredViewAsType(source, R.id.textView52, "field 'text_consume'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.ivGiftBagImg, "field 'icon'", ImageView.class);
    target.text_script = Utils.findRequiredViewAsType(source, R.id.text_script, "field 'text_script'", TextView.class);
    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
    target.text_area = Utils.findRequiredViewAsType(source, R.id.text_area, "field 'text_area'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.text_method = Utils.findRequiredViewAsType(source, R.id.text_method, "field 'text_method'", TextView.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.MultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftBagActivity target = this.target;
    // This check makes a second unbind fail instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tcTopBarTitle = null;
    target.giftBagBtn = null;
    target.text_title = null;
    target.text_level = null;
    target.text_consume = null;
    target.icon = null;
    target.text_script = null;
    target.text_content = null;
    target.text_area = null;
    target.text_time = null;
    target.text_method = null;
    target.mMultipleStatusView = null;

    // Removing the listener ends the button's reference to the activity through the anonymous
    // listener.
    giftBagBtnView.setOnClickListener(null);
    giftBagBtnView = null;
  }
}
