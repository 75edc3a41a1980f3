/*
 * Finds the widgets of the reply-detail layout in a view tree, assigns them to the activity's
 * fields, and wires four clickable views to the activity's onViewClicked. Lookups throw if an id
 * is missing or a view's class does not match, so binding must happen after inflation. Views given
 * listeners are also kept here, so unbind can detach the listeners after nulling the activity's
 * fields. Unbind can run only once.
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

import com.eltator.commonlib.commomwidget.CircleImageView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;
import com.eltator.gamebox.widget.RecyclerViewForScrollView;

public class CommentReplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null to mark the bindings as cleared.
   */
  private CommentReplyDetailActivity target;

  /**
   * Kept only so unbind can remove their click listeners. ll_user_info and ll_like are not stored
   * on the activity at all.
   */
  private View ivCloseView;

  private View tvCommentView;

  private View llUserInfoView;

  private View llLikeView;

  /**
   * Uses the window's decor view as the lookup root, which requires the content view to be set
   * first.
   */
  @UiThread
  public CommentReplyDetailActivity_ViewBinding(CommentReplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentReplyDetailActivity_ViewBinding(final CommentReplyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.ivVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_icon, "field 'ivVipIcon'", ImageView.class);
    // Looked up once so one instance is both cast into ivClose and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Every listener in this class calls the same onViewClicked, which has to branch on the
    // clicked view.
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
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", RecyclerViewForScrollView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", CustomPtrFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMedalView = Utils.findRequiredViewAsType(source, R.id.iv_medal_icon, "field 'ivMedalView'", ImageView.class);
    // No activity field receives ll_user_info; only its listener matters.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be nulled after this.target is cleared.
    CommentReplyDetailActivity target = this.target;
    // Thrown on a repeat unbind, since the first call left target null.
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
    target.tvLikeNum = null;
    target.ivLike = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.ptrLayout = null;
    target.tvComment = null;
    target.ivMedalView = null;

    // Detaching each listener releases the handler's hold on the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
  }
}
