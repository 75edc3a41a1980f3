/*
 * Puts the portrait dialog's three rows from an inflated view into its fields, and releases them
 * again on unbind.
 */
package com.eltator.gamebox.ui.mine.Editor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class ChangPortraitDialog_ViewBinding implements Unbinder {
  private ChangPortraitDialog target;

  @UiThread
  public ChangPortraitDialog_ViewBinding(ChangPortraitDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or is not a TextView, so the
    // layout must contain all three rows.
    target.changePortraitTokePhoto = Utils.findRequiredViewAsType(source, R.id.changePortrait_tokePhoto, "field 'changePortraitTokePhoto'", TextView.class);
    target.changePortraitAlbum = Utils.findRequiredViewAsType(source, R.id.changePortrait_album, "field 'changePortraitAlbum'", TextView.class);
    target.changePortraitCancel = Utils.findRequiredViewAsType(source, R.id.changePortrait_cancel, "field 'changePortraitCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangPortraitDialog target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePortraitTokePhoto = null;
    target.changePortraitAlbum = null;
    target.changePortraitCancel = null;
  }
}
