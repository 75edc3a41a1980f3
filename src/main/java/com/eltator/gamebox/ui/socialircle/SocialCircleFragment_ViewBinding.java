/*
 * Connects SocialCircleFragment's bound fields to views found under a given root and later
 * releases them. The constructor looks up every required view by ID and stores it on the fragment.
 * unbind clears the same fields and the fragment reference, which is why the fragment's loadSucc,
 * loadMore and loadFail check mStatusView for null.
 */
package com.eltator.gamebox.ui.socialircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.RecyclerViewForScrollView;
import com.eltator.gamebox.widget.ScrollPtrFrameLayout;

public class SocialCircleFragment_ViewBinding implements Unbinder {
  private SocialCircleFragment target;

  /**
   * Unlike the activity binding, there is no window-based constructor, so a root view must always
   * be passed in.
   */
  @UiThread
  public SocialCircleFragment_ViewBinding(SocialCircleFragment target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    target.mTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'mTopBarTitle'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mRvCommunityAttention = Utils.findRequiredViewAsType(source, R.id.rv_community_attention, "field 'mRvCommunityAttention'", RecyclerView.class);
    target.mRvCommunityAll = Utils.findRequiredViewAsType(source, R.id.rv_community_all, "field 'mRvCommunityAll'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", RecyclerViewForScrollView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", ScrollPtrFrameLayout.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mStatusView'", MultipleStatusView.class);
    // headView is declared as a plain View, so it is found without a type check or cast.
    target.headView = Utils.findRequiredView(source, R.id.head_view, "field 'headView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialCircleFragment target = this.target;
    // Calling unbind twice throws, since the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so none of the fragment's views stay
    // referenced after unbinding.
    target.mIvBack = null;
    target.mTopBarTitle = null;
    target.mTvType = null;
    target.mTvNum = null;
    target.mTvMore = null;
    target.mRvCommunityAttention = null;
    target.mRvCommunityAll = null;
    target.mScrollView = null;
    target.mPtrLayout = null;
    target.mStatusView = null;
    target.headView = null;
  }
}
