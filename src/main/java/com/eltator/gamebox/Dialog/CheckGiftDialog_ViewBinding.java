/*
 * Binds CheckGiftDialog's five annotated view fields from its layout and sends clicks on the
 * receive text and the close image to CheckGiftDialog.onClick. The constructor throws
 * IllegalStateException, naming the field, when a required id is missing. The title, consume text
 * and card view are bound without any listener. unbind nulls the fields, detaches both listeners
 * and refuses a second call.
 */
package com.eltator.gamebox.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class CheckGiftDialog_ViewBinding implements Unbinder {
  private CheckGiftDialog target;

  /**
   * The clicked views are held here so unbind can remove their listeners after the target's fields
   * are nulled.
   */
  private View textReceiveClickView;

  private View imageDismissClickView;

  @UiThread
  public CheckGiftDialog_ViewBinding(final CheckGiftDialog target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextConsume = Utils.findRequiredViewAsType(source, R.id.text_consume, "field 'mTextConsume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_receive, "field 'mTextReceive' and method 'onClick'");
    target.mTextReceive = Utils.castView(view, R.id.text_receive, "field 'mTextReceive'", TextView.class);
    textReceiveClickView = view;
    // Debounced, so a rapid second tap on receive does not run onClick, with its copy and dismiss,
    // a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.image_dismiss, "field 'mImageDismiss' and method 'onClick'");
    target.mImageDismiss = Utils.castView(view, R.id.image_dismiss, "field 'mImageDismiss'", ImageView.class);
    imageDismissClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckGiftDialog target = this.target;
    // target doubles as the bound flag: once unbind nulls it, any later call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextConsume = null;
    target.mTextReceive = null;
    target.mCardView = null;
    target.mImageDismiss = null;

    textReceiveClickView.setOnClickListener(null);
    textReceiveClickView = null;
    imageDismissClickView.setOnClickListener(null);
    imageDismissClickView = null;
  }
}
