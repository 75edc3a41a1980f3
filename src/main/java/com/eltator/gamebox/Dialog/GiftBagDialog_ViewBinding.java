/*
 * Wires a GiftBagDialog to its inflated view. It assigns the title, content, consume and receive
 * TextViews, sends clicks from the receive button and from the dismiss image to onClick, and keeps
 * both clicked views so unbind can remove their listeners. unbind nulls every field it set and may
 * run only once.
 */
package com.eltator.gamebox.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class GiftBagDialog_ViewBinding implements Unbinder {
  private GiftBagDialog target;

  private View view2131297541;

  private View view2131296773;

  @UiThread
  public GiftBagDialog_ViewBinding(GiftBagDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not a TextView, so a layout missing
    // one of these fails at bind time.
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
    target.text_consume = Utils.findRequiredViewAsType(source, R.id.text_consume, "field 'text_consume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_receive, "field 'text_receive' and method 'onClick'");
    target.text_receive = Utils.castView(view, R.id.text_receive, "field 'text_receive'", TextView.class);
    view2131297541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The dismiss image is only clickable and has no field, so only this binding holds its view.
    view = Utils.findRequiredView(source, R.id.image_dismiss, "method 'onClick'");
    view2131296773 = view;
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
    GiftBagDialog target = this.target;
    // target is cleared on the first unbind, so a second one throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_title = null;
    target.text_content = null;
    target.text_consume = null;
    target.text_receive = null;

    // Clearing the listeners stops the views from calling back into a dialog that is no longer
    // bound.
    view2131297541.setOnClickListener(null);
    view2131297541 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
  }
}
