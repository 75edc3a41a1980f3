/*
 * Binds the post detail screen's views to fields on a PostDetailActivity, and routes taps on ten
 * of them to that activity's single onViewClicked handler, which must tell them apart by view id.
 * The constructor looks up each view in the source hierarchy and fails at once if an id is missing
 * or has the wrong type. Views that carry a click listener are also kept in this object's own
 * fields. unbind can then detach those listeners later. The expected order is one construction
 * when the layout is ready and one unbind call before the activity is discarded.
 */
package com.eltator.gamebox.ui.post;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltator.commonlib.commomwidget.CircleImageView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.component.videoplayer.SimpleControlVideo;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;
import com.eltator.gamebox.widget.RecyclerViewForScrollView;

/**
 * Holds the activity while bound; unbind clears it, and later calls use that to detect that the
 * bindings are already gone.
 */
public class PostDetailActivity_ViewBinding implements Unbinder {
  private PostDetailActivity target;

  /**
   * These ten View fields are kept only so unbind can remove the click listeners it installed; the
   * activity's own field for a view is set to null separately.
   */
  private View tvFocusStatusView;

  private View llUserInfoView;

  private View ivRightTitleView;

  private View ivBack1View;

  private View llSendIntegralView;

  private View llIntegralInfoView;

  private View llLikeView;

  private View llCommentView;

  private View ivMore1View;

  private View toCommunityView;

