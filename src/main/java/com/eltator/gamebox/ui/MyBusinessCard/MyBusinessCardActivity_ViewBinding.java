/*
 * Finds every view the business-card activity needs under one root view and stores each one in the
 * activity's fields. It also routes taps on nine views to the activity's single onClick method.
 * Construction has to happen on the UI thread after the layout is in place, because each lookup is
 * required and throws at once if its id is missing or the view is the wrong class. The clickable
 * views are also kept here so that unbind can detach their listeners and clear the activity's
 * fields. unbind may run only once.
 */
package com.eltator.gamebox.ui.MyBusinessCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.utils.CustomTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyBusinessCardActivity_ViewBinding implements Unbinder {
    /**
     * This is the bound activity. It is non-null from construction until unbind, and unbind treats
     * null here as proof that it already ran.
     */
    private MyBusinessCardActivity target;

    /**
     * Each of these nine fields keeps one clickable view found in the constructor, so that unbind
     * can remove its listener. llAttention has no activity field of its own but is kept here too.
     * All nine are set in the constructor and nulled in unbind.
     */
    private View ivAvatarClick;
    private View llLikeClick;
    private View llFansClick;
    private View tvCancelAttentionClick;
    private View tvGiveRewardClick;
    private View ivBackClick;
    private View titleRightShareClick;
    private View titleRightEditClick;
    private View llAttentionClick;

    @UiThread
    public MyBusinessCardActivity_ViewBinding(MyBusinessCardActivity target) {
        // The window's decor view is used as the search root, so the activity's content view must
        // already be set, or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBusinessCardActivity_ViewBinding(final MyBusinessCardActivity target, View source) {
        this.target = target;

        // A required lookup throws when the id is absent or the view is not the stated class, with
        // the quoted description as its message. A layout change therefore fails here instead of
        // turning into a null later.
        target.vpMyBusiness = Utils.findRequiredViewAsType(source, R.id.vpMyBusiness, "field 'vpMyBusiness'", ViewPager.class);
        // Clickable views are found first as a plain View and then cast, because the same
        // reference is needed both for the typed field and for attaching the listener.
        View view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onClick'");
        target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        ivAvatarClick = view;
        // The debouncing listener filters rapid repeat taps and passes the tapped view to the
        // activity's one onClick, so onClick has to tell the nine sources apart from that view.
        // The anonymous class captures target, which is why unbind later removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tvAttention, "field 'tvAttention'", CustomTextView.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", CustomTextView.class);
        target.pbExperience = Utils.findRequiredViewAsType(source, R.id.level_progress_bar, "field 'pbExperience'", ProgressBar.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.llLike, "field 'llLike' and method 'onClick'");
        target.llLike = Utils.castView(view, R.id.llLike, "field 'llLike'", LinearLayout.class);
        llLikeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_background = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'll_background'", LinearLayout.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llFans, "field 'llFans' and method 'onClick'");
        target.llFans = Utils.castView(view, R.id.llFans, "field 'llFans'", LinearLayout.class);
        llFansClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_vip_score = Utils.findRequiredViewAsType(source, R.id.ll_vip_score, "field 'll_vip_score'", RelativeLayout.class);
        target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.llUserInfo, "field 'llUserInfo'", LinearLayout.class);
        target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
        target.tvCurScore = Utils.findRequiredViewAsType(source, R.id.tv_cur_score, "field 'tvCurScore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvCancelAttention, "field 'tvCancelAttention' and method 'onClick'");
        target.tvCancelAttention = Utils.castView(view, R.id.tvCancelAttention, "field 'tvCancelAttention'", TextView.class);
        tvCancelAttentionClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGiveReward, "field 'tvGiveReward' and method 'onClick'");
        target.tvGiveReward = Utils.castView(view, R.id.tvGiveReward, "field 'tvGiveReward'", TextView.class);
        tvGiveRewardClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_user_title = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'tv_user_title'", TextView.class);
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
        // statusBarView, topToolBar and line are stored as plain View, so no class check is made
        // on them.
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBar_height, "field 'statusBarView'");
        target.topToolBar = Utils.findRequiredView(source, R.id.top_toolbar, "field 'topToolBar'");
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.MultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RelativeLayout.class);
        // The field name and the id differ here (mIvBack bound to iv_Back). The description names
        // the field, and that is what a lookup error reports.
        view = Utils.findRequiredView(source, R.id.iv_Back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_Back, "field 'mIvBack'", ImageView.class);
        ivBackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'mTopBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right_share, "field 'mIvShareTitle' and method 'onClick'");
        target.mIvShareTitle = Utils.castView(view, R.id.title_right_share, "field 'mIvShareTitle'", ImageView.class);
        titleRightShareClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.civLevel = Utils.findRequiredViewAsType(source, R.id.civLevel, "field 'civLevel'", ImageView.class);
        target.imMedal = Utils.findRequiredViewAsType(source, R.id.imMedal, "field 'imMedal'", ImageView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvPostNum = Utils.findRequiredViewAsType(source, R.id.tv_post_num, "field 'tvPostNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right_edit, "field 'edit' and method 'onClick'");
        target.edit = Utils.castView(view, R.id.title_right_edit, "field 'edit'", ImageView.class);
        titleRightEditClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llAttention is bound only for its click. The activity gets no field for it, but the view
        // is still kept in llAttentionClick so its listener can be detached.
        view = Utils.findRequiredView(source, R.id.llAttention, "method 'onClick'");
        llAttentionClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Overrides must call super.unbind() because of CallSuper; otherwise these fields and
     * listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local and the field is nulled before anything is cleared. A second
        // call then hits the null check and throws instead of touching the views again.
        MyBusinessCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets it drop its references to the view tree. Any
        // later use of these fields in the activity sees null.
        target.vpMyBusiness = null;
        target.ivAvatar = null;
        target.tvNickName = null;
        target.tvLevel = null;
        target.tvAttention = null;
        target.tvFans = null;
        target.pbExperience = null;
        target.tvLike = null;
        target.llLike = null;
        target.ll_background = null;
        target.ivSex = null;
        target.llFans = null;
        target.ll_vip_score = null;
        target.llUserInfo = null;
        target.tvVipLevel = null;
        target.tvCurScore = null;
        target.tvCancelAttention = null;
        target.tvGiveReward = null;
        target.tv_user_title = null;
        target.magic_indicator = null;
        target.app_bar = null;
        target.statusBarView = null;
        target.topToolBar = null;
        target.mMultipleStatusView = null;
        target.mToolbar = null;
        target.mIvBack = null;
        target.mTopBarTitle = null;
        target.mIvShareTitle = null;
        target.civLevel = null;
        target.imMedal = null;
        target.line = null;
        target.tvPostNum = null;
        target.edit = null;

        // Removing each listener breaks the chain from view to anonymous listener to captured
        // activity. The kept view is then released as well.
        ivAvatarClick.setOnClickListener(null);
        ivAvatarClick = null;
        llLikeClick.setOnClickListener(null);
        llLikeClick = null;
        llFansClick.setOnClickListener(null);
        llFansClick = null;
        tvCancelAttentionClick.setOnClickListener(null);
        tvCancelAttentionClick = null;
        tvGiveRewardClick.setOnClickListener(null);
        tvGiveRewardClick = null;
        ivBackClick.setOnClickListener(null);
        ivBackClick = null;
        titleRightShareClick.setOnClickListener(null);
        titleRightShareClick = null;
        titleRightEditClick.setOnClickListener(null);
        titleRightEditClick = null;
        llAttentionClick.setOnClickListener(null);
        llAttentionClick = null;
    }
}
