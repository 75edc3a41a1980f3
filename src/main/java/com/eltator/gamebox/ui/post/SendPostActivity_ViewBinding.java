/*
 * Connects a SendPostActivity to its layout: for each view field it looks the view up by id under
 * a root view, checks its type, and stores it on the activity. Six of the views also get a click
 * listener that forwards the clicked view to the activity's single onViewClicked method, and each
 * of those six views is kept in a field here. unbind reverses both steps, clearing the activity's
 * view fields and removing the listeners. It may run only once per binding, because the stored
 * target is cleared on the first call.
 */
package com.eltator.gamebox.ui.post;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class SendPostActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private SendPostActivity target;

  /**
   * The clickable views are held in these six fields only so that unbind can detach their
   * listeners later.
   */
  private View view2131296913;

  private View view2131297057;

  private View view2131297817;

  private View view2131296684;

  private View view2131297058;

  private View view2131297720;

  @UiThread
  public SendPostActivity_ViewBinding(SendPostActivity target) {
    // Uses the window's decor view as the lookup root, so every id in the activity's content can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendPostActivity_ViewBinding(final SendPostActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Fails the same way if the view found under this id is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296913 = view;
    // The debouncing listener drops further clicks until the current one has been handled on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRightTitle, "field 'tvRightTitle' and method 'onViewClicked'");
    target.tvRightTitle = Utils.castView(view, R.id.tvRightTitle, "field 'tvRightTitle'", TextView.class);
    view2131297720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName' and method 'onViewClicked'");
    target.tvGroupName = Utils.castView(view, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    view2131297817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivSelectVideo = Utils.findRequiredViewAsType(source, R.id.iv_select_video, "field 'ivSelectVideo'", ImageView.class);
    target.ivVideoBg = Utils.findRequiredViewAsType(source, R.id.iv_video_bg, "field 'ivVideoBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_video_layout, "field 'flVideoLayout' and method 'onViewClicked'");
    target.flVideoLayout = Utils.castView(view, R.id.fl_video_layout, "field 'flVideoLayout'", FrameLayout.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flAction = Utils.findRequiredViewAsType(source, R.id.fl_action, "field 'flAction'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_select_photo, "field 'llSelectPhoto' and method 'onViewClicked'");
    // llSelectPhoto and llSelectVideo are stored as plain View fields, so they are assigned
    // without a cast.
    target.llSelectPhoto = view;
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_video, "field 'llSelectVideo' and method 'onViewClicked'");
    target.llSelectVideo = view;
    view2131297058 = view;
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
    SendPostActivity target = this.target;
    // A second call fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call hits the check above.
    this.target = null;

    target.ivBack = null;
    target.tcTopBarTitle = null;
    target.tvRightTitle = null;
    target.tvGroupName = null;
    target.edtContent = null;
    target.edtTitle = null;
    target.recyclerView = null;
    target.ivSelectVideo = null;
    target.ivVideoBg = null;
    target.flVideoLayout = null;
    target.flAction = null;
    target.llSelectPhoto = null;
    target.llSelectVideo = null;

    // Removing each listener drops its reference to the activity, which would otherwise stay
    // reachable from the views.
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
    view2131297720.setOnClickListener(null);
    view2131297720 = null;
    view2131297817.setOnClickListener(null);
    view2131297817 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
  }
}
