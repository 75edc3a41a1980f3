/*
 * Shows a circle's ranking screen: a tool bar with a help icon, two pager tabs of active and
 * influence ranking fragments for the community id from the launching intent, an optional banner,
 * and a persistent snackbar with the user's own rank. initView reads the id before initVpAndTl, so
 * both fragments are created with it. initIndicator then wires a MagicIndicator tab strip to the
 * same pager. Banner data and the user's rank are not fetched here; they arrive as lists through
 * mRxManager subscriptions and drive initBanner and snackbar. currentPageItem is the shared
 * selected-tab index, set by the pager listener and used to pick the starting tab.
 */
package com.eltator.gamebox.ui.socialircle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.utils.DensityUtil;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.BannerBean;
import com.eltator.gamebox.bean.SocietyCircleMemberBean;
import com.eltator.gamebox.constant.AppConstant;
import com.eltator.gamebox.ui.game.adapter.HomeViewPageFragmentAdapter;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.CollectionUtils;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.utils.LogUtil;
import com.eltator.gamebox.utils.RatioSizeUtils;
import com.eltator.gamebox.widget.BoldColorPagerTitleView;
import com.eltator.gamebox.widget.CustomBanner;
import com.eltator.gamebox.widget.CustomNoScrollViewPager;
import com.eltator.gamebox.widget.banner.MZBannerView;
import com.eltator.gamebox.widget.banner.SocialBannerPaddingViewHolder;
import com.eltator.gamebox.widget.banner.holder.MZHolderCreator;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class GroupRankActivity extends BaseActivity {
    @BindView(R.id.banner)
    CustomBanner banner;
    @BindView(R.id.tcTopBarTitle)
    TextView toolBarTitleTv;
    @BindView(R.id.ivRightTitle)
    ImageView toolBarRightIv;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;

    @BindView(R.id.vpCircleetails)
    CustomNoScrollViewPager mVpCircleetails;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    /**
     * Holds the two ranking fragments with their titles from tbList and serves as the source the
     * tab strip reads its count and titles from.
     */
    private HomeViewPageFragmentAdapter fragmentAdapter;
    /**
     * Index of the selected tab. It starts at the first tab and follows page selections reported
     * by the listener added in initIndicator.
     */
    private int currentPageItem = 0;

    /**
     * Tab titles, filled in the same order as fragmentList in initVpAndTl, so title i labels
     * fragment i.
     */
    private List<String> tbList = new ArrayList<>();
    /**
     * Intent extra key that initView reads the community id from.
     */
    private static final String COMMUNITY_ID = "community_id";
    private int mCommunityId;
    CommonNavigator commonNavigator;
    /**
     * Created on the first rank event and reused for later ones, so only one bar is ever built.
     */
    private Snackbar snackbar;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_group_rank;
    }

    @Override
    protected void initView() {
        toolBarRightIv.setVisibility(View.VISIBLE);
        toolBarRightIv.setImageResource(R.drawable.ic_circle_instructions);
        toolBarTitleTv.setText("圈子榜单");
        // A missing extra yields 0, which is passed on unchanged to both ranking fragments.
        mCommunityId = getIntent().getIntExtra(COMMUNITY_ID, 0);
        mVpCircleetails.setEnableScroll(true);
        // Must come after the id is read, because the fragments are constructed with mCommunityId.
        initVpAndTl();
        // Banner lists posted under BANNER_DATA switch the status view to its content and rebuild
        // the banner; a null or empty list hides the banner instead.
        mRxManager.on(AppConstant.BANNER_DATA, new Consumer<List<BannerBean>>() {
            @Override
            public void accept(List<BannerBean> bannerBeanList) {
                multipleStatusView.showContent();
                initBanner(bannerBeanList);
            }

        });
        // Rank lists posted under SNACKBAR_DATA refresh the bottom bar, which shows only the first
        // entry of the list.
        mRxManager.on(AppConstant.SNACKBAR_DATA, new Consumer<List<SocietyCircleMemberBean>>() {
            @Override
            public void accept(List<SocietyCircleMemberBean> userRank) {
                snackbar(userRank);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ivRightTitle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivRightTitle:
                // The help icon opens RankNoticeActivity; any other id does nothing.
                startActivity(new Intent(this, RankNoticeActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化snackBar
     */
    private void snackbar(List<SocietyCircleMemberBean> userRank) {
        View layout;
        // On the first call this builds an indefinite snackbar on the window's decor view. It
        // places the inflated rank layout at child index 0 of the snackbar layout, ahead of its
        // default message view.
        if (snackbar == null) {
            snackbar = Snackbar.make(getWindow().getDecorView(), "", Snackbar.LENGTH_INDEFINITE);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(Color.parseColor("#FFFDF0"));
            Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) sbView;
            LayoutInflater inflater = LayoutInflater.from(sbView.getContext());
            layout = inflater.inflate(R.layout.view_rank_snackbar, null);
            LinearLayout.LayoutParams lp = new
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER_VERTICAL;
            snackbarLayout.addView(layout, 0, lp);
        } else {
            // Later calls reuse the snackbar's root view. findViewById searches its descendants,
            // so the rank views inflated on the first call are still found.
            layout = snackbar.getView();
        }
        // A null or empty list leaves the bar built but not shown.
        if (userRank == null || userRank.isEmpty()) {
            return;
        }
        SocietyCircleMemberBean bean = userRank.get(0);
        ImageView ivAvatar = layout.findViewById(R.id.ivAvatar);
        TextView tvName = layout.findViewById(R.id.tvName);
        TextView tvRank = layout.findViewById(R.id.tvRank);
        TextView tvLiveness = layout.findViewById(R.id.tvLiveness);
        ImageView ivRank = layout.findViewById(R.id.ivRank);
        ImageLoaderUtil.displayCircle(this, ivAvatar, bean.getAvatar());
        tvName.setText("我");
        // Ranks above 99 are capped in the text: a rank of 150 shows "99+", while a rank of 42
        // shows "42".
        if (bean.getRank() > 99) {
            tvRank.setText("99+");
        } else {
            tvRank.setText(bean.getRank() + "");
        }
        tvLiveness.setText(getResources().getString(R.string.societycircle_active_value,
                bean.getActive_value()));
        // The indefinite duration keeps the bar on screen until it is dismissed; repeat calls only
        // refresh its contents.
        snackbar.show();
    }

    /**
     * Sizes, fills and starts the banner from urlList and sends page clicks to in-app navigation.
     * A null or empty list only hides the banner.
     */
    private void initBanner(final List<BannerBean> urlList) {
        if (CollectionUtils.isNullOrEmpty(urlList)) {
            banner.setVisibility(View.GONE);
            return;
        } else {
            banner.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // The height follows the usable width (screen width less 39dp) through RatioSizeUtils with
        // the 67 and 26 pair, so the banner keeps the same shape on every screen.
        int width = DensityUtil.deviceWidth(this) - DensityUtil.dip2px(this, 39);
        layoutParams.height = RatioSizeUtils.getBaseHeight(width, 67, 26);
        LogUtil.d("width:" + width + ",height:" + layoutParams.height);
        banner.setLayoutParams(layoutParams);
        banner.setVisibility(View.VISIBLE);
        banner.setIndicatorVisible(false);
        banner.setPages(urlList, new MZHolderCreator<SocialBannerPaddingViewHolder>() {
            @Override
            public SocialBannerPaddingViewHolder createViewHolder() {
                return new SocialBannerPaddingViewHolder();
            }
        });
        // A single page is held still with no indicator; two or more pages show the indicator and
        // start automatic paging.
        if (urlList.size() == 1) {
            banner.pause();
            banner.setIndicatorVisible(false);
        } else {
            banner.setIndicatorVisible(true);
            banner.start();
        }

        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                if (urlList == null) {
                    return;
                }
                // position indexes urlList directly, so the pages are matched to the list in its
                // order.
                BannerBean bean = urlList.get(position);
                int type = Integer.valueOf(bean.getJump_type());
                // A page with an empty jump value does nothing when clicked.
                if (TextUtils.isEmpty(bean.getJump_value())) {
                    return;
                }
                // The id passed on depends on jump_type: type 3 parses business_id, types above 3
                // parse jump_value, and lower types pass 0. A non-numeric id is caught here, and
                // that click is dropped.
                try {
                    int gameId;
                    if (type == 3) {
                        gameId = Integer.valueOf(bean.getBusiness_id());
                    } else if (type > 3) {
                        gameId = Integer.valueOf(bean.getJump_value());
                    } else {
                        gameId = 0;
                    }
                    AppUtils.startPageByType(GroupRankActivity.this, type, gameId, bean.getJump_value());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the two ranking tabs for mCommunityId, puts them in the pager at currentPageItem, and
     * then builds the tab strip, which reads its count and titles from this adapter.
     */
    private void initVpAndTl() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(SocietyCircleGroupActiveRankingListFragment.newInstance(mCommunityId));
        tbList.add("个人活跃度");
        fragmentList.add(SocietyCircleGroupInfluenceRankingListFragment.newInstance(mCommunityId));
        tbList.add("个人影响力");
        fragmentAdapter = new HomeViewPageFragmentAdapter(getSupportFragmentManager(),
                this, fragmentList, tbList);
        mVpCircleetails.setAdapter(fragmentAdapter);
        mVpCircleetails.setCurrentItem(currentPageItem);
        initIndicator();
    }

    protected void initIndicator() {
        final PagerAdapter pagerAdapter = mVpCircleetails.getAdapter();
        final int titleTextColor = getResources().getColor(R.color.gray_text);
        final int selectedColor = getResources().getColor(R.color.black_light);
        // Keeps every other page alive: with two pages the limit is 1, so neither fragment is
        // destroyed when the user switches tabs. A zero count is skipped because it would give a
        // limit of -1.
        if (pagerAdapter.getCount() != 0) {
            mVpCircleetails.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        }
        mVpCircleetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //页面被选中的监听
            @Override
            public void onPageSelected(int position) {
                currentPageItem = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        // Adjust mode spreads the titles evenly across the width of the strip.
        commonNavigator.setAdjustMode(true);
        int padding = DensityUtil.dip2px(this, 4);
        int padding2 = DensityUtil.dip2px(this, 8);
        commonNavigator.setRightPadding(padding);
        commonNavigator.setLeftPadding(padding2);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorPagerTitleView(context);
                // Titles come from the pager adapter, that is, in tbList order.
                simplePagerTitleView.setText(pagerAdapter.getPageTitle(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(titleTextColor);
                simplePagerTitleView.setSelectedColor(selectedColor);
                // Tapping a title moves the pager, and the indicator follows through the binding
                // at the end of this method.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVpCircleetails.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineHeight(DensityUtil.dip2px(GroupRankActivity.this, 3));
                linePagerIndicator.setLineWidth(DensityUtil.dip2px(GroupRankActivity.this, 48));
                linePagerIndicator.setRoundRadius(DensityUtil.dip2px(GroupRankActivity.this, 5));
                linePagerIndicator.setYOffset(DensityUtil.dip2px(GroupRankActivity.this, 8));
                // MODE_EXACTLY draws the line at its fixed 48dp width rather than at the width of
                // the title.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(getResources().getColor(R.color.Indicator_color));
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE); // 设置分隔线
        // Highlights the tab that matches currentPageItem before binding, so the strip starts in
        // step with the pager.
        mMagicIndicator.onPageSelected(currentPageItem);
        // From here on, pager scrolls and selections move the indicator.
        ViewPagerHelper.bind(mMagicIndicator, mVpCircleetails);
    }
}
