/*
 * Connects GroupRankActivity's view fields to views in its layout and routes clicks on the right
 * tool-bar icon to the activity's onClick. The one-argument constructor looks the views up under
 * the window's decor view. Each required lookup throws an exception naming the field if its id is
 * missing or its view has the wrong type. unbind undoes this once: it clears the fields and the
 * click listener, and a second call throws.
 */
package com.eltator.gamebox.ui.socialircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CustomBanner;
import com.eltator.gamebox.widget.CustomNoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GroupRankActivity_ViewBinding implements Unbinder {
    private GroupRankActivity target;

    /**
     * Kept so that unbind can detach the click listener set on it.
     */
    private View rightTitleView;

    @UiThread
    public GroupRankActivity_ViewBinding(GroupRankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupRankActivity_ViewBinding(final GroupRankActivity target, View source) {
        this.target = target;

        View view;
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mVpCircleetails = Utils.findRequiredViewAsType(source, R.id.vpCircleetails, "field 'mVpCircleetails'", CustomNoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.ivRightTitle, "field 'toolBarRightIv' and method 'onClick'");
        target.toolBarRightIv = Utils.castView(view, R.id.ivRightTitle, "field 'toolBarRightIv'", ImageView.class);
        rightTitleView = view;
        // Debounced, so a rapid repeat tap does not open the notice screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.toolBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'toolBarTitleTv'", TextView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CustomBanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupRankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the check above.
        this.target = null;

        target.mMagicIndicator = null;
        target.mVpCircleetails = null;
        target.toolBarRightIv = null;
        target.toolBarTitleTv = null;
        target.multipleStatusView = null;
        target.banner = null;

        rightTitleView.setOnClickListener(null);
        rightTitleView = null;
    }
}
