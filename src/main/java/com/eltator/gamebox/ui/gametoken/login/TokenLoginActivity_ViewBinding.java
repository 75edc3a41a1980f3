/*
 * Connects TokenLoginActivity's annotated fields and its click handler to its layout for
 * ButterKnife. Three views (back, confirm and no-bind) are looked up, kept, and given debouncing
 * listeners that call the activity's onClick. The title, both inputs and the password row are only
 * looked up and assigned. unbind reverses this once: it nulls the activity's fields, removes the
 * three listeners and drops its own references.
 */
package com.eltator.gamebox.ui.gametoken.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CustomDelEditText;

public class TokenLoginActivity_ViewBinding implements Unbinder {
  private TokenLoginActivity target;

  /**
   * Holds the back button so unbind can remove its listener. The next two fields do the same for
   * the confirm and no-bind views.
   */
  private View view2131296860;

  private View view2131297682;

  private View view2131297697;

  /**
   * Binds against the window's decor view, so it can only find the views after the activity's
   * layout has been set.
   */
  @UiThread
  public TokenLoginActivity_ViewBinding(TokenLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TokenLoginActivity_ViewBinding(TokenLoginActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first, so the same reference serves the cast field, the kept field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler use the single-step typed lookup.
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.etTokenAccount = Utils.findRequiredViewAsType(source, R.id.etTokenAccount, "field 'etTokenAccount'", CustomDelEditText.class);
    target.etTokenPsd = Utils.findRequiredViewAsType(source, R.id.etTokenPsd, "field 'etTokenPsd'", CustomDelEditText.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.llPassword, "field 'llPassword'", LinearLayout.class);
    // The confirm button's listener fires only when the view is enabled, which the activity's text
    // watcher controls.
    view = Utils.findRequiredView(source, R.id.tvLoginOk, "field 'tvLoginOk' and method 'onClick'");
    target.tvLoginOk = Utils.castView(view, R.id.tvLoginOk, "field 'tvLoginOk'", TextView.class);
    view2131297682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last bound view. A missing tvNoBind in the layout throws here, after the earlier views have
    // already been wired.
    view = Utils.findRequiredView(source, R.id.tvNoBind, "field 'tvNoBind' and method 'onClick'");
    target.tvNoBind = Utils.castView(view, R.id.tvNoBind, "field 'tvNoBind'", TextView.class);
    view2131297697 = view;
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
    TokenLoginActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tcTopBarTitle = null;
    target.etTokenAccount = null;
    target.etTokenPsd = null;
    target.llPassword = null;
    target.tvLoginOk = null;
    target.tvNoBind = null;

    // Listeners are removed after the activity's fields are cleared, using the references kept
    // here.
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131297682.setOnClickListener(null);
    view2131297682 = null;
    view2131297697.setOnClickListener(null);
    view2131297697 = null;
  }
}
