/*
 * Connects BindAppActivity's fields to views looked up by id under a root view, which defaults to
 * the window's decor view, and routes taps on the back, countdown and confirm views to the
 * activity's onClick. The three clickable views are also kept here so that unbind can detach their
 * listeners. unbind then nulls every field and may run only once.
 */
package com.eltator.gamebox.ui.gametoken.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CountDownTimerButton;
import com.eltator.gamebox.widget.CustomDelEditText;

public class BindAppActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private BindAppActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the next two fields serve the
   * same purpose.
   */
  private View ivBackView;

  private View btnCountDownTimeView;

  private View tvLoginOkView;

  @UiThread
  public BindAppActivity_ViewBinding(BindAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAppActivity_ViewBinding(final BindAppActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, using this description in the message, so a
    // layout without the view fails at bind time.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters rapid repeated taps before forwarding them to the activity's
    // single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", TextView.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.etPhoneCode, "field 'etPhoneCode'", CustomDelEditText.class);
    view = Utils.findRequiredView(source, R.id.btnCountDownTime, "field 'btnCountDownTime' and method 'onClick'");
    target.btnCountDownTime = Utils.castView(view, R.id.btnCountDownTime, "field 'btnCountDownTime'", CountDownTimerButton.class);
    btnCountDownTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginOk, "field 'tvLoginOk' and method 'onClick'");
    target.tvLoginOk = Utils.castView(view, R.id.tvLoginOk, "field 'tvLoginOk'", TextView.class);
    tvLoginOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvPhoneLogin is bound but gets no listener here.
    target.tvPhoneLogin = Utils.findRequiredViewAsType(source, R.id.tvPhoneLogin, "field 'tvPhoneLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAppActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tcTopBarTitle = null;
    target.etUserName = null;
    target.etPhoneCode = null;
    target.btnCountDownTime = null;
    target.tvLoginOk = null;
    target.tvPhoneLogin = null;

    // Listeners are removed so the views stop holding the activity through them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCountDownTimeView.setOnClickListener(null);
    btnCountDownTimeView = null;
    tvLoginOkView.setOnClickListener(null);
    tvLoginOkView = null;
  }
}
