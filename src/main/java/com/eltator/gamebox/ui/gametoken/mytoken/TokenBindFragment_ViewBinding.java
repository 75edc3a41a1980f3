/*
 * Binds TokenBindFragment's six view fields from the root view it is given, and sets a debounced
 * listener on the scan icon that calls the fragment's no-argument onClick. The only constructor
 * takes the root view explicitly, and onCreateView passes the inflated view. The scan icon is also
 * kept in a field so that unbind can detach its listener. unbind nulls every fragment field and
 * throws if it is called again.
 */
package com.eltator.gamebox.ui.gametoken.mytoken;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class TokenBindFragment_ViewBinding implements Unbinder {
  private TokenBindFragment target;

  /**
   * Holds the scan icon only so that unbind can remove its listener.
   */
  private View view2131689863;

  @UiThread
  public TokenBindFragment_ViewBinding(final TokenBindFragment target, View source) {
    this.target = target;

    View view;
    target.rcvynamicDToken = Utils.findRequiredViewAsType(source, R.id.rcvynamicDToken, "field 'rcvynamicDToken'", RecyclerView.class);
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.ivHeadPortrait, "field 'ivHeadPortrait'", ImageView.class);
    target.pbMyToken = Utils.findRequiredViewAsType(source, R.id.pbMyToken, "field 'pbMyToken'", ProgressBar.class);
    // The description string names both the field and the method, so a missing id reports what
    // needed it.
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    view2131689863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.mTvProtect = Utils.findRequiredViewAsType(source, R.id.tv_protect, "field 'mTvProtect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TokenBindFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvynamicDToken = null;
    target.ivHeadPortrait = null;
    target.pbMyToken = null;
    target.ivScan = null;
    target.tvUserName = null;
    target.mTvProtect = null;

    view2131689863.setOnClickListener(null);
    view2131689863 = null;
  }
}
