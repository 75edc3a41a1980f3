/*
 * Connects PersonPlayVideoFragment's RecyclerView field to its view in the inflated layout and
 * clears that field again on unbind.
 */
package com.eltator.gamebox.ui.MyBusinessCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class PersonPlayVideoFragment_ViewBinding implements Unbinder {
  private PersonPlayVideoFragment target;

  @UiThread
  public PersonPlayVideoFragment_ViewBinding(PersonPlayVideoFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the layout has no view with this id or the view has
    // another type.
    target.rcvPersionPlayVideo = Utils.findRequiredViewAsType(source, R.id.rcvPersionPlayVideo, "field 'rcvPersionPlayVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonPlayVideoFragment target = this.target;
    // unbind works once per binding; a second call throws because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPersionPlayVideo = null;
  }
}
