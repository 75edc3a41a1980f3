/*
 * Binds the three text fields of SettingPhoneActivity by ID and routes clicks on the phone and
 * password rows to its onClick. It keeps those two row views so that unbind can detach their
 * listeners. A second unbind throws, because the first call clears the target.
 */
package com.eltator.gamebox.ui.mine.Editor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class SettingPhoneActivity_ViewBinding implements Unbinder {
  private SettingPhoneActivity target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View changePswView;
  private View changePhoneView;

  @UiThread
  public SettingPhoneActivity_ViewBinding(SettingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPhoneActivity_ViewBinding(final SettingPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.mSettingPsw = Utils.findRequiredViewAsType(source, R.id.setting_psw, "field 'mSettingPsw'", TextView.class);
    target.editorPhone = Utils.findRequiredViewAsType(source, R.id.editor_phone, "field 'editorPhone'", TextView.class);
    // The string names the handler in the error thrown if the row is missing from the layout.
    view = Utils.findRequiredView(source, R.id.editor_changePsw, "method 'onClick'");
    changePswView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a fast double
    // tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editor_changePhone, "method 'onClick'");
    changePhoneView = view;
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
    SettingPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tcTopBarTitle = null;
    target.mSettingPsw = null;
    target.editorPhone = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    changePswView.setOnClickListener(null);
    changePswView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
  }
}
