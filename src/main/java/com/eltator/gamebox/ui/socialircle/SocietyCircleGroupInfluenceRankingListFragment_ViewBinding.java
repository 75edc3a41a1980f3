/*
 * Looks up the ranking fragment's ptr_layout, recyclerView and multiple_status_view under the
 * given root and stores them in its fields; unbind sets them back to null.
 */
package com.eltator.gamebox.ui.socialircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;

/**
 * Binds SocietyCircleGroupInfluenceRankingListFragment's views by id. unbind() undoes it.
 */
public class SocietyCircleGroupInfluenceRankingListFragment_ViewBinding implements Unbinder {
  private SocietyCircleGroupInfluenceRankingListFragment target;

  @UiThread
  public SocietyCircleGroupInfluenceRankingListFragment_ViewBinding(SocietyCircleGroupInfluenceRankingListFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, with the field named in the message.
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", CustomPtrFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'status_view'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocietyCircleGroupInfluenceRankingListFragment target = this.target;
    // unbind can run once; target is null afterwards, and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrLayout = null;
    target.recyclerView = null;
    target.status_view = null;
  }
}
