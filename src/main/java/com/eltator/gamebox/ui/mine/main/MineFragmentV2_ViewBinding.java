/*
 * Connects the views of MineFragmentV2's layout to the fragment's fields and sends clicks on
 * nineteen views to one handler, onViewClicked, following ButterKnife's Unbinder contract. The
 * constructor looks up each view under the given source root. It stores typed references in
 * thirteen fragment fields and keeps its own references to the nineteen clickable views. unbind
 * later clears both sets of references. The constructor runs once before unbind, and unbind may
 * run only once, because a second call throws.
 */
package com.eltator.gamebox.ui.mine.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.commonlib.commomwidget.CircleImageView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.utils.CustomTextView;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;

public class MineFragmentV2_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, and a repeated unbind detects that and throws.
     */
    private MineFragmentV2 target;

    /**
     * The clickable views are held here so unbind can remove their listeners. Sixteen of them have
     * no fragment field, so this binding keeps the only reference to them.
     */
    private View civAvatarView;
    private View tvLvView;
    private View tvVipView;
    private View imageArrowView;
    private View imageSettingsView;
    private View tvCollectionView;
    private View tvGiftBagView;
    private View tvGameCenterView;
    private View llUserInfoView;
    private View tvServiceView;
    private View imageShopView;
    private View imageIntegralView;
    private View llAttentionView;
    private View llBrotherView;
    private View llLikeView;
    private View tvMedalView;
    private View llPostView;
    private View llIntegralView;
    private View tvPropView;

    @UiThread
    public MineFragmentV2_ViewBinding(final MineFragmentV2 target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is looked up once, cast for the field,
        // kept for unbind and then given the listener; tvLV and tvVIP below follow the same order.
        view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar' and method 'onViewClicked'");
        target.civAvatar = Utils.castView(view, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        civAvatarView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap reaches onViewClicked once. Every listener here calls
        // the same handler with the clicked view, so the handler must tell the nineteen sources
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are found and cast in one call, get no listener and are not kept by
        // the binding.
        target.tvPostNum = Utils.findRequiredViewAsType(source, R.id.tv_post_num, "field 'tvPostNum'", CustomTextView.class);
        target.tvFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'tvFocusNum'", CustomTextView.class);
        target.tvFensNum = Utils.findRequiredViewAsType(source, R.id.tv_fens_num, "field 'tvFensNum'", CustomTextView.class);
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", CustomTextView.class);
        target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvLV, "field 'tvLV' and method 'onViewClicked'");
        target.tvLV = Utils.castView(view, R.id.tvLV, "field 'tvLV'", TextView.class);
        tvLvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvVIP, "field 'tvVIP' and method 'onViewClicked'");
        target.tvVIP = Utils.castView(view, R.id.tvVIP, "field 'tvVIP'", TextView.class);
        tvVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", CustomPtrFrameLayout.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.Space_StatusBar, "field 'statusBar'", Space.class);
        target.medalNum = Utils.findRequiredViewAsType(source, R.id.tvMedal_num, "field 'medalNum'", TextView.class);
        // From here on the views are click targets only. The fragment has no field for them, so
        // the description names just the method, and the binding's own field is the only reference
        // kept.
        view = Utils.findRequiredView(source, R.id.image_arrow, "method 'onViewClicked'");
        imageArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_settings, "method 'onViewClicked'");
        imageSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCollection, "method 'onViewClicked'");
        tvCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvGiftBag, "method 'onViewClicked'");
        tvGiftBagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGameCenter, "method 'onViewClicked'");
        tvGameCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_userInfo, "method 'onViewClicked'");
        llUserInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvService, "method 'onViewClicked'");
        tvServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_shop, "method 'onViewClicked'");
        imageShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_integral, "method 'onViewClicked'");
        imageIntegralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_attention, "method 'onViewClicked'");
        llAttentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_brother, "method 'onViewClicked'");
        llBrotherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_like, "method 'onViewClicked'");
        llLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMedal, "method 'onViewClicked'");
        tvMedalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_post, "method 'onViewClicked'");
        llPostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onViewClicked'");
        llIntegralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvProp, "method 'onViewClicked'");
        tvPropView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reads target and clears it first, so a second call throws instead of running the cleanup
     * again. It then nulls the thirteen fragment fields and, for each of the nineteen clickable
     * views, removes the listener and drops the reference.
     */
    @CallSuper
    @Override
    public void unbind() {
        MineFragmentV2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields means the fragment no longer refers to the old views after unbind.
        target.civAvatar = null;
        target.tvPostNum = null;
        target.tvFocusNum = null;
        target.tvFensNum = null;
        target.tvLikeNum = null;
        target.tvVipLevel = null;
        target.tvLV = null;
        target.tvVIP = null;
        target.tvIntegral = null;
        target.ptrLayout = null;
        target.mTvUserName = null;
        target.statusBar = null;
        target.medalNum = null;

        // Each listener is removed before its field is nulled, because after nulling, the view can
        // no longer be reached to detach the listener that captures the fragment.
        civAvatarView.setOnClickListener(null);
        civAvatarView = null;
        tvLvView.setOnClickListener(null);
        tvLvView = null;
        tvVipView.setOnClickListener(null);
        tvVipView = null;
        imageArrowView.setOnClickListener(null);
        imageArrowView = null;
        imageSettingsView.setOnClickListener(null);
        imageSettingsView = null;
        tvCollectionView.setOnClickListener(null);
        tvCollectionView = null;
        tvGiftBagView.setOnClickListener(null);
        tvGiftBagView = null;
        tvGameCenterView.setOnClickListener(null);
        tvGameCenterView = null;
        llUserInfoView.setOnClickListener(null);
        llUserInfoView = null;
        tvServiceView.setOnClickListener(null);
        tvServiceView = null;
        imageShopView.setOnClickListener(null);
        imageShopView = null;
        imageIntegralView.setOnClickListener(null);
        imageIntegralView = null;
        llAttentionView.setOnClickListener(null);
        llAttentionView = null;
        llBrotherView.setOnClickListener(null);
        llBrotherView = null;
        llLikeView.setOnClickListener(null);
        llLikeView = null;
        tvMedalView.setOnClickListener(null);
        tvMedalView = null;
        llPostView.setOnClickListener(null);
        llPostView = null;
        llIntegralView.setOnClickListener(null);
        llIntegralView = null;
        tvPropView.setOnClickListener(null);
        tvPropView = null;
    }
}
