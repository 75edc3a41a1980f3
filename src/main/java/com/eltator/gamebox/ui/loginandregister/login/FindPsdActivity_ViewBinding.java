/*
 * Connects FindPsdActivity's title and account fields to views in a given root and routes clicks
 * on tvFinfPsd, tvForgetPsd and tvLoginOkNext to onViewClicked through DebouncingOnClickListener.
 * The three View fields keep those views so unbind can detach their listeners. unbind also nulls
 * the activity's fields.
 */
package com.eltator.gamebox.ui.loginandregister.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CustomDelEditText;

public class FindPsdActivity_ViewBinding implements Unbinder {
  private FindPsdActivity target;

  private View view2131297641;

  private View view2131297645;

  private View view2131297683;

  @UiThread
  public FindPsdActivity_ViewBinding(FindPsdActivity target) {
    // Uses the window's decor view, so the layout must already be set. findRequiredView throws if
    // any id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPsdActivity_ViewBinding(final FindPsdActivity target, View source) {
    this.target = target;

    View view;
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", CustomDelEditText.class);
    // These three views have only a click handler and no activity field, so they are kept only in
    // this binding's fields.
    view = Utils.findRequiredView(source, R.id.tvFinfPsd, "method 'onViewClicked'");
    view2131297641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPsd, "method 'onViewClicked'");
    view2131297645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginOkNext, "method 'onViewClicked'");
    view2131297683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPsdActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tcTopBarTitle = null;
    target.etAccount = null;

    // Listeners are removed before the references are dropped, so the views stop calling the
    // activity after unbinding.
    view2131297641.setOnClickListener(null);
    view2131297641 = null;
    view2131297645.setOnClickListener(null);
    view2131297645 = null;
    view2131297683.setOnClickListener(null);
    view2131297683 = null;
  }
}
