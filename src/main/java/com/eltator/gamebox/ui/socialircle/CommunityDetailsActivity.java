/*
 * Shows one community's detail page. It reads the community id from the launching intent, shows a
 * loading state and asks the presenter for details. loadSuc then fills the header, share data and
 * join buttons, and rebuilds the tab pages from the server's feature flags. Pull-to-refresh, the
 * refresh icon, the join/exit callbacks and two bus events all rerun loadCommunityDetails.
 * mJoinType holds the join state seen on the first successful load and mJoinTypeChange holds the
 * latest one. When they differ on leaving, a JOIN_CHANGE event is posted on the bus. The
 * collapsing app bar fades the top title in and allows pull-to-refresh only while fully expanded.
 */
package com.eltator.gamebox.ui.socialircle;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.commomwidget.StatusBarCompat;
import com.eltator.commonlib.utils.DensityUtil;
import com.eltator.commonlib.utils.StatusBarUtil;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.Dialog.PermissionCheckDialog;
import com.eltator.gamebox.Dialog.ShareCommunityDialog;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.BaseData;
import com.eltator.gamebox.bean.ClubInfoBean;
import com.eltator.gamebox.bean.ShareBean;
import com.eltator.gamebox.bean.UploadVideoEvent;
import com.eltator.gamebox.bean.UserInfoBean;
import com.eltator.gamebox.ui.MyBusinessCard.MyInvitationFragmentv2;
import com.eltator.gamebox.ui.game.adapter.HomeViewPageFragmentAdapter;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.ui.post.SendPostActivity;
import com.eltator.gamebox.ui.socialircle.adapter.KefuFragment;
import com.eltator.gamebox.ui.socialircle.adapter.MemberHeadAdapter;
import com.eltator.gamebox.ui.socialircle.adapter.TopPostsAdapter;
import com.eltator.gamebox.ui.socialircle.contract.CommunityDetailsContract;
import com.eltator.gamebox.ui.socialircle.presenter.CommunityDetailsPresenter;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.DisplayUtil;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.widget.BoldColorPagerTitleView;
import com.eltator.gamebox.widget.CustomNoScrollViewPager;
import com.eltator.gamebox.widget.ExpandTextView;
import com.eltator.gamebox.widget.RoundCornerImageView;
import com.eltator.gamebox.widget.ScrollPtrFrameLayout;
import com.tencent.stat.StatService;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 社群详细
 */
