/*
 * Binds the menu fragment's three text views. The constructor finds each one in the source view,
 * which is the fragment's inflated layout, writes it into the fragment's field and routes its
 * clicks to the fragment's onClick. unbind nulls the three fields, detaches the three listeners
 * and rejects a second call.
 */
package com.eltator.gamebox.ui.gametoken.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class TokenMoreFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private TokenMoreFragment target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View view2131297602;
  private View view2131297616;
  private View view2131297663;

  /**
   * Unlike the activity binding, there is no single-argument constructor, so the caller must pass
   * the fragment's inflated root view.
   */
  @UiThread
  public TokenMoreFragment_ViewBinding(final TokenMoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tvAdjustTime, "field 'tvAdjustTime' and method 'onClick'");
    target.tvAdjustTime = Utils.castView(view, R.id.tvAdjustTime, "field 'tvAdjustTime'", TextView.class);
    view2131297602 = view;
    // The debouncing listener drops rapid repeat taps, so one double tap opens a screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheakSerialNumber, "field 'tvCheakSerialNumber' and method 'onClick'");
    target.tvCheakSerialNumber = Utils.castView(view, R.id.tvCheakSerialNumber, "field 'tvCheakSerialNumber'", TextView.class);
    view2131297616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHelp, "field 'tvHelp' and method 'onClick'");
    target.tvHelp = Utils.castView(view, R.id.tvHelp, "field 'tvHelp'", TextView.class);
    view2131297663 = view;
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
    TokenMoreFragment target = this.target;
    // A repeated unbind throws rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdjustTime = null;
    target.tvCheakSerialNumber = null;
    target.tvHelp = null;

    // Removing each listener stops the views from keeping the fragment reachable once it is
    // unbound.
    view2131297602.setOnClickListener(null);
    view2131297602 = null;
    view2131297616.setOnClickListener(null);
    view2131297616 = null;
    view2131297663.setOnClickListener(null);
    view2131297663 = null;
  }
}
