/*
 * Connects an InformationEditorActivity to its layout through ButterKnife's Unbinder. The
 * constructor finds sixteen views under a root view and stores each one in a field of the
 * activity, and unbind sets each of those fields back to null. The activity's getUserProfileSuc
 * checks editorHeadPortrait for null, so a profile response arriving after unbind is ignored.
 */
package com.eltator.gamebox.ui.mine.Editor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.commonlib.commomwidget.CircleImageView;
import com.eltator.gamebox.R;

public class InformationEditorActivity_ViewBinding implements Unbinder {
  private InformationEditorActivity target;

  @UiThread
  public InformationEditorActivity_ViewBinding(InformationEditorActivity target) {
    // With no root given, ids are searched across the whole activity window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationEditorActivity_ViewBinding(InformationEditorActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or the view is not of
    // the given class; the quoted field name only appears in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.editorHeadPortrait = Utils.findRequiredViewAsType(source, R.id.editor_HeadPortrait, "field 'editorHeadPortrait'", CircleImageView.class);
    target.editorChangePortrait = Utils.findRequiredViewAsType(source, R.id.editor_changePortrait, "field 'editorChangePortrait'", LinearLayout.class);
    target.editorNick = Utils.findRequiredViewAsType(source, R.id.editor_nike, "field 'editorNick'", TextView.class);
    target.editorChangeNike = Utils.findRequiredViewAsType(source, R.id.editor_changeNike, "field 'editorChangeNike'", LinearLayout.class);
    target.editorSex = Utils.findRequiredViewAsType(source, R.id.editor_sex, "field 'editorSex'", TextView.class);
    target.editorChangeSex = Utils.findRequiredViewAsType(source, R.id.editor_changeSex, "field 'editorChangeSex'", LinearLayout.class);
    target.editorPhone = Utils.findRequiredViewAsType(source, R.id.editor_phone, "field 'editorPhone'", TextView.class);
    target.editorChangePhone = Utils.findRequiredViewAsType(source, R.id.editor_changePhone, "field 'editorChangePhone'", LinearLayout.class);
    target.editorChangePsw = Utils.findRequiredViewAsType(source, R.id.editor_changePsw, "field 'editorChangePsw'", LinearLayout.class);
    target.editorBinding = Utils.findRequiredViewAsType(source, R.id.editor_Binding, "field 'editorBinding'", TextView.class);
    target.editorChangeBinding = Utils.findRequiredViewAsType(source, R.id.editor_changeBinding, "field 'editorChangeBinding'", LinearLayout.class);
    // This row is found and bound even though the activity hides it with GONE in initListener.
    target.ll_vip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    target.mSettingPsw = Utils.findRequiredViewAsType(source, R.id.setting_psw, "field 'mSettingPsw'", TextView.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationEditorActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tcTopBarTitle = null;
    target.editorHeadPortrait = null;
    target.editorChangePortrait = null;
    target.editorNick = null;
    target.editorChangeNike = null;
    target.editorSex = null;
    target.editorChangeSex = null;
    target.editorPhone = null;
    target.editorChangePhone = null;
    target.editorChangePsw = null;
    target.editorBinding = null;
    target.editorChangeBinding = null;
    target.ll_vip = null;
    target.mSettingPsw = null;
    target.mSwitchButton = null;
  }
}
