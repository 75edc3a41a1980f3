/*
 * Connects CircleClassifyActivity's three @BindView fields to views by id and clears them again.
 * The one-argument constructor looks the views up under the window's decor view, and each lookup
 * throws if the id is missing or the view has the wrong type. unbind nulls the fields and may run
 * only once; a second call throws IllegalStateException.
 */
package com.eltator.gamebox.ui.socialircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CircleClassifyActivity_ViewBinding implements Unbinder {
  private CircleClassifyActivity target;

  @UiThread
  public CircleClassifyActivity_ViewBinding(CircleClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleClassifyActivity_ViewBinding(CircleClassifyActivity target, View source) {
    this.target = target;

    target.reBack = Utils.findRequiredViewAsType(source, R.id.reBack, "field 'reBack'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_classify, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reBack = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
