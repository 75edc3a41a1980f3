/*
 * Fills ChangDateDialog's four annotated view fields from its layout and nulls them again on
 * unbind. If an id is missing, it fails with an IllegalStateException naming the field. It
 * attaches no click listeners, since the dialog sets its own in initView.
 */
package com.eltator.gamebox.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.WheelView;

public class ChangDateDialog_ViewBinding implements Unbinder {
  private ChangDateDialog target;

  @UiThread
  public ChangDateDialog_ViewBinding(ChangDateDialog target, View source) {
    this.target = target;

    target.changeSexCancel = Utils.findRequiredViewAsType(source, R.id.changeSex_cancel, "field 'changeSexCancel'", TextView.class);
    target.changeSexOk = Utils.findRequiredViewAsType(source, R.id.changeSex_ok, "field 'changeSexOk'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    target.changeSexWheelView = Utils.findRequiredViewAsType(source, R.id.changeSex_wheelView, "field 'changeSexWheelView'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangDateDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeSexCancel = null;
    target.changeSexOk = null;
    target.tvYear = null;
    target.changeSexWheelView = null;
  }
}
