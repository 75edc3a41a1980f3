/*
 * Connects LoginBindDialog's annotated fields and its click handler to views in a given layout for
 * ButterKnife, and undoes that on unbind. The constructor looks up each required view by id, keeps
 * the two clickable ones, and sends their clicks through a DebouncingOnClickListener to the
 * dialog's single onClick. unbind clears the dialog's fields, removes both listeners and drops
 * every reference. It may succeed only once per instance.
 */
package com.eltator.gamebox.ui.gametoken.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class LoginBindDialog_ViewBinding implements Unbinder {
  private LoginBindDialog target;

  /**
   * Kept only so unbind can take the click listener back off lift_bottom_tv; the field below does
   * the same for right_bottom_tv.
   */
  private View view2131296989;

  private View view2131297300;

  @UiThread
  public LoginBindDialog_ViewBinding(LoginBindDialog target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is not in the layout or the view has another type.
    target.unbindAppTv = Utils.findRequiredViewAsType(source, R.id.unbind_app_tv, "field 'unbindAppTv'", TextView.class);
    target.tvLoginhint = Utils.findRequiredViewAsType(source, R.id.tvLoginhint, "field 'tvLoginhint'", TextView.class);
    // The lookup and the cast are separate steps, so the same view both fills the field and gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.lift_bottom_tv, "field 'liftBottomTv' and method 'onClick'");
    target.liftBottomTv = Utils.castView(view, R.id.lift_bottom_tv, "field 'liftBottomTv'", TextView.class);
    view2131296989 = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not start
    // verification twice. Both buttons call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_bottom_tv, "field 'rightBottomTv' and method 'onClick'");
    target.rightBottomTv = Utils.castView(view, R.id.right_bottom_tv, "field 'rightBottomTv'", TextView.class);
    view2131297300 = view;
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
    LoginBindDialog target = this.target;
    // A second call throws instead of silently clearing state that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unbindAppTv = null;
    target.tvLoginhint = null;
    target.liftBottomTv = null;
    target.rightBottomTv = null;

    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
  }
}
