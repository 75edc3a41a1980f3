/*
 * Binds the activity's view fields to views from its layout and routes clicks on btnAttention to
 * the activity's onClick. The one-argument constructor uses the window's decor view as the source.
 * The two-argument form looks up each id there and fails if a view is missing or has the wrong
 * type. unbind releases every field and the click listener, and it may run only once.
 */
package com.eltator.gamebox.ui.socialircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltator.gamebox.R;

public class SocietyCircleDetailsActivity_ViewBinding implements Unbinder {
    private SocietyCircleDetailsActivity target;

    private View btnAttentionView;

    @UiThread
    public SocietyCircleDetailsActivity_ViewBinding(SocietyCircleDetailsActivity target) {
        // The content view must already be set, because every lookup starts at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SocietyCircleDetailsActivity_ViewBinding(final SocietyCircleDetailsActivity target, View source) {
        this.target = target;

        target.recMemberList = Utils.findRequiredViewAsType(source, R.id.recMemberList, "field 'recMemberList'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", ImageView.class);
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
        // The attention view is kept in btnAttentionView so that unbind can detach its listener
        // later.
        View view = Utils.findRequiredView(source, R.id.btnAttention, "field 'btnAttention' and method 'onClick'");
        target.btnAttention = Utils.castView(view, R.id.btnAttention, "field 'btnAttention'", TextView.class);
        btnAttentionView = view;
        // The debouncing listener drops clicks that arrive before the main thread re-enables it
        // after the previous click, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        target.text_updata = Utils.findRequiredViewAsType(source, R.id.update_num, "field 'text_updata'", TextView.class);
        target.text_rules = Utils.findRequiredViewAsType(source, R.id.join_rules, "field 'text_rules'", TextView.class);
        target.social_name = Utils.findRequiredViewAsType(source, R.id.social_name, "field 'social_name'", TextView.class);
        target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
        target.vpCircleetails = Utils.findRequiredViewAsType(source, R.id.vpCircleetails, "field 'vpCircleetails'", ViewPager.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.MultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SocietyCircleDetailsActivity target = this.target;
        // A second unbind finds target null and throws, so callers must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first marks the binding as spent before the fields are nulled.
        this.target = null;

        target.recMemberList = null;
        target.tvName = null;
        target.ivPortrait = null;
        target.ivBackground = null;
        target.btnAttention = null;
        target.text_updata = null;
        target.text_rules = null;
        target.social_name = null;
        target.slidingTabs = null;
        target.vpCircleetails = null;
        target.mMultipleStatusView = null;
        btnAttentionView.setOnClickListener(null);
        btnAttentionView = null;
    }
}
