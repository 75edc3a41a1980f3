/*
 * Finds the activity's title text view, tab strip and pager by id under a root view, checks each
 * one's type, and stores them in the activity's fields. unbind nulls those fields and throws if it
 * is called a second time.
 */
package com.eltator.gamebox.ui.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InfoListActivity_ViewBinding implements Unbinder {
  private InfoListActivity target;

  @UiThread
  public InfoListActivity_ViewBinding(InfoListActivity target) {
    // With no root given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoListActivity_ViewBinding(InfoListActivity target, View source) {
    this.target = target;

    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.tcTopBarTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
