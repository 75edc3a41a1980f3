/*
 * Binds the activity's back button, title, tab indicator and pager by id, and clears those four
 * fields again in unbind.
 */
package com.eltator.gamebox.ui.mine.myecollect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineCollectActivity_ViewBinding implements Unbinder {
  private MineCollectActivity target;

  @UiThread
  public MineCollectActivity_ViewBinding(MineCollectActivity target) {
    // With no root given, views are looked up in the activity window's decor view, which holds the
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCollectActivity_ViewBinding(MineCollectActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.vpMineCollect = Utils.findRequiredViewAsType(source, R.id.vp_MineCollect, "field 'vpMineCollect'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws, because target is cleared before the four fields are nulled.
    MineCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tcTopBarTitle = null;
    target.magic_indicator = null;
    target.vpMineCollect = null;
  }
}
