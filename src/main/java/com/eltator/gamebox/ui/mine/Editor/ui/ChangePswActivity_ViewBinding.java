/*
 * Connects a ChangePswActivity to its layout through ButterKnife's Unbinder. The constructor finds
 * six views under a root view and stores each one in a field of the activity, and unbind clears
 * those fields again; each binding can be unbound once.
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

public class ChangePswActivity_ViewBinding implements Unbinder {
  private ChangePswActivity target;

  @UiThread
  public ChangePswActivity_ViewBinding(ChangePswActivity target) {
    // With no root given, the window's decor view is used, so every id is searched across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePswActivity_ViewBinding(ChangePswActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type;
    // the quoted field name is only used in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.changePswOk = Utils.findRequiredViewAsType(source, R.id.changePsw_ok, "field 'changePswOk'", TextView.class);
    target.changePswOld = Utils.findRequiredViewAsType(source, R.id.changePsw_old, "field 'changePswOld'", CustomDelEditText.class);
    target.changePswNewsOne = Utils.findRequiredViewAsType(source, R.id.changePsw_news_one, "field 'changePswNewsOne'", CustomDelEditText.class);
    target.changePswNewsTwo = Utils.findRequiredViewAsType(source, R.id.changePsw_news_two, "field 'changePswNewsTwo'", CustomDelEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePswActivity target = this.target;
    // Clearing target before the fields are nulled means a second unbind call fails here and does
    // not touch the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tcTopBarTitle = null;
    target.changePswOk = null;
    target.changePswOld = null;
    target.changePswNewsOne = null;
    target.changePswNewsTwo = null;
  }
}
