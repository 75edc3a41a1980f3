/*
 * Binds the phone-code login screen's views into the activity's fields, and sends clicks on the
 * back, next and scheme views to the activity's single onClick handler. The constructor looks up
 * each view by id under the given root and fails at once if one is missing. It keeps the three
 * clickable views so that unbind can detach their listeners. unbind then clears every field and
 * may run only once per binding.
 */
package com.eltator.gamebox.ui.loginandregister.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class PhoneCodeLoginv2Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private PhoneCodeLoginv2Activity target;

  /**
   * These three view references exist only so unbind can remove their click listeners.
   */
  private View ivBackView;
  private View tvLoginNextView;
  private View tvSchemeView;

  @UiThread
  public PhoneCodeLoginv2Activity_ViewBinding(PhoneCodeLoginv2Activity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneCodeLoginv2Activity_ViewBinding(final PhoneCodeLoginv2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in its message, so
    // a layout without this view fails here and not later.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending,
    // then forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvLoginNext, "field 'tvLoginNext' and method 'onClick'");
    target.tvLoginNext = Utils.castView(view, R.id.tvLoginNext, "field 'tvLoginNext'", TextView.class);
    tvLoginNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvScheme, "field 'tvScheme' and method 'onClick'");
    target.tvScheme = Utils.castView(view, R.id.tvScheme, "field 'tvScheme'", TextView.class);
    tvSchemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llScheme = Utils.findRequiredViewAsType(source, R.id.llScheme, "field 'llScheme'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneCodeLoginv2Activity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etUserName = null;
    target.tvLoginNext = null;
    target.tvLogin = null;
    target.tvScheme = null;
    target.llScheme = null;

    // Listeners are removed so the views kept here no longer reach the activity through them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLoginNextView.setOnClickListener(null);
    tvLoginNextView = null;
    tvSchemeView.setOnClickListener(null);
    tvSchemeView = null;
  }
}
