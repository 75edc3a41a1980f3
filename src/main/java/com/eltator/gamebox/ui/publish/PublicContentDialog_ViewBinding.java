/*
 * Binds the dialog's three image views from an inflated layout and routes their clicks to the
 * dialog's onClick, and unbind reverses this. For each view the constructor looks it up as
 * required, casts it into the matching dialog field, keeps the view in a private field and
 * attaches a debouncing listener. unbind may run only once: it clears the target first, so a
 * second call throws, then nulls the dialog fields and detaches each listener.
 */
package com.eltator.gamebox.ui.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class PublicContentDialog_ViewBinding implements Unbinder {
  private PublicContentDialog target;

  private View view2131296890;

  private View view2131296891;

  private View view2131296862;

  @UiThread
  public PublicContentDialog_ViewBinding(final PublicContentDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivPublicTalk, "field 'ivPublicTalk' and method 'onClick'");
    target.ivPublicTalk = Utils.castView(view, R.id.ivPublicTalk, "field 'ivPublicTalk'", ImageView.class);
    view2131296890 = view;
    // A debouncing listener drops a repeat click that arrives right after one it has already
    // handled before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPublicVideo, "field 'ivPublicVideo' and method 'onClick'");
    target.ivPublicVideo = Utils.castView(view, R.id.ivPublicVideo, "field 'ivPublicVideo'", ImageView.class);
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicContentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPublicTalk = null;
    target.ivPublicVideo = null;
    target.ivCancel = null;

    // The views are kept only so their listeners can be removed here, which drops the references
    // to the dialog held by the anonymous listeners.
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
  }
}
