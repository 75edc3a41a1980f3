/*
 * Connects MyTokenFragment's view fields to the inflated layout and routes its clicks. The
 * constructor looks up each required view, casts it to the field's type and assigns it. The five
 * clickable views are also kept in private fields and given a debouncing listener that calls the
 * matching onClick overload. unbind reverses this by nulling the fragment's fields and detaching
 * the listeners, and it may run only once.
 */
package com.eltator.gamebox.ui.gametoken.mytoken;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class MyTokenFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private MyTokenFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's own field has been
   * nulled.
   */
  private View tvSwiAccountClick;
  private View swiAccountClick;
  private View ivScanClick;
  private View ivRefreshClick;
  private View tvRefreshClick;

  @UiThread
  public MyTokenFragment_ViewBinding(MyTokenFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup, so one reference is cast, stored and given a listener.
    View view;
    // A missing id or a wrong type makes the lookup throw, and the description string names the
    // field in the message.
    target.rcvynamicDToken = Utils.findRequiredViewAsType(source, R.id.rcvynamicDToken, "field 'rcvynamicDToken'", RecyclerView.class);
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.ivHeadPortrait, "field 'ivHeadPortrait'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvSwiAccount, "field 'tvSwiAccount' and method 'onClick'");
    target.tvSwiAccount = Utils.castView(view, R.id.tvSwiAccount, "field 'tvSwiAccount'", TextView.class);
    tvSwiAccountClick = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread's next
    // pass, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.swiAccount, "field 'swiAccount' and method 'onClick'");
    target.swiAccount = Utils.castView(view, R.id.swiAccount, "field 'swiAccount'", Switch.class);
    swiAccountClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGameProect = Utils.findRequiredViewAsType(source, R.id.llGameProect, "field 'llGameProect'", LinearLayout.class);
    target.pbMyToken = Utils.findRequiredViewAsType(source, R.id.pbMyToken, "field 'pbMyToken'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    ivScanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The scan icon goes to the no-argument onClick, unlike the other four views.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRefresh, "field 'ivRefresh' and method 'onClick'");
    target.ivRefresh = Utils.castView(view, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRefresh, "field 'tvRefresh' and method 'onClick'");
    target.tvRefresh = Utils.castView(view, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    tvRefreshClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTokenFragment target = this.target;
    // A second call throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which the progress-bar check in its timer
    // relies on.
    target.rcvynamicDToken = null;
    target.ivHeadPortrait = null;
    target.tvSwiAccount = null;
    target.swiAccount = null;
    target.llGameProect = null;
    target.pbMyToken = null;
    target.ivScan = null;
    target.ivRefresh = null;
    target.tvRefresh = null;
    target.tvUserName = null;

    // Removing the listeners stops clicks on a view that outlives this binding from reaching the
    // fragment.
    tvSwiAccountClick.setOnClickListener(null);
    tvSwiAccountClick = null;
    swiAccountClick.setOnClickListener(null);
    swiAccountClick = null;
    ivScanClick.setOnClickListener(null);
    ivScanClick = null;
    ivRefreshClick.setOnClickListener(null);
    ivRefreshClick = null;
    tvRefreshClick.setOnClickListener(null);
    tvRefreshClick = null;
  }
}
