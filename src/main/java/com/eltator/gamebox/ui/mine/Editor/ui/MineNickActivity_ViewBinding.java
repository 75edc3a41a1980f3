/*
 * Connects the five annotated view fields of MineNickActivity to the views with matching IDs in
 * the activity's window, and clears them again on unbind. The constructor must run after the
 * layout is set, because each required lookup fails if its view is absent.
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

public class MineNickActivity_ViewBinding implements Unbinder {
  private MineNickActivity target;

  @UiThread
  public MineNickActivity_ViewBinding(MineNickActivity target) {
    // Uses the decor view as the search root, so the lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineNickActivity_ViewBinding(MineNickActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, and the string names
    // the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.titleSave = Utils.findRequiredViewAsType(source, R.id.tvRightTitle, "field 'titleSave'", TextView.class);
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.mineNickEdt = Utils.findRequiredViewAsType(source, R.id.mineNick_edt, "field 'mineNickEdt'", CustomDelEditText.class);
    target.mineNickPrompting = Utils.findRequiredViewAsType(source, R.id.mineNick_prompting, "field 'mineNickPrompting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineNickActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the views are no longer reachable through this activity
    // object.
    target.ivBack = null;
    target.titleSave = null;
    target.tcTopBarTitle = null;
    target.mineNickEdt = null;
    target.mineNickPrompting = null;
  }
}
