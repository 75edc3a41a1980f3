/*
 * Binds the activity's three annotated views from its layout and clears them again in unbind.
 */
package com.eltator.gamebox.ui.mine.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineMessagesActivity_ViewBinding implements Unbinder {
  private MineMessagesActivity target;

  @UiThread
  public MineMessagesActivity_ViewBinding(MineMessagesActivity target) {
    // With no root given, lookups start from the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMessagesActivity_ViewBinding(MineMessagesActivity target, View source) {
    this.target = target;

    // Each lookup fails with the field name in its message if the id is missing or the view has
    // the wrong type.
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.vpSystemMessage = Utils.findRequiredViewAsType(source, R.id.vpSystemMessage, "field 'vpSystemMessage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMessagesActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tcTopBarTitle = null;
    target.magic_indicator = null;
    target.vpSystemMessage = null;
  }
}
