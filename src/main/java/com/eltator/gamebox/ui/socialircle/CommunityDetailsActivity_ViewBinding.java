/*
 * Connects CommunityDetailsActivity's view fields to views in its layout and routes clicks on two
 * top navigation buttons to the activity's socialCircleTopNavigationBtnClick. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches any given
 * root. Each lookup throws with a message naming the field when a required id is missing or its
 * view has the wrong type. The two button views are kept in fields so unbind can detach their
 * click listeners after clearing every bound field.
 */
package com.eltator.gamebox.ui.socialircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CustomNoScrollViewPager;
import com.eltator.gamebox.widget.ExpandTextView;
import com.eltator.gamebox.widget.RoundCornerImageView;
import com.eltator.gamebox.widget.ScrollPtrFrameLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommunityDetailsActivity_ViewBinding implements Unbinder {
  private CommunityDetailsActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View rankBtnView;

  private View societyBtnView;

  @UiThread
  public CommunityDetailsActivity_ViewBinding(CommunityDetailsActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityDetailsActivity_ViewBinding(final CommunityDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view by id and checks its class. A layout change that
    // drops or retypes a view therefore fails here instead of later as a null value or
    // ClassCastException.
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mVpCircleetails = Utils.findRequiredViewAsType(source, R.id.vpCircleetails, "field 'mVpCircleetails'", CustomNoScrollViewPager.class);
    target.mFab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFab'", ImageView.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.MultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", RoundCornerImageView.class);
    target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btnAttention, "field 'btnJoin'", TextView.class);
    target.text_rules = Utils.findRequiredViewAsType(source, R.id.join_rules, "field 'text_rules'", TextView.class);
    target.mTvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'mTvNotify'", ExpandTextView.class);
    target.mTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'mTopBarTitle'", TextView.class);
    target.mTvJoinTitle = Utils.findRequiredViewAsType(source, R.id.title_right_join, "field 'mTvJoinTitle'", TextView.class);
    target.mIvShareTitle = Utils.findRequiredViewAsType(source, R.id.title_right_share, "field 'mIvShareTitle'", ImageView.class);
    target.imageRefersh = Utils.findRequiredViewAsType(source, R.id.imageRefersh, "field 'imageRefersh'", ImageView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_Back, "field 'mIvBack'", ImageView.class);
    // Fields bound with findRequiredView only need a View, so no type is checked.
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mStatusBarHeight = Utils.findRequiredView(source, R.id.statusBar_height, "field 'mStatusBarHeight'");
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.CoordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.line, "field 'mViewLine'");
    target.mViewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'mViewLine1'");
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    target.topToolBar = Utils.findRequiredView(source, R.id.top_toolbar, "field 'topToolBar'");
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", ScrollPtrFrameLayout.class);
    target.feedBack = Utils.findRequiredViewAsType(source, R.id.btn_feedback, "field 'feedBack'", ImageView.class);
    // The description names both the field and the click method, so a missing view reports
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.group, "field 'mRankBtn' and method 'socialCircleTopNavigationBtnClick'");
    // castView checks that the found view is a Button before assigning it.
    target.mRankBtn = Utils.castView(view, R.id.group, "field 'mRankBtn'", Button.class);
    rankBtnView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so rapid taps
    // reach the activity once. Both buttons share one handler, which receives the clicked view to
    // tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.socialCircleTopNavigationBtnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.society, "field 'mSocietyBtn' and method 'socialCircleTopNavigationBtnClick'");
    target.mSocietyBtn = Utils.castView(view, R.id.society, "field 'mSocietyBtn'", Button.class);
    societyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.socialCircleTopNavigationBtnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityDetailsActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollapsingToolbarLayout = null;
    target.mAppbar = null;
    target.mVpCircleetails = null;
    target.mFab = null;
    target.mMultipleStatusView = null;
    target.tvName = null;
    target.ivPortrait = null;
    target.btnJoin = null;
    target.text_rules = null;
    target.mTvNotify = null;
    target.mTopBarTitle = null;
    target.mTvJoinTitle = null;
    target.mIvShareTitle = null;
    target.imageRefersh = null;
    target.mIvBack = null;
    target.mToolbar = null;
    target.mStatusBarHeight = null;
    target.mCoordinatorLayout = null;
    target.mMagicIndicator = null;
    target.mViewLine = null;
    target.mViewLine1 = null;
    target.ivRefresh = null;
    target.topToolBar = null;
    target.mPtrLayout = null;
    target.feedBack = null;
    target.mRankBtn = null;
    target.mSocietyBtn = null;

    // The listeners are detached before the views are released, so the buttons no longer hold a
    // reference back to the activity.
    rankBtnView.setOnClickListener(null);
    rankBtnView = null;
    societyBtnView.setOnClickListener(null);
    societyBtnView = null;
  }
}
