package com.eltator.gamebox.ui.message.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltator.gamebox.R;

/**
 * Binds layout views into the fragment's fields by ID. A required view that is missing throws at
 * bind time.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View tvMoreView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    target.mTcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'mTcTopBarTitle'", TextView.class);
    target.mRecyclerViewMessage = Utils.findRequiredViewAsType(source, R.id.RecyclerView_message, "field 'mRecyclerViewMessage'", RecyclerView.class);
    View view;
    // tv_more is both a field and a click source; the view is kept so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onClick'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    tvMoreView = view;
    // The debouncing listener drops rapid repeat clicks, so only one loadMore fires.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.MultipleStatusView, "field 'mStatusView'", MultipleStatusView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.Space_StatusBar, "field 'statusBar'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTcTopBarTitle = null;
    target.mRecyclerViewMessage = null;
    target.mTvMore = null;
    target.mStatusView = null;
    target.mNestedScrollView = null;
    target.toolbar = null;
    target.statusBar = null;

    // Detaches the listener so the view no longer holds the fragment.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
