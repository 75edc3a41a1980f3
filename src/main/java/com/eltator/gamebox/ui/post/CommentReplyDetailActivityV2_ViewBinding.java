/*
 * Finds each widget of the reply-detail screen inside a view tree, stores it into the matching
 * field of the activity, and sends clicks on five views to the activity's single onViewClicked
 * handler. The constructor has to run on the UI thread after the layout is inflated, because every
 * lookup throws when an id is missing or a view has the wrong class. Views that carry a listener
 * are also kept in this object's own fields. That lets unbind null the activity's fields and
 * detach those listeners. After the first unbind, a second call throws.
 */
package com.eltator.gamebox.ui.post;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltator.commonlib.commomwidget.CircleImageView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;
import com.eltator.gamebox.widget.RecyclerViewForScrollView;

public class CommentReplyDetailActivityV2_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings are already cleared.
   */
  private CommentReplyDetailActivityV2 target;

  /**
   * These five fields exist so unbind can detach click listeners. For ll_user_info, ll_like and
   * loPostTitle they are the only reference kept, since the activity has no field for them.
   */
  private View ivCloseView;

  private View tvCommentView;

  private View llUserInfoView;

  private View llLikeView;

  private View loPostTitleView;

  /**
   * Binds against the window's decor view, so the activity's content view must be set before this
   * runs or the lookups throw.
   */
  @UiThread
  public CommentReplyDetailActivityV2_ViewBinding(CommentReplyDetailActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentReplyDetailActivityV2_ViewBinding(final CommentReplyDetailActivityV2 target,
      View source) {
    this.target = target;

    // A scratch reference reused for each view that needs both a field and a click listener.
    View view;
    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class. The message names the field, for example 'civAvatar'.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.ivVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_icon, "field 'ivVipIcon'", ImageView.class);
    // The view is looked up once and then cast, so the same instance fills ivClose and receives
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // All five listeners forward to the same onViewClicked, so that method must tell the views
    // apart by the view it is given. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPlatLevel = Utils.findRequiredViewAsType(source, R.id.tv_plat_level, "field 'tvPlatLevel'", TextView.class);
    target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'tvUserTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPostTitle = Utils.findRequiredViewAsType(source, R.id.tvPostTitle, "field 'tvPostTitle'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", RecyclerViewForScrollView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", CustomPtrFrameLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.ivMedalView = Utils.findRequiredViewAsType(source, R.id.iv_medal_icon, "field 'ivMedalView'", ImageView.class);
    // llComment and splitDividerView are bound as plain View, so no class check is made on them.
    target.llComment = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.splitDividerView = Utils.findRequiredView(source, R.id.split_divider_view, "field 'splitDividerView'");
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
    // Only a listener is wanted for ll_user_info, so the view is held here and not assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
    llUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onViewClicked'");
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // loPostTitle follows the same listener-only pattern; tvPostTitle, bound above, is a separate
    // view.
    view = Utils.findRequiredView(source, R.id.loPostTitle, "method 'onViewClicked'");
    loPostTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before this.target is cleared, so the activity's fields can still be
    // nulled below.
    CommentReplyDetailActivityV2 target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
    target.ivVipIcon = null;
    target.ivClose = null;
    target.tvName = null;
    target.tvPlatLevel = null;
    target.tvUserTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvPostTitle = null;
    target.tvLikeNum = null;
    target.ivLike = null;
    target.ivTop = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.ptrLayout = null;
    target.multipleStatusView = null;
    target.ivMedalView = null;
    target.llComment = null;
    target.splitDividerView = null;
    target.tvComment = null;
    target.rvImage = null;

    // Removing the listeners stops these views from holding the anonymous handlers, which
    // themselves hold the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    loPostTitleView.setOnClickListener(null);
    loPostTitleView = null;
  }
}
