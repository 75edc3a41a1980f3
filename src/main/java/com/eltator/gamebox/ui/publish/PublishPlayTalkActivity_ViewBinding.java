/*
 * Connects PublishPlayTalkActivity's annotated fields and click handler to the views in a given
 * view tree, and undoes that on unbind. The constructor looks up each required view, casts it into
 * the matching field, and sets debounced click listeners on the picture, video and submit views
 * that forward to onClick. unbind clears the fields and those listeners.
 */
package com.eltator.gamebox.ui.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class PublishPlayTalkActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes a second unbind call throw.
   */
  private PublishPlayTalkActivity target;

  private View llChoosePictureView;

  private View llChooseVideoView;

  private View tvRightTitleView;

  @UiThread
  public PublishPlayTalkActivity_ViewBinding(PublishPlayTalkActivity target) {
    // Uses the window's decor view as the tree in which to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishPlayTalkActivity_ViewBinding(final PublishPlayTalkActivity target, View source) {
    this.target = target;

    // Required lookups fail with the quoted field name if a view is missing or of the wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rcvChooseImg = Utils.findRequiredViewAsType(source, R.id.rcvChooseImg, "field 'rcvChooseImg'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llChoosePicture, "field 'llChoosePicture' and method 'onClick'");
    target.llChoosePicture = Utils.castView(view, R.id.llChoosePicture, "field 'llChoosePicture'", LinearLayout.class);
    llChoosePictureView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChooseVideo, "field 'llChooseVideo' and method 'onClick'");
    target.llChooseVideo = Utils.castView(view, R.id.llChooseVideo, "field 'llChooseVideo'", LinearLayout.class);
    llChooseVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRightTitle, "field 'tvRightTitle' and method 'onClick'");
    target.tvRightTitle = Utils.castView(view, R.id.tvRightTitle, "field 'tvRightTitle'", TextView.class);
    tvRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPublishContent = Utils.findRequiredViewAsType(source, R.id.etPublishContent, "field 'etPublishContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPlayTalkActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rcvChooseImg = null;
    target.llChoosePicture = null;
    target.llChooseVideo = null;
    target.tcTopBarTitle = null;
    target.tvRightTitle = null;
    target.etPublishContent = null;

    // The three clickable views are kept as fields so their listeners can be removed here.
    llChoosePictureView.setOnClickListener(null);
    llChoosePictureView = null;
    llChooseVideoView.setOnClickListener(null);
    llChooseVideoView = null;
    tvRightTitleView.setOnClickListener(null);
    tvRightTitleView = null;
  }
}
