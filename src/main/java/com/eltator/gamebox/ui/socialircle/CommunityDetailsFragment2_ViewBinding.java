/*
 * Only the root-view constructor exists, so the caller supplies the view under which recyclerView
 * is looked up.
 */
package com.eltator.gamebox.ui.socialircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

/**
 * Binds CommunityDetailsFragment2's views by id. unbind() undoes it.
 */
public class CommunityDetailsFragment2_ViewBinding implements Unbinder {
  private CommunityDetailsFragment2 target;

  @UiThread
  public CommunityDetailsFragment2_ViewBinding(CommunityDetailsFragment2 target, View source) {
    this.target = target;

    // The id is RecyclerView with a capital R, and a missing or differently typed view throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityDetailsFragment2 target = this.target;
    // unbind works once; after that target is null and further calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
