/*
 * Connects AccountManagerActivity to its views: the constructor finds each required view, assigns
 * it to the activity's field and attaches click listeners. The right title and add-account button
 * forward to onClick(View), and the back arrow forwards to onClick(). unbind clears those fields
 * and listeners and throws if called a second time.
 */
package com.eltator.gamebox.ui.gametoken.mytoken;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class AccountManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it and checks it to reject a repeat call.
   */
  private AccountManagerActivity target;

  /**
   * The three viewNNN fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131297601;

  private View view2131297720;

  private View view2131296860;

  @UiThread
  public AccountManagerActivity_ViewBinding(AccountManagerActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the field name in the message when the view is missing or has
    // another type.
    target.rcvAccountManager = Utils.findRequiredViewAsType(source, R.id.rcvAccountManager, "field 'rcvAccountManager'", RecyclerView.class);
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    // The right title is looked up once, used for both the field and the click listener, and kept
    // in view2131297720.
    view = Utils.findRequiredView(source, R.id.tvRightTitle, "field 'tvRightTitle' and method 'onClick'");
    target.tvRightTitle = Utils.castView(view, R.id.tvRightTitle, "field 'tvRightTitle'", TextView.class);
    view2131297720 = view;
    // The debouncing listener ignores a click that follows an accepted one too closely, so one tap
    // opens the edit screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add-account view goes into view2131297601 and shares the onClick(View) handler.
    view = Utils.findRequiredView(source, R.id.tvAddAccount, "field 'tvAddAccount' and method 'onClick'");
    target.tvAddAccount = Utils.castView(view, R.id.tvAddAccount, "field 'tvAddAccount'", TextView.class);
    view2131297601 = view;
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
        // Back arrow clicks go to the parameterless onClick(), which finishes the screen.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagerActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that runs later cannot touch the
    // unbound views.
    target.rcvAccountManager = null;
    target.tcTopBarTitle = null;
    target.tvRightTitle = null;
    target.tvAddAccount = null;
    target.ivBack = null;

    // Each stored view loses its listener, so it no longer refers to the activity.
    view2131297720.setOnClickListener(null);
    view2131297720 = null;
    view2131297601.setOnClickListener(null);
    view2131297601 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
  }
}