  @UiThread
  public PostDetailActivity_ViewBinding(PostDetailActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // can be found, including toolbar and content views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostDetailActivity_ViewBinding(final PostDetailActivity target, View source) {
    this.target = target;

    // Reused for each click-bound view, because the same view is needed for the field, the
    // listener and the kept reference.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the given class; the
    // quoted text only labels the field in that error message.
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.simpleVideo = Utils.findRequiredViewAsType(source, R.id.simple_video, "field 'simpleVideo'", SimpleControlVideo.class);
    target.flTopBar = Utils.findRequiredViewAsType(source, R.id.fl_top_bar, "field 'flTopBar'", FrameLayout.class);
    target.flVideoLayout = Utils.findRequiredViewAsType(source, R.id.fl_video_layout, "field 'flVideoLayout'", FrameLayout.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.ivVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_icon, "field 'ivVipIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBigName = Utils.findRequiredViewAsType(source, R.id.tvBigName, "field 'tvBigName'", TextView.class);
    target.tvPlatLevel = Utils.findRequiredViewAsType(source, R.id.tv_plat_level, "field 'tvPlatLevel'", TextView.class);
    target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'tvUserTitle'", TextView.class);
    target.ivMedalView = Utils.findRequiredViewAsType(source, R.id.iv_medal_icon, "field 'ivMedalView'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The label names both the field and the method, so a missing tv_focus_status view reports
    // that the click handler could not be bound either.
    view = Utils.findRequiredView(source, R.id.tv_focus_status, "field 'tvFocusStatus' and method 'onViewClicked'");
    target.tvFocusStatus = Utils.castView(view, R.id.tv_focus_status, "field 'tvFocusStatus'", TextView.class);
    tvFocusStatusView = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a double tap on follow does not
    // reach onViewClicked twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, which is why the constructor parameter is final and why
        // unbind must remove the listener.
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Plain View fields use findRequiredView with no cast, so any view type under these ids is
    // accepted.
    target.titleSplit = Utils.findRequiredView(source, R.id.title_split, "field 'titleSplit'");
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tvCircleName, "field 'tvCommunityName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.avatarRecyclerView = Utils.findRequiredViewAsType(source, R.id.avatar_recycler_view, "field 'avatarRecyclerView'", RecyclerView.class);
    target.tvAllIntegral = Utils.findRequiredViewAsType(source, R.id.tv_all_integral, "field 'tvAllIntegral'", TextView.class);
    target.tvIntegralTip = Utils.findRequiredViewAsType(source, R.id.tv_integral_tip, "field 'tvIntegralTip'", TextView.class);
    target.tvTalk = Utils.findRequiredViewAsType(source, R.id.tvTalk, "field 'tvTalk'", TextView.class);
    target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recycler_view, "field 'commentRecyclerView'", RecyclerView.class);
    // The view is cast to RecyclerViewForScrollView even though the field is named scrollView; the
    // layout must declare that class at scroll_view, or the cast check throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", RecyclerViewForScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.splitDividerView = Utils.findRequiredView(source, R.id.split_divider_view, "field 'splitDividerView'");
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", CustomPtrFrameLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.commentHeaderView = Utils.findRequiredView(source, R.id.rl_comment_header, "field 'commentHeaderView'");
    target.rgOrder = Utils.findRequiredViewAsType(source, R.id.rgOrder, "field 'rgOrder'", RadioGroup.class);
    target.loHeaderBig = Utils.findRequiredView(source, R.id.loHeaderBig, "field 'loHeaderBig'");
    target.loHeaderSmall = Utils.findRequiredView(source, R.id.loHeaderSmall, "field 'loHeaderSmall'");
    // This view has a plain View field and a click handler, so it is stored in both
    // target.ll_user_info and llUserInfoView.
    view = Utils.findRequiredView(source, R.id.ll_user_info, "field 'll_user_info' and method 'onViewClicked'");
    target.ll_user_info = view;
    llUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fl_vote_layout = Utils.findRequiredView(source, R.id.fl_vote_layout, "field 'fl_vote_layout'");
    target.tv_vote_title = Utils.findRequiredViewAsType(source, R.id.tv_vote_title, "field 'tv_vote_title'", TextView.class);
    target.tv_vote_content = Utils.findRequiredViewAsType(source, R.id.tv_vote_content, "field 'tv_vote_content'", TextView.class);
    target.iv_vote_bg = Utils.findRequiredViewAsType(source, R.id.iv_vote_bg, "field 'iv_vote_bg'", ImageView.class);
    target.iv_vote_img = Utils.findRequiredViewAsType(source, R.id.iv_vote_img, "field 'iv_vote_img'", ImageView.class);
    // From here on the views are bound only for clicks, with no activity field, so the kept
    // reference in this object is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.ivRightTitle, "method 'onViewClicked'");
    ivRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, integral, like, comment, more and community taps all reach the same onViewClicked;
    // adding a view here needs a matching id branch in that method.
    view = Utils.findRequiredView(source, R.id.iv_back_1, "method 'onViewClicked'");
    ivBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_integral, "method 'onViewClicked'");
    llSendIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral_info, "method 'onViewClicked'");
    llIntegralInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onViewClicked'");
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_1, "method 'onViewClicked'");
    ivMore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click binding; a new click view also needs its own field above and a matching clear in
    // unbind.
    view = Utils.findRequiredView(source, R.id.toCommunity, "method 'onViewClicked'");
    toCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailActivity target = this.target;
    // A second unbind throws instead of passing silently, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure partway through still leaves this binder marked as
    // cleared.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected with the window even if the
    // activity object lives on; code that touches these fields after unbind sees null.
    target.tcTopBarTitle = null;
    target.toolbar = null;
    target.simpleVideo = null;
    target.flTopBar = null;
    target.flVideoLayout = null;
    target.civAvatar = null;
    target.ivVipIcon = null;
    target.tvName = null;
    target.tvBigName = null;
    target.tvPlatLevel = null;
    target.tvUserTitle = null;
    target.ivMedalView = null;
    target.tvTime = null;
    target.tvFocusStatus = null;
    target.tvContent = null;
    target.titleSplit = null;
    target.tvCommunityName = null;
    target.recyclerView = null;
    target.avatarRecyclerView = null;
    target.tvAllIntegral = null;
    target.tvIntegralTip = null;
    target.tvTalk = null;
    target.commentRecyclerView = null;
    target.scrollView = null;
    target.tvTitle = null;
    target.ivComment = null;
    target.tvCommentNum = null;
    target.ivLike = null;
    target.tvLikeNum = null;
    target.splitDividerView = null;
    target.llContent = null;
    target.ptrLayout = null;
    target.multipleStatusView = null;
    target.commentHeaderView = null;
    target.rgOrder = null;
    target.loHeaderBig = null;
    target.loHeaderSmall = null;
    target.ll_user_info = null;
    target.fl_vote_layout = null;
    target.tv_vote_title = null;
    target.tv_vote_content = null;
    target.iv_vote_bg = null;
    target.iv_vote_img = null;

    // Each listener holds the activity, so it is removed before the reference is dropped;
    // otherwise any view that outlives the screen would keep the activity reachable.
    tvFocusStatusView.setOnClickListener(null);
    tvFocusStatusView = null;
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    ivRightTitleView.setOnClickListener(null);
    ivRightTitleView = null;
    ivBack1View.setOnClickListener(null);
    ivBack1View = null;
    llSendIntegralView.setOnClickListener(null);
    llSendIntegralView = null;
    llIntegralInfoView.setOnClickListener(null);
    llIntegralInfoView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    ivMore1View.setOnClickListener(null);
    ivMore1View = null;
    toCommunityView.setOnClickListener(null);
    toCommunityView = null;
  }
}
