/*
 * Binds GetIntegraFragment's list and refresh-layout fields from a root view passed by the caller,
 * and clears them on unbind. Only the two-argument constructor exists. unbind nulls the target
 * first, so calling it twice throws IllegalStateException.
 */
package com.eltator.gamebox.ui.mine.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class GetIntegraFragment_ViewBinding implements Unbinder {
  private GetIntegraFragment target;

  @UiThread
  public GetIntegraFragment_ViewBinding(GetIntegraFragment target, View source) {
    this.target = target;

    // The ids must be present under source with matching types, or binding fails with the field
    // name in the message.
    target.mRcvGetIntegral = Utils.findRequiredViewAsType(source, R.id.rcv_get_integral, "field 'mRcvGetIntegral'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetIntegraFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvGetIntegral = null;
    target.mSwipeRefreshLayout = null;
  }
}
