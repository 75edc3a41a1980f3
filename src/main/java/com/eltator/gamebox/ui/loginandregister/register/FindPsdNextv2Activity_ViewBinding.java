/*
 * Binds the three views of FindPsdNextv2Activity from a source view and routes clicks on
 * tvLoginNext to the activity's onClick through a debouncing listener. unbind clears those fields
 * and the listener again.
 */
package com.eltator.gamebox.ui.loginandregister.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CustomDelEditText;

public class FindPsdNextv2Activity_ViewBinding implements Unbinder {
  private FindPsdNextv2Activity target;

  private View view7f090591;

  @UiThread
  public FindPsdNextv2Activity_ViewBinding(FindPsdNextv2Activity target) {
    // Uses the window's decor view as the source, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPsdNextv2Activity_ViewBinding(final FindPsdNextv2Activity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", CustomDelEditText.class);
    view = Utils.findRequiredView(source, R.id.tvLoginNext, "field 'tvLoginNext' and method 'onClick'");
    target.tvLoginNext = Utils.castView(view, R.id.tvLoginNext, "field 'tvLoginNext'", TextView.class);
    // The clicked view is kept so that unbind can detach its listener later.
    view7f090591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPsdNextv2Activity target = this.target;
    // A second unbind call fails fast here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etUserName = null;
    target.tvLoginNext = null;

    // Clearing the listener drops the listener's reference to the activity.
    view7f090591.setOnClickListener(null);
    view7f090591 = null;
  }
}
