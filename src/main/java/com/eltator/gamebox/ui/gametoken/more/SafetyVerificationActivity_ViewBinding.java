/*
 * Binds the verification screen's views and click handlers. The constructor looks up the phone
 * input, its container, the hint, the next button, the back icon and the title in the source view
 * and writes them into the activity's fields. Clicks on the next button and back icon are routed
 * to the activity's onClick. unbind clears each field, detaches both listeners and may run only
 * once.
 */
package com.eltator.gamebox.ui.gametoken.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

/**
 * @DESCRIPTION 安全验证
 */
public class SafetyVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind so a repeated call can be detected.
   */
  private SafetyVerificationActivity target;

  /**
   * References to the two clickable views, kept so unbind can remove their listeners.
   */
  private View view2131296323;
  private View view2131296860;

  /**
   * With no source given, the window's decor view is used as the root, so ids are searched across
   * the whole activity window.
   */
  @UiThread
  public SafetyVerificationActivity_ViewBinding(SafetyVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetyVerificationActivity_ViewBinding(final SafetyVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so layout mismatches
    // fail here.
    target.inputPhoneEt = Utils.findRequiredViewAsType(source, R.id.input_phone_et, "field 'inputPhoneEt'", EditText.class);
    target.inputPhoneLl = Utils.findRequiredViewAsType(source, R.id.input_phone_ll, "field 'inputPhoneLl'", LinearLayout.class);
    target.phoneHintTv = Utils.findRequiredViewAsType(source, R.id.phone_hint_tv, "field 'phoneHintTv'", TextView.class);
    // The button is found and then cast in two steps, so the same instance can be stored for the
    // listener.
    view = Utils.findRequiredView(source, R.id.act_next_btn, "field 'actNextBtn' and method 'onClick'");
    target.actNextBtn = Utils.castView(view, R.id.act_next_btn, "field 'actNextBtn'", Button.class);
    view2131296323 = view;
    // The debouncing listener drops rapid repeat taps, keeping a double tap from starting the next
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is bound without a click listener, so unbind only nulls its field.
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyVerificationActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPhoneEt = null;
    target.inputPhoneLl = null;
    target.phoneHintTv = null;
    target.actNextBtn = null;
    target.ivBack = null;
    target.tcTopBarTitle = null;

    // Detaching the listeners stops the views from holding the activity after unbinding.
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
  }
}
