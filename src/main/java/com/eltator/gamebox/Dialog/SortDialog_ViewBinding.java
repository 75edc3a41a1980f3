/*
 * Connects SortDialog's four TextView fields to views found by id in a root layout, and clears
 * them in unbind. Each lookup casts to TextView, and unbind nulls the same fields. Each instance
 * can be unbound only once.
 */
package com.eltator.gamebox.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class SortDialog_ViewBinding implements Unbinder {
  private SortDialog target;

  @UiThread
  public SortDialog_ViewBinding(SortDialog target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes the lookup fail, and the quoted field
    // name appears in the error.
    target.mDialogSortNews = Utils.findRequiredViewAsType(source, R.id.dialog_sort_news, "field 'mDialogSortNews'", TextView.class);
    target.mDialogSortMostRevert = Utils.findRequiredViewAsType(source, R.id.dialog_sort_mostRevert, "field 'mDialogSortMostRevert'", TextView.class);
    target.mDialogSortMostLike = Utils.findRequiredViewAsType(source, R.id.dialog_sort_mostLike, "field 'mDialogSortMostLike'", TextView.class);
    target.mDialogSortCancel = Utils.findRequiredViewAsType(source, R.id.dialog_sort_cancel, "field 'mDialogSortCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortDialog target = this.target;
    // target is nulled before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogSortNews = null;
    target.mDialogSortMostRevert = null;
    target.mDialogSortMostLike = null;
    target.mDialogSortCancel = null;
  }
}
