/*
 * Connects SignInfoDetailActivity's fields and click handler to the views of its layout. The
 * constructor looks up four views by id and stores them into the activity's fields, then gives the
 * back, download and share views a DebouncingOnClickListener that forwards each click to
 * onViewClicked. It keeps those three views so unbind can detach their listeners. unbind reverses
 * all of this and may be called only once.
 */
package com.eltator.gamebox.ui.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CustomBanner;

public class SignInfoDetailActivity_ViewBinding implements Unbinder {
  private SignInfoDetailActivity target;

  private View ivBackView;

  private View ivDownloadView;

  private View ivShareView;

  @UiThread
  public SignInfoDetailActivity_ViewBinding(SignInfoDetailActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so this must run
    // after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInfoDetailActivity_ViewBinding(final SignInfoDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is absent under source, naming
    // the field or method in the message.
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CustomBanner.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivImage'", ImageView.class);
    target.topLayout = Utils.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so a double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "method 'onViewClicked'");
    ivDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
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
    SignInfoDetailActivity target = this.target;
    // A second unbind throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tcTopBarTitle = null;
    target.banner = null;
    target.ivImage = null;
    target.topLayout = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // holds through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
