/*
 * Resolves the six views of the phone-binding screen into the activity's fields and releases them
 * on unbind. The one-argument constructor searches the activity window's decor view, so it must
 * run after the content view is set. The two-argument form accepts any root view that contains the
 * ids.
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

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another type, and the message
    // names the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.changePhoneEdtPhone = Utils.findRequiredViewAsType(source, R.id.changePhone_edtPhone, "field 'changePhoneEdtPhone'", CustomDelEditText.class);
    target.changePhoneEdtCode = Utils.findRequiredViewAsType(source, R.id.changePhone_edtCode, "field 'changePhoneEdtCode'", CustomDelEditText.class);
    target.changePhoneSendCode = Utils.findRequiredViewAsType(source, R.id.changePhone_SendCode, "field 'changePhoneSendCode'", TextView.class);
    target.changePhoneBtnBind = Utils.findRequiredViewAsType(source, R.id.changePhone_btn_Bind, "field 'changePhoneBtnBind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // Because target is cleared first, a repeated unbind fails here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tcTopBarTitle = null;
    target.changePhoneEdtPhone = null;
    target.changePhoneEdtCode = null;
    target.changePhoneSendCode = null;
    target.changePhoneBtnBind = null;
  }
}
