/*
 * Binds the views of JoinCommunityActivity's layout into its fields and clears them again. The
 * constructor looks up each view by ID under a root view and stores it on the activity. unbind
 * then nulls those same fields and drops the activity reference, so it can run only once per
 * binding.
 */
package com.eltator.gamebox.ui.socialircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.ScrollPtrFrameLayout;

public class JoinCommunityActivity_ViewBinding implements Unbinder {
  private JoinCommunityActivity target;

  @UiThread
  public JoinCommunityActivity_ViewBinding(JoinCommunityActivity target) {
    // The activity form uses the window's decor view as the lookup root, so the content view must
    // already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinCommunityActivity_ViewBinding(JoinCommunityActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", ScrollPtrFrameLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'mToolBarTitle'", TextView.class);
    target.mStatusColor = Utils.findRequiredViewAsType(source, R.id.status_color, "field 'mStatusColor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinCommunityActivity target = this.target;
    // A second unbind finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPtrLayout = null;
    target.mMultipleStatusView = null;
    target.mToolBarTitle = null;
    target.mStatusColor = null;
  }
}
