/*
 * The caller passes the root view, and the list is searched for only beneath it.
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
 * Binds CommunityDetailsFragment's views by id. unbind() undoes it.
 */
public class CommunityDetailsFragment_ViewBinding implements Unbinder {
  private CommunityDetailsFragment target;

  @UiThread
  public CommunityDetailsFragment_ViewBinding(CommunityDetailsFragment target, View source) {
    this.target = target;

    // Looked up by the capitalised id RecyclerView; if that view is absent or is not a
    // RecyclerView, construction throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityDetailsFragment target = this.target;
    // Second and later calls to unbind throw, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
