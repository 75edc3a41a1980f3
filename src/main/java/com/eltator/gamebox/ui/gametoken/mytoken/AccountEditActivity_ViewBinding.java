/*
 * Connects AccountEditActivity to its views: the constructor finds each required view, stores it
 * in the activity's matching field and attaches click listeners that forward to the activity's
 * handlers. The right title and add-account button go to onClick(View), and the back arrow goes to
 * onClick(). unbind reverses all of it and may run only once per binding.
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

public class AccountEditActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AccountEditActivity target;

  /**
   * Each viewNNN field keeps a clickable view so unbind can remove its listener.
   */
  private View view2131297601;

  private View view2131297720;

  private View view2131296860;

  @UiThread
  public AccountEditActivity_ViewBinding(AccountEditActivity target) {
    // Binds against the window's decor view, so every id is looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountEditActivity_ViewBinding(final AccountEditActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the view is absent or of the
    // wrong type.
    target.rcvAccountManager = Utils.findRequiredViewAsType(source, R.id.rcvAccountManager, "field 'rcvAccountManager'", RecyclerView.class);
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    // One lookup serves both the tvRightTitle field and its click handler; the view is kept in
    // view2131297720.
    view = Utils.findRequiredView(source, R.id.tvRightTitle, "field 'tvRightTitle' and method 'onClick'");
    target.tvRightTitle = Utils.castView(view, R.id.tvRightTitle, "field 'tvRightTitle'", TextView.class);
    view2131297720 = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add-account view is kept in view2131297601 and sends its clicks to the same
    // onClick(View) as the right title.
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
        // The back arrow calls the parameterless onClick(), which finishes the activity.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountEditActivity target = this.target;
    // A second call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields after unbind makes later access to them fail instead of
    // reaching old views.
    target.rcvAccountManager = null;
    target.tcTopBarTitle = null;
    target.tvRightTitle = null;
    target.tvAddAccount = null;
    target.ivBack = null;

    // Removing each listener stops the views from holding the activity through the anonymous
    // listeners.
    view2131297720.setOnClickListener(null);
    view2131297720 = null;
    view2131297601.setOnClickListener(null);
    view2131297601 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
  }
}
