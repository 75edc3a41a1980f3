/*
 * Connects ValidatePhoneNumActivity's view fields to layout views by id and routes clicks on four
 * of them to its onClick. The constructor finds each id under the given root, casts it to the
 * field's type, and attaches a debouncing click listener to ivBack, tcTopBarTitle,
 * btnCountDownTime and tvLoginOk. Those four views are also kept here so unbind can detach their
 * listeners after clearing the activity's fields. unbind may run only once per binding.
 */
package com.eltator.gamebox.ui.gametoken.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CountDownTimerButton;
import com.eltator.gamebox.widget.CustomDelEditText;

public class ValidatePhoneNumActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the binding as already
   * cleared.
   */
  private ValidatePhoneNumActivity target;

  /**
   * Held separately from the activity's field so the listener can still be removed after that
   * field is nulled.
   */
  private View ivBackView;

  private View tcTopBarTitleView;

  private View btnCountDownTimeView;

  private View tvLoginOkView;

  @UiThread
  public ValidatePhoneNumActivity_ViewBinding(ValidatePhoneNumActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidatePhoneNumActivity_ViewBinding(final ValidatePhoneNumActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the id is absent, rather than leaving
    // the field null.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Repeat clicks in quick succession are dropped, so a double tap on any of these views
    // produces a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle' and method 'onClick'");
    target.tcTopBarTitle = Utils.castView(view, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    tcTopBarTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call and need no kept reference.
    target.ivRightTitle = Utils.findRequiredViewAsType(source, R.id.ivRightTitle, "field 'ivRightTitle'", ImageView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tvRightTitle, "field 'tvRightTitle'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", TextView.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.llUserName, "field 'llUserName'", LinearLayout.class);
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
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.llPassword, "field 'llPassword'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLoginOk, "field 'tvLoginOk' and method 'onClick'");
    target.tvLoginOk = Utils.castView(view, R.id.tvLoginOk, "field 'tvLoginOk'", TextView.class);
    tvLoginOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhoneLogin = Utils.findRequiredViewAsType(source, R.id.tvPhoneLogin, "field 'tvPhoneLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidatePhoneNumActivity target = this.target;
    // A second unbind throws here instead of clearing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.ivBack = null;
    target.tcTopBarTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.etUserName = null;
    target.llUserName = null;
    target.etPhoneCode = null;
    target.btnCountDownTime = null;
    target.llPassword = null;
    target.tvLoginOk = null;
    target.tvPhoneLogin = null;

    // Each listener captures the activity, so it is detached before the view reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tcTopBarTitleView.setOnClickListener(null);
    tcTopBarTitleView = null;
    btnCountDownTimeView.setOnClickListener(null);
    btnCountDownTimeView = null;
    tvLoginOkView.setOnClickListener(null);
    tvLoginOkView = null;
  }
}
