/*
 * Looks up the back icon, title, two password fields and confirm button of SettingPswActivity by
 * ID in the window and assigns them to its fields. unbind sets them back to null and throws if it
 * is called a second time.
 */
package com.eltator.gamebox.ui.mine.Editor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CustomDelEditText;

public class SettingPswActivity_ViewBinding implements Unbinder {
  private SettingPswActivity target;

  @UiThread
  public SettingPswActivity_ViewBinding(SettingPswActivity target) {
    // Searches from the decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPswActivity_ViewBinding(SettingPswActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its ID is absent or the view is not of the given class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.SettingPsw1 = Utils.findRequiredViewAsType(source, R.id.SettingPsw_1, "field 'SettingPsw1'", CustomDelEditText.class);
    target.SettingPsw2 = Utils.findRequiredViewAsType(source, R.id.SettingPsw_2, "field 'SettingPsw2'", CustomDelEditText.class);
    target.SettingPswOk = Utils.findRequiredViewAsType(source, R.id.SettingPsw_ok, "field 'SettingPswOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPswActivity target = this.target;
    // target is cleared before the fields, so a repeated call fails here instead of nulling fields
    // on an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tcTopBarTitle = null;
    target.SettingPsw1 = null;
    target.SettingPsw2 = null;
    target.SettingPswOk = null;
  }
}
