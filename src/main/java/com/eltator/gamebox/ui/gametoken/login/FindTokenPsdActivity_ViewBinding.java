/*
 * Connects FindTokenPsdActivity's twelve fields to views found by id under a root view, which
 * defaults to the window's decor view, and forwards taps on the back and next views to onClick.
 * unbind nulls all twelve fields, detaches the two listeners and may run only once.
 */
package com.eltator.gamebox.ui.gametoken.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CountDownTimerButton;
import com.eltator.gamebox.widget.CustomDelEditText;

public class FindTokenPsdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a repeated call.
   */
  private FindTokenPsdActivity target;

  /**
   * Held only so unbind can remove this view's listener; btnNextView serves the same purpose.
   */
  private View ivBackView;

  private View btnNextView;

  @UiThread
  public FindTokenPsdActivity_ViewBinding(FindTokenPsdActivity target) {
    // Uses the decor view so that lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindTokenPsdActivity_ViewBinding(final FindTokenPsdActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced so that rapid repeat taps are filtered before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.etTokenAccount = Utils.findRequiredViewAsType(source, R.id.etTokenAccount, "field 'etTokenAccount'", CustomDelEditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.etPhoneCode, "field 'etPhoneCode'", CustomDelEditText.class);
    // These two fields are declared as View, so the found views are assigned without a cast.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    target.vh = Utils.findRequiredView(source, R.id.vh, "field 'vh'");
    // Bound without a listener, unlike the same id on the bind screen.
    target.btnCountDownTime = Utils.findRequiredViewAsType(source, R.id.btnCountDownTime, "field 'btnCountDownTime'", CountDownTimerButton.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.llPassword, "field 'llPassword'", ConstraintLayout.class);
    target.etTokenPsd = Utils.findRequiredViewAsType(source, R.id.etTokenPsd, "field 'etTokenPsd'", CustomDelEditText.class);
    target.llSetPassword = Utils.findRequiredViewAsType(source, R.id.llSetPassword, "field 'llSetPassword'", LinearLayout.class);
    target.tvHintText = Utils.findRequiredViewAsType(source, R.id.tvHintText, "field 'tvHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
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
    FindTokenPsdActivity target = this.target;
    // A second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tcTopBarTitle = null;
    target.etTokenAccount = null;
    target.etPhoneCode = null;
    target.v = null;
    target.vh = null;
    target.btnCountDownTime = null;
    target.llPassword = null;
    target.etTokenPsd = null;
    target.llSetPassword = null;
    target.tvHintText = null;
    target.btnNext = null;

    // Listeners are detached so the views no longer hold a path back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