public class CommunityDetailsActivity extends BaseActivity<CommunityDetailsPresenter> implements CommunityDetailsContract.View {
    @BindView(R.id.CoordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.title_right_share)
    ImageView mIvShareTitle;
    @BindView(R.id.iv_Back)
    ImageView mIvBack;
    @BindView(R.id.tcTopBarTitle)
    TextView mTopBarTitle;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.ptr_layout)
    ScrollPtrFrameLayout mPtrLayout;
    @BindView(R.id.MultipleStatusView)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.vpCircleetails)
    CustomNoScrollViewPager mVpCircleetails;
    @BindView(R.id.fab)
    ImageView mFab;
    @BindView(R.id.title_right_join)
    TextView mTvJoinTitle;
    @BindView(R.id.toolbar)
    View mToolbar;
    @BindView(R.id.tv_notify)
    ExpandTextView mTvNotify;
    @BindView(R.id.statusBar_height)
    View mStatusBarHeight;
    @BindView(R.id.top_toolbar)
    View topToolBar;
    @BindView(R.id.join_rules)
    TextView text_rules;
    @BindView(R.id.btn_feedback)
    ImageView feedBack;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.imageRefersh)
    ImageView imageRefersh;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.line)
    View mViewLine;

    /**
     * Tab titles, kept index-aligned with the fragment list built in initVpAndTl; cleared and
     * refilled on every rebuild.
     */
    private List<String> tbList = new ArrayList<>();
    /**
     * Intent extra key for the community id, used by start() and also passed on to
     * GroupRankActivity.
     */
    private static final String COMMUNITY_ID = "community_id";
    /**
     * Bus event name posted when the page is left with a join state different from the one first
     * loaded.
     */
    private static final String JOIN_CHANGE = "join_change";
    private MyInvitationFragmentv2 mMyInvitationFragmentv1, mMyInvitationFragmentv2, mMyInvitationFragmentv3;
    /**
     * Falls back to 0 when the extra is absent; the page fragments read the extra again themselves
     * with a default of -1.
     */
    private int mCommunityId;
    private List<ClubInfoBean.DataBean.ListBean> mList = new ArrayList<>();
    private MemberHeadAdapter mHeadAdapter;
    private TopPostsAdapter topPostsAdapter;
    /**
     * Raw Y of the previous touch event, used by dispatchTouchEvent to measure each move step.
     */
    private float mY;
    private PermissionCheckDialog mCheckDialog;

    @BindView(R.id.ivPortrait)
    RoundCornerImageView ivPortrait;
    @BindView(R.id.group)
    Button mRankBtn;
    @BindView(R.id.society)
    Button mSocietyBtn;
    @BindView(R.id.view_line1)
    View mViewLine1;
    @BindView(R.id.btnAttention)
    TextView btnJoin;
    private String mCommunity_name;
    public static final String SORT_TYPE = "sort_type";
    private ShareBean mShareBean;
    private float mTranslationY;
    private Animation showAnim;
    private Animation dismissAnim;
    private Animation rotatingAnim;
    private int mScreenWidth, mIvHeight, mivPortraitHeight, mToolBarHeight;
    private int progress;
    /**
     * Sort type handed to the customer-service tab fragment.
     */
    private int mSortType = 1;
    private boolean mIsEnd = true;
    private boolean ZoomOut = false;
    private boolean ZoomIn = false;
    /**
     * True after the finger is lifted or a FAB show/hide animation ends; false during a gesture or
     * animation. Gates autScrollToTop.
     */
    private boolean action_up = false;
    /**
     * Lets only the first successful load set mJoinType, so later reloads cannot move the
     * baseline.
     */
    private boolean isFirstEntey = true;
    CommonNavigator commonNavigator;
    /**
     * Join state from the most recent load or join/exit result.
     */
    private JoinChange mJoinTypeChange;
    /**
     * Join state captured on the first successful load, compared with mJoinTypeChange when
     * leaving.
     */
    private JoinChange mJoinType;
    private KefuFragment kefuFragment;

    private boolean isClose = false;
    /**
     * True while the refresh icon is spinning; setRefershCircle ignores every call while it is
     * set.
     */
    private boolean isRefersh;
    private ObjectAnimator objectAnimator = null;
    /**
     * Set by the refresh button so that only the next "refresh_post" event shows its message as a
     * toast.
     */
    private boolean isBtnRefersh;

    @Override
    protected void SetStatusBarColor() {
        StatusBarUtil.StatusBarLightMode(this);
    }

    /**
     * Stores communityId under COMMUNITY_ID, where initView and the tab fragments read it back as
     * an int extra.
     */
    public static void start(Context context, Integer communityId) {
        Intent intent = new Intent(context, CommunityDetailsActivity.class);
        intent.putExtra(COMMUNITY_ID, communityId);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_community_details;
    }

    /**
     * Sets up the status-bar spacer and toolbar height before anything else. It shows the loading
     * state until loadSuc or loadFail replaces it. The show, dismiss and rotate animations are
     * loaded once here and reused. The linear interpolator keeps the rotation at a steady speed.
     */
    @Override
    protected void initView() {
        AppUtils.initTopLayout(mStatusBarHeight);
        setTopToolbarHeight();
        mCommunityId = getIntent().getIntExtra(COMMUNITY_ID, 0);
        mMultipleStatusView.showLoading();
        initRefreshLayout();
        mTranslationY = mFab.getTranslationY();
        showAnim = AnimationUtils.
                loadAnimation(this, R.anim.bottom_show);
        dismissAnim = AnimationUtils.
                loadAnimation(this, R.anim.bottom_dismiss);
        rotatingAnim = AnimationUtils.
                loadAnimation(this, R.anim.center_rotating);
        rotatingAnim.setInterpolator(new LinearInterpolator());
        mScreenWidth = DisplayUtil.getScreenWidth(this);
        mIvHeight = DisplayUtil.dip2px(124);
        mivPortraitHeight = DisplayUtil.dip2px(90);
    }

    /**
     * Makes the top toolbar tall enough to sit under the status bar: for example, a 24 px status
     * bar plus a 48 px toolbar dimension gives 72 px. On API 19 and lower, the same params object
     * is then reduced back by the status bar height after it has been applied.
     */
    private void setTopToolbarHeight() {
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        ViewGroup.LayoutParams toolBarHeight = topToolBar.getLayoutParams();
        toolBarHeight.height = (int) (statusBarHeight + getResources().getDimension(R.dimen.toolbar_height));
        topToolBar.setLayoutParams(toolBarHeight);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            toolBarHeight.height = toolBarHeight.height - statusBarHeight;
        }
    }

    /**
     * Resistance 2.6 makes the header move more slowly than the finger. The header stays visible
     * during the refresh. Horizontal drags are ignored so ViewPager swipes are not read as pulls.
     * Each pull runs the same load as the first entry, and loadSuc or loadFail ends the refresh.
     */
    private void initRefreshLayout() {
        mPtrLayout.setResistance(2.6f);
        mPtrLayout.setKeepHeaderWhenRefresh(true);
        mPtrLayout.disableWhenHorizontalMove(true);
        mPtrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadCommunityDetails();
            }
        });
    }

    @Override
    protected void initData() {
        loadCommunityDetails();
    }

    /**
     * The access token may be empty for a guest; it is passed as is. The outcome arrives in
     * loadSuc or loadFail.
     */
    private void loadCommunityDetails() {
        postType = 1;

        mPresenter.looadDetails(mCommunityId, AppConfig.get().getAccessToken());
    }

    @Override
    protected void initListener() {
        // Mirrors onBackPressed: it tells listeners the join state changed only when it differs
        // from the first load, then closes.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mJoinType != mJoinTypeChange) {
                    mRxManager.post(JOIN_CHANGE, "");
                }
                finish();
            }
        });

        // Shares whatever loadSuc last stored; mShareBean stays null until the first successful
        // load.
        mIvShareTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareCommunityDialog(mShareBean).show(getSupportFragmentManager(), "shareCollectDialog");
            }
        });

        // Returning false leaves the touch unconsumed, so the click listener below still fires.
        btnJoin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.d("zyx", "onTouch: ");
                return false;
            }
        });

        // The action is chosen from the button's current label. Join runs only on the exact "加入"
        // text; any other text runs exit. loadSuc, joinSuc and exitSuc must keep the label in
        // sync. Guests without a token are sent to login instead.
        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(CommunityDetailsActivity.this);
                } else {
                    if ("加入".equals(btnJoin.getText())) {
                        mPresenter.joinCommunity(mCommunityId, AppConfig.get().getAccessToken());
                    } else {
                        mPresenter.exitCommunity(mCommunityId, AppConfig.get().getAccessToken());
                    }
                }
            }
        });

        // Same join/exit choice as btnJoin, but decided from the title bar's own label.
        mTvJoinTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(CommunityDetailsActivity.this);
                } else {
                    if ("加入".equals(mTvJoinTitle.getText())) {
                        mPresenter.joinCommunity(mCommunityId, AppConfig.get().getAccessToken());
                    } else {
                        mPresenter.exitCommunity(mCommunityId, AppConfig.get().getAccessToken());
                    }
                }
            }
        });
        // Logs an analytics event, then opens the post editor for this community; guests go to
        // login first.
        mFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(CommunityDetailsActivity.this);
                } else {
                    Properties properties = new Properties();
                    properties.setProperty("club_detail_add", "圈子详情页发布");
                    StatService.trackCustomKVEvent(getApplicationContext(), "Club", properties);
                    SendPostActivity.start(mContext, mCommunityId, mCommunity_name, false);
                }
            }
        });
        // Shows or hides the FAB, refresh icon and feedback button by the selected tab's title
        // text, not its index. Tabs whose titles are not listed here, such as the news and gift
        // tabs, leave the three views as they were.
        mVpCircleetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                switch ((String) fragmentAdapter.getPageTitle(i)) {
                    case "全部":
                        mFab.setVisibility(View.VISIBLE);
                        ivRefresh.setVisibility(View.VISIBLE);
                        feedBack.setVisibility(View.GONE);
                        break;
                    case "精品":
                        mFab.setVisibility(View.GONE);
                        ivRefresh.setVisibility(View.GONE);
                        feedBack.setVisibility(View.GONE);

                        break;
                    case "客服":
                        mFab.setVisibility(View.GONE);
                        ivRefresh.setVisibility(View.GONE);
                        feedBack.setVisibility(View.VISIBLE);
                        break;
                    case "关注":
                        mFab.setVisibility(View.GONE);
                        ivRefresh.setVisibility(View.GONE);
                        feedBack.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // A finished video upload or a user update reloads the whole page.
        mRxManager.on("uploadVideoEvent", new Consumer<UploadVideoEvent>() {
            @Override
            public void accept(UploadVideoEvent uploadVideoEvent) throws Exception {
                loadCommunityDetails();
            }
        });
        mRxManager.on("updateUserEvent", new Consumer<UserInfoBean>() {
            @Override
            public void accept(UserInfoBean userInfoBean) throws Exception {
                loadCommunityDetails();
            }
        });
        toolBarListener();
        // The flag is set after the load starts so that the matching "refresh_post" event is
        // recognised as coming from this button.
        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                loadCommunityDetails();
                isBtnRefersh = true;
                Properties properties = new Properties();
                properties.setProperty("club_detail_refresh", "圈子详情页刷新");
                StatService.trackCustomKVEvent(getApplicationContext(), "Club", properties);
            }

        });
        // Shows the message only once per button press; pulls and other reloads leave isBtnRefersh
        // false, so no toast appears for them.
        mRxManager.on("refresh_post", new Consumer<String>() {
            @Override
            public void accept(String str) throws Exception {
                if (isBtnRefersh) {
                    showCustomToast(str);
                    isBtnRefersh = false;
                }
            }
        });
        // Opens the post editor through its int overload with 1, unlike the FAB, which uses the
        // boolean overload.
        feedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(CommunityDetailsActivity.this);
                } else {
                    SendPostActivity.start(mContext, mCommunityId, mCommunity_name, 1);
                }
            }
        });
    }

    /**
     * Pull-to-refresh is enabled only at offset 0, so a downward drag collapses or expands the app
     * bar instead of refreshing. delta is a fifth of the scroll range; for example, range 500
     * gives delta 100. Below delta/3 (33 px) the title is invisible. From 33 to 99 px, alpha = 255
     * * (offset/5, integer) / delta: at offset -60 that is 255*12/100 = 30, and the refresh icon
     * is hidden. At 100 px and beyond the title is fully opaque.
     */
    private void toolBarListener() {
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    mPtrLayout.setEnabled(true);
                } else {
                    mPtrLayout.setEnabled(false);
                }
                int totalScrollRange = mAppbar.getTotalScrollRange();
                int delta = totalScrollRange / 5;
                int alpha = (int) (255 * ((float) (-verticalOffset / 5) / delta));

                if (-verticalOffset < delta / 3) {
                    mTopBarTitle.setTextColor(ContextCompat.getColorStateList(mContext, R.color.maintitlecolor).withAlpha(0));
                } else if (-verticalOffset < delta) {
                    setRefershVisibility(false);
                    mTopBarTitle.setTextColor(ContextCompat.getColorStateList(mContext, R.color.maintitlecolor).withAlpha(alpha));
                } else {
                    mTopBarTitle.setTextColor(ContextCompat.getColorStateList(mContext, R.color.maintitlecolor).withAlpha(255));
                }
            }
        });
    }

    /**
     * Selected tab index, updated by the listener in initIndicator and restored after each rebuild
     * so a reload keeps the user's tab.
     */
    private int currentPageItem = 0;
    private HomeViewPageFragmentAdapter fragmentAdapter;

    /**
     * Runs on every successful load and creates new fragments and a new adapter each time. The
     * first three tabs are always present, in this order, so "关注" is index 2 (see
     * dispatchTouchEvent). Optional tabs are appended only when loadSuc has set their flag to
     * exactly "1". Each title and fragment must be added in the same step, because the adapter
     * pairs them by index.
     */
    private void initVpAndTl() {
        List<Fragment> list = new ArrayList<>();
        tbList.clear();
        mMyInvitationFragmentv1 = MyInvitationFragmentv2.newInstance(1, getIntent().getIntExtra(COMMUNITY_ID, -1), true, 1);

        list.add(mMyInvitationFragmentv1);
        tbList.add("全部");
        mMyInvitationFragmentv2 = MyInvitationFragmentv2.newInstance(9, getIntent().getIntExtra(COMMUNITY_ID, -1), true, 1);

        list.add(mMyInvitationFragmentv2);
        tbList.add("精品");

        mMyInvitationFragmentv3 = MyInvitationFragmentv2.newInstance(1, getIntent().getIntExtra(COMMUNITY_ID, -1), true, 4);
        list.add(mMyInvitationFragmentv3);
        tbList.add("关注");

        if ("1".equals(isNews)) {
            tbList.add("资讯");
            list.add(CircleNewsFragment.newInstance(mCommunityId));
        }
        if ("1".equals(isService)) {
            tbList.add("客服");

            kefuFragment = KefuFragment.newInstance(9, getIntent().getIntExtra(COMMUNITY_ID, -1), true, mSortType);
            list.add(kefuFragment);
        }
        if ("1".equals(isGift)) {
            tbList.add("礼品");
            list.add(GiftBagFragmen.newInstance(getIntent().getIntExtra(COMMUNITY_ID, -1)));
        }


        fragmentAdapter = new HomeViewPageFragmentAdapter(getSupportFragmentManager(), this, list, tbList);
        mVpCircleetails.setAdapter(fragmentAdapter);
        mVpCircleetails.setCurrentItem(currentPageItem);
        initIndicator();
    }

    /**
     * Keeps every page alive: with 5 tabs the off-screen limit becomes 4. An empty adapter skips
     * this. The listener records the selected page for later rebuilds. Adjust mode spreads titles
     * across the width. Each tab title moves the pager when clicked. The indicator is moved to
     * currentPageItem before binding, so the restored tab is highlighted at once.
     */
    protected void initIndicator() {
        final PagerAdapter pagerAdapter = mVpCircleetails.getAdapter();
        final int titleTextColor = getResources().getColor(R.color.gray_text);

        final int selectedColor = getResources().getColor(R.color.black_light);

        if (pagerAdapter.getCount() != 0) {
            mVpCircleetails.setOffscreenPageLimit(pagerAdapter.getCount() - 1);

        }
        mVpCircleetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPageItem = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdjustMode(true);
        int rightPadding = DensityUtil.dip2px(this, 4);
        int leftPadding = DensityUtil.dip2px(this, 8);
        commonNavigator.setRightPadding(rightPadding);
        commonNavigator.setLeftPadding(leftPadding);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorPagerTitleView(context);
                simplePagerTitleView.setText(pagerAdapter.getPageTitle(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(titleTextColor);
                simplePagerTitleView.setSelectedColor(selectedColor);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mVpCircleetails.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineHeight(DensityUtil.dip2px(CommunityDetailsActivity.this, 3));
                linePagerIndicator.setLineWidth(DensityUtil.dip2px(CommunityDetailsActivity.this, 16));
                linePagerIndicator.setRoundRadius(DensityUtil.dip2px(CommunityDetailsActivity.this, 5));
                linePagerIndicator.setYOffset(DensityUtil.dip2px(CommunityDetailsActivity.this, 8));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(getResources().getColor(R.color.Indicator_color));
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        mMagicIndicator.onPageSelected(currentPageItem);
        ViewPagerHelper.bind(mMagicIndicator, mVpCircleetails);

    }

    /**
     * Feature flags from the server, defaulting to "0"; each enables its tab only when it equals
     * "1".
     */
    private String isService = "0";
    private String isNews = "0";
    private String isGift = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Returns at once when the status view is null, and stops the refresh without changing
     * anything when info is missing. The share bean is reused and overwritten. Flags are stored
     * before initVpAndTl, which reads them. Every load sets mJoinTypeChange from is_subscribe,
     * while mJoinType is set only on the first. The spinner is stopped 2000 ms later; isRefersh is
     * cleared first because setRefershCircle ignores calls while it is true. When join_auth is
     * "0", a dialog is shown whose positive button closes the page.
     */
    @Override
    public void loadSuc(ClubInfoBean bean) {
        if (mMultipleStatusView == null) {
            return;
        }
        if (null != mMultipleStatusView) {
            mMultipleStatusView.showContent();
        }
        ClubInfoBean.DataBean.InfoBean info = bean.getData().getInfo();
        List<ClubInfoBean.DataBean.ListBean> list = bean.getData().getList();
        bean.getData().getTopPosts();
        if (info == null) {
            mPtrLayout.refreshComplete();
            return;
        }
        if (mShareBean == null) {
            mShareBean = new ShareBean();
        }
        mShareBean.setShare_url(info.getShare_url());
        mShareBean.setShare_desc(info.getShare_desc());
        mShareBean.setShare_title(info.getShare_title());
        mShareBean.setType(2);
        mShareBean.setShare_icon(info.getShare_icon());
        mCommunity_name = info.getCommunity_name();
        if (mTopBarTitle != null)
            mTopBarTitle.setText(clipLongText(mCommunity_name));
        if (tvName != null)
            tvName.setText(clipLongText(mCommunity_name));
        if (text_rules != null)
            text_rules.setText(info.getSubtitle());
        isGift = info.getIs_gift();
        isNews = info.getIs_news();
        isService = info.getIs_service();
        initVpAndTl();
        if (1 == info.getIs_subscribe()) {
            if (btnJoin != null) {
                btnJoin.setText("已加入");
                btnJoin.setTextColor(getResources().getColor(R.color.color999999));
                btnJoin.setBackgroundResource(R.drawable.focus_radius_shape_pressed);
            }
            if (mTvJoinTitle != null) {
                mTvJoinTitle.setText("已加入");
            }
            if (isFirstEntey) {
                mJoinType = JoinChange.JOIN;
                isFirstEntey = false;
            }
            mJoinTypeChange = JoinChange.JOIN;
        } else {
            if (btnJoin != null) {
                btnJoin.setText("加入");
                btnJoin.setTextColor(getResources().getColor(R.color.color333333));
                btnJoin.setBackgroundResource(R.drawable.shape_allround_bigradius_yellow);
            }
            if (mTvJoinTitle != null) {
                mTvJoinTitle.setText("加入");
            }
            if (isFirstEntey) {
                mJoinType = JoinChange.EXIT;
                isFirstEntey = false;
            }
            mJoinTypeChange = JoinChange.EXIT;
        }
        if (ivPortrait != null)
            ImageLoaderUtil.displayNoHolder(mContext, ivPortrait, info.getIcon());
        // Replaces rather than appends, so repeated loads do not duplicate entries.
        mList.clear();
        mList.addAll(list);
        if (imageRefersh != null)
            imageRefersh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isRefersh = false;
                    setRefershCircle(false);

                }
            }, 2000);

        if ("0".equals(info.getJoin_auth())) {
            if (null == mCheckDialog)
                mCheckDialog = new PermissionCheckDialog();
            mCheckDialog.show(getSupportFragmentManager(), "PermissionCheckDialog");
            mCheckDialog.setPositiveOnClickListener(new PermissionCheckDialog.PositiveOnClickListener() {
                @Override
                public void PositiveOnClick() {
                    mCheckDialog.dismiss();
                    CommunityDetailsActivity.this.finish();
                }
            });
        }
        mPtrLayout.refreshComplete();
        initNotify(info.getNotify());
    }

    /**
     * An empty or null notice shows a fixed placeholder. Otherwise the view is given a 190 dp
     * width before the text is set.
     */
    private void initNotify(String notify) {
        if (mTvNotify != null) {
            if (TextUtils.isEmpty(notify)) {
                mTvNotify.setText("圈子的主人很懶，什麼都沒留下");
            } else {
                mTvNotify.initWidth(DisplayUtil.dip2px(190));
                mTvNotify.setCloseText(notify);
            }
        }
    }

    /**
     * Measures length in GBK bytes, where Chinese characters take 2 and ASCII 1. Text of 20 bytes
     * or less, and null, is returned unchanged. Twelve Chinese characters (24 bytes) keep the
     * first 16 bytes, so 8 characters plus "...". For "a" followed by 11 Chinese characters (23
     * bytes), byte 16 is the first half of a character. The decoded prefix then contains a
     * substitute character, is not found in text, and 15 bytes are kept: "a" plus 7 characters.
     */
    public static String clipLongText(String text) {
        if (text != null) {
            try {
                byte[] bytes = text.getBytes("GBK");
                int customLength = 20;
                if (bytes.length > customLength) {
                    String val = new String(bytes, 0, customLength - 4, "GBK");
                    // the cut split a double-byte character, so cut one byte shorter
                    if (text.indexOf(val) == -1) {
                        return new String(bytes, 0, customLength - 4 - 1, "GBK") + "...";
                    }
                    return val + "...";
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return text;
    }

    /**
     * Starts a reload, then sets the joined labels at once; the reload later overwrites them and
     * mJoinTypeChange from the server's is_subscribe. The state is toggled rather than set, so
     * from the usual EXIT it becomes JOIN. Only btnJoin is null-checked before mTvJoinTitle is
     * also updated.
     */
    @Override
    public void joinSuc(BaseData data) {
        if (btnJoin == null) {
            return;
        }
        loadCommunityDetails();
        btnJoin.setText("已加入");
        btnJoin.setTextColor(getResources().getColor(R.color.color999999));
        btnJoin.setBackgroundResource(R.drawable.focus_radius_shape_pressed);
        mTvJoinTitle.setText("已加入");
        showCustomToast("已加入");
        if (mJoinTypeChange == JoinChange.JOIN) {
            mJoinTypeChange = JoinChange.EXIT;
        } else {
            mJoinTypeChange = JoinChange.JOIN;
        }

    }

    /**
     * Mirror of joinSuc: it reloads, shows the join labels again and toggles mJoinTypeChange,
     * which the reload then corrects from the server.
     */
    @Override
    public void exitSuc(BaseData data) {
        if (btnJoin == null) {
            return;
        }

        loadCommunityDetails();
        btnJoin.setText("加入");
        btnJoin.setTextColor(getResources().getColor(R.color.color333333));
        btnJoin.setBackgroundResource(R.drawable.shape_allround_bigradius_yellow);
        mTvJoinTitle.setText("加入");
        showCustomToast("已退出");
        if (mJoinTypeChange == JoinChange.EXIT) {
            mJoinTypeChange = JoinChange.JOIN;
        } else {
            mJoinTypeChange = JoinChange.EXIT;
        }
    }

    /**
     * Replaces the page with the error state and stops any pull-to-refresh in progress.
     */
    @Override
    public void loadFail(String msg) {
        if (mMultipleStatusView == null) {
            return;
        }
        mMultipleStatusView.showError();
        mPtrLayout.refreshComplete();
        showCustomToast(msg);
    }

    /**
     * Labels are left unchanged, so the same button retries the same action.
     */
    @Override
    public void joinFail(String msg) {
        showCustomToast(msg);
    }

    @Override
    public void exitFail(String msg) {
        showCustomToast(msg);
    }

    /**
     * A back press while a video is full screen only leaves full screen. Otherwise the page
     * finishes, and JOIN_CHANGE is posted if the join state differs from the first load.
     */
    @Override
    public void onBackPressed() {
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
        if (mJoinType != mJoinTypeChange) {
            mRxManager.post(JOIN_CHANGE, "");
        }
    }

    /**
     * Touches are tracked on every tab except index 2. Down and any move over 10 px in either
     * direction clear action_up; lifting the finger sets it. The event is always passed on
     * unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mVpCircleetails.getCurrentItem() != 2) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mY = event.getRawY();
                    action_up = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveY = event.getRawY();
                    float delatY = moveY - mY;
                    mY = moveY;
                    if (delatY < 0 && Math.abs(delatY) > 10) {
                        action_up = false;
                    } else if (Math.abs(delatY) > 10) {
                        action_up = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    action_up = true;
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Slides the FAB in only when it is hidden. The listener clears action_up while the animation
     * runs and sets it at the end, so autScrollToTop does not queue another show mid-animation.
     */
    public void onScrollToTop() {
        if (!mFab.isShown()) {
            mFab.clearAnimation();
            mFab.startAnimation(showAnim);
            mFab.setVisibility(View.VISIBLE);
        }
        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                action_up = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                action_up = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    /**
     * Mirror of onScrollToTop: it slides the FAB out only when it is shown and handles action_up
     * the same way.
     */
    public void onScrollToBottom() {
        if (mFab.isShown()) {
            mFab.clearAnimation();
            mFab.startAnimation(dismissAnim);
            mFab.setVisibility(View.GONE);
        }
        dismissAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                action_up = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                action_up = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private Handler mHandler;

    /**
     * Acts only after the finger is up or an animation has ended. It then shows the FAB 1000 ms
     * later through a new Handler, which must be created on a looper thread.
     */
    public void autScrollToTop() {
        if (action_up) {
            mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onScrollToTop();
                }
            }, 1000);
        }
    }

    /**
     * Drops the bus subscriptions and disposables so no further reloads or toasts are triggered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRxManager.clear();
        compositeDisposable.clear();
    }


    /**
     * Does nothing while a spin is running or the icon is missing. true shows the icon and spins
     * it a full turn every 800 ms without end. false ends the animator and hides the icon, but
     * only if a spin was ever started.
     */
    public void setRefershCircle(boolean isRefersh) {
        if (this.isRefersh || imageRefersh == null)
            return;
        if (isRefersh) {
            this.isRefersh = isRefersh;
            setRefershVisibility(true);
            objectAnimator = ObjectAnimator.ofFloat(imageRefersh, "rotation", 0f, 360f);
            objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.setDuration(800);
            objectAnimator.start();
        } else {
            if (objectAnimator != null) {
                objectAnimator.end();
                imageRefersh.clearAnimation();
                setRefershVisibility(false);
            }
        }
    }

    /**
     * Tracks pull progress: below 0.4 the icon is hidden. Otherwise it is scaled, capped at full
     * size; 0.7 shows it at 70% and 1.5 at 100%.
     */
    public void setScaleRefersh(float scaleRefersh) {
        if (scaleRefersh < 0.4) {
            setRefershVisibility(false);
        } else {
            setRefershVisibility(true);
            if (scaleRefersh > 1F) {
                scaleRefersh = 1F;
            }
            imageRefersh.setScaleX(scaleRefersh);
            imageRefersh.setScaleY(scaleRefersh);
        }

    }

    /**
     * The refresh icon and the share icon take the same slot; exactly one of them is visible.
     */
    public void setRefershVisibility(boolean isVisibility) {
        if (isVisibility) {
            mIvShareTitle.setVisibility(View.GONE);
            imageRefersh.setVisibility(View.VISIBLE);
        } else {
            mIvShareTitle.setVisibility(View.VISIBLE);
            imageRefersh.setVisibility(View.GONE);
        }
    }

    /**
     * Joined or not joined, compared between the first load and the latest state.
     */
    enum JoinChange {
        JOIN, EXIT
    }

    private int postType = 1;

    /**
     * The rank button opens GroupRankActivity with this community's id under the same extra key;
     * the society button only shows a toast.
     */
    @OnClick({R.id.group, R.id.society})
    public void socialCircleTopNavigationBtnClick(View view) {

        switch (view.getId()) {
            case R.id.group: {
                Intent intent = new Intent(this, GroupRankActivity.class);
                intent.putExtra(COMMUNITY_ID, mCommunityId);
                startActivity(intent);
            }
            break;
            case R.id.society:
                showCustomToast("即将揭秘，敬请期待");
                break;
            default:
                break;
        }
    }
}
