/*
 * Binds a `VideoDetailActivity`'s views and clicks by looking views up in a source view tree and
 * storing them in the activity's fields. Eleven of these views get a debouncing click listener,
 * and every listener forwards the clicked view to the activity's single `onViewClicked` method.
 * Each clickable view is also kept in one of the `viewNNN` fields of this binding, because
 * `unbind` needs it to detach its listener. The constructor must run once the layout is in place,
 * since the required lookups throw when a view is missing. `unbind` may be called only once.
 */
package com.eltator.gamebox.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltator.commonlib.commomwidget.CircleImageView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.component.videoplayer.DetailControlVideo;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views and clicks. `unbind` sets it to null, and that null is
   * how a second `unbind` call is detected.
   */
  private VideoDetailActivity target;

  /**
   * This field and the ten `view…` fields below keep the views that got a click listener, so
   * `unbind` can remove each listener again.
   */
  private View view2131297777;

  private View view2131296510;

  private View view2131296924;

  private View view2131297059;

  private View view2131296914;

  private View view2131296897;

  private View view2131297056;

  private View view2131297048;

  private View view2131297036;

  private View view2131296917;

  private View view2131297788;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if the view is absent or not of the given class; the quoted
    // text only names the field in that error message.
    target.simplePlayVideo = Utils.findRequiredViewAsType(source, R.id.simplePlayVideo, "field 'simplePlayVideo'", DetailControlVideo.class);
    target.topLayout = Utils.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    // Views that need both a field and a handler are looked up once, then cast for the field, so
    // the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_act_name, "field 'tvActName' and method 'onViewClicked'");
    target.tvActName = Utils.castView(view, R.id.tv_act_name, "field 'tvActName'", TextView.class);
    view2131297777 = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted reset runs, so a
    // fast double tap calls `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same method, so `onViewClicked` must tell the sources
        // apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar' and method 'onViewClicked'");
    target.civAvatar = Utils.castView(view, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onViewClicked'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_send_comment, "field 'sendCommentLayout' and method 'onViewClicked'");
    // Stored as a plain `View`, so no cast is needed.
    target.sendCommentLayout = view;
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment_1, "field 'tvComment'", TextView.class);
    target.bgView = Utils.findRequiredView(source, R.id.view_bg, "field 'bgView'");
    // This view, and the ones below, get only a click handler and no activity field; their only
    // reference is the matching `viewNNN` field.
    view = Utils.findRequiredView(source, R.id.iv_back_1, "method 'onViewClicked'");
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRightTitle, "method 'onViewClicked'");
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reward, "method 'onViewClicked'");
    view2131297056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onViewClicked'");
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    view2131297788 = view;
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
    VideoDetailActivity target = this.target;
    // A second `unbind` finds `target` already null and throws instead of failing later on the
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the views be released even while the activity
    // object stays reachable.
    target.simplePlayVideo = null;
    target.topLayout = null;
    target.tcTopBarTitle = null;
    target.tvActName = null;
    target.tvLikeNum = null;
    target.tvContent = null;
    target.llText = null;
    target.civAvatar = null;
    target.ivFollow = null;
    target.ivLike = null;
    target.sendCommentLayout = null;
    target.recyclerView = null;
    target.multipleStatusView = null;
    target.tvCommentNum = null;
    target.tvComment = null;
    target.bgView = null;

    // Each anonymous listener holds the activity, so removing the listeners drops the views'
    // references back to it.
    view2131297777.setOnClickListener(null);
    view2131297777 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131297788.setOnClickListener(null);
    view2131297788 = null;
  }
}
