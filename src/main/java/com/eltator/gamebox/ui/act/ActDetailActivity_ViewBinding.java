package com.eltator.gamebox.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.AlphaScrollView;

public class ActDetailActivity_ViewBinding implements Unbinder {
  private ActDetailActivity target;

  private View viewIvRightTitle;

  private View viewIvPart;

  private View viewIvBack;

  @UiThread
  public ActDetailActivity_ViewBinding(ActDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActDetailActivity_ViewBinding(final ActDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRightTitle, "field 'ivRightTitle' and method 'onViewClicked'");
    target.ivRightTitle = Utils.castView(view, R.id.ivRightTitle, "field 'ivRightTitle'", ImageView.class);
    viewIvRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topLayout = Utils.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    target.flBar = Utils.findRequiredView(source, R.id.fl_bar, "field 'flBar'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvActName = Utils.findRequiredViewAsType(source, R.id.tv_act_name, "field 'tvActName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPartNum = Utils.findRequiredViewAsType(source, R.id.tv_part_num, "field 'tvPartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_part, "field 'ivPart' and method 'onViewClicked'");
    target.ivPart = Utils.castView(view, R.id.iv_part, "field 'ivPart'", ImageView.class);
    viewIvPart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", AlphaScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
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
    ActDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tcTopBarTitle = null;
    target.ivRightTitle = null;
    target.topLayout = null;
    target.flBar = null;
    target.ivIcon = null;
    target.tvActName = null;
    target.tvDesc = null;
    target.tvPartNum = null;
    target.ivPart = null;
    target.scrollView = null;
    target.recyclerView = null;

    viewIvRightTitle.setOnClickListener(null);
    viewIvRightTitle = null;
    viewIvPart.setOnClickListener(null);
    viewIvPart = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
