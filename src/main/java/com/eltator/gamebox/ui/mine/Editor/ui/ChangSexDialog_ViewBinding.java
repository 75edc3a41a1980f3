/*
 * Fills the sex dialog's cancel, confirm, wheel and year-label fields from an inflated view, and
 * clears them on unbind.
 */
package com.eltator.gamebox.ui.mine.Editor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.WheelView;

public class ChangSexDialog_ViewBinding implements Unbinder {
  private ChangSexDialog target;

  @UiThread
  public ChangSexDialog_ViewBinding(ChangSexDialog target, View source) {
    this.target = target;

    target.changeSexCancel = Utils.findRequiredViewAsType(source, R.id.changeSex_cancel, "field 'changeSexCancel'", TextView.class);
    target.changeSexOk = Utils.findRequiredViewAsType(source, R.id.changeSex_ok, "field 'changeSexOk'", TextView.class);
    // The wheel is looked up as a WheelView. Each lookup throws if the id is missing or the view
    // has another type.
    target.changeSexWheelView = Utils.findRequiredViewAsType(source, R.id.changeSex_wheelView, "field 'changeSexWheelView'", WheelView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangSexDialog target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind throws here;
    // clearing the fields also drops the dialog's hold on its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeSexCancel = null;
    target.changeSexOk = null;
    target.changeSexWheelView = null;
    target.tvYear = null;
  }
}
