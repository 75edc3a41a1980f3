/*
 * Binds ScanActivity's scanner view and two clickable views from a root view, and sends taps on
 * the clickable views to the activity's onClick through debouncing listeners. The two View fields
 * keep the clicked views so that unbind can detach their listeners after the activity's own fields
 * are cleared. unbind can run only once per binding.
 */
package com.eltator.gamebox.ui.gametoken.mytoken;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.eltator.gamebox.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  /**
   * Holds the check-scan button only so that unbind can remove its listener. The field next to it
   * does the same for the back icon.
   */
  private View view2131689696;

  private View view2131689697;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // Binds against the window's decor view, so the activity's content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zxing_view, "field 'mQRCodeView'", ZXingView.class);
    // findRequiredView throws if the id is not in the tree, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.check_scan_btn, "field 'checkScanBtn' and method 'onClick'");
    target.checkScanBtn = Utils.castView(view, R.id.check_scan_btn, "field 'checkScanBtn'", TextView.class);
    view2131689696 = view;
    // The debouncing listener ignores rapid repeat taps before forwarding the tapped view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_back_iv, "field 'returnBackIv' and method 'onClick'");
    target.returnBackIv = Utils.castView(view, R.id.return_back_iv, "field 'returnBackIv'", ImageView.class);
    view2131689697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently touching fields that
    // are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQRCodeView = null;
    target.checkScanBtn = null;
    target.returnBackIv = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view2131689696.setOnClickListener(null);
    view2131689696 = null;
    view2131689697.setOnClickListener(null);
    view2131689697 = null;
  }
}
