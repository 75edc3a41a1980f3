/*
 * ButterKnife binder for the information screen: the constructor finds the two required text views
 * in the source view and writes them into the activity's fields, and unbind sets those fields back
 * to null. The one-argument constructor uses the window's decor view as the source.
 */
package com.eltator.gamebox.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class EltaTorInformationActivity_ViewBinding implements Unbinder {
  private EltaTorInformationActivity target;

  @UiThread
  public EltaTorInformationActivity_ViewBinding(EltaTorInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EltaTorInformationActivity_ViewBinding(EltaTorInformationActivity target, View source) {
    this.target = target;

    target.mTitleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'mTitleRightTv'", TextView.class);
    target.mTcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'mTcTopBarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EltaTorInformationActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleRightTv = null;
    target.mTcTopBarTitle = null;
  }
}
