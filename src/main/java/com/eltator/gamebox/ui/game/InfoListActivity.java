/*
 * Shows a news list screen: a ViewPager filled by InfoListAdapter, with a tab strip above it.
 * start passes a category id through the Intent. initView reads that id back and keeps it so page
 * fragments can fetch it through getCategoryId. It then attaches the adapter and calls
 * initIndicator. initIndicator reads the adapter back from the pager, so it must run after
 * setAdapter. It builds one tab per page title and binds the strip to the pager, so swipes and tab
 * taps move each other.
 */
package com.eltator.gamebox.ui.game;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.utils.DensityUtil;
import com.eltator.gamebox.R;
import com.eltator.gamebox.ui.game.adapter.InfoListAdapter;
import com.eltator.gamebox.widget.BoldColorPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * describe：新闻列表页
 */
public class InfoListActivity extends BaseActivity {
    /**
     * Category id shared with the page fragments through getCategoryId. It defaults to 0 when the
     * launching Intent carries no extra.
     */
    int categoryId;
    InfoListAdapter pagerAdapter;

    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    public int getCategoryId() {
        return categoryId;
    }

    /**
     * The extra key "categoryId" must match the key initView reads, or the list falls back to
     * category 0.
     */
    public static void start(Context context, int categoryId) {
        Intent starter = new Intent(context, InfoListActivity.class);
        starter.putExtra("categoryId", categoryId);
        context.startActivity(starter);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_info_list;
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("新闻列表");

        // Read before the pager gets its adapter, so pages created from that adapter can ask
        // getCategoryId for the real id.
        categoryId = getIntent().getIntExtra("categoryId", 0);//分类id

        pagerAdapter = new InfoListAdapter(getSupportFragmentManager());
        // A limit of count minus one keeps every page alive once created. For example, with 4
        // pages the limit is 3, so all four stay in memory. With 1 page the limit is 0, which
        // ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        viewPager.setAdapter(pagerAdapter);
        initIndicator();
    }

    /**
     * 新闻分类Tab导航
     */
    private void initIndicator() {
        final PagerAdapter pagerAdapter = viewPager.getAdapter();
        final int titleTextColor = getResources().getColor(R.color.gray_text);
        final int selectedColor = getResources().getColor(R.color.black_light);

        // The guard sets the limit only when pages exist, so an empty adapter never produces a
        // limit of -1 here.
        if (pagerAdapter.getCount() != 0) {
            viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        }
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);

        int padding = DensityUtil.dip2px(this, 6);
        commonNavigator.setRightPadding(padding);
        commonNavigator.setLeftPadding(padding);
        // Adjust mode spreads the tabs across the full width. Because getTitleWeight returns 1 for
        // every index, each tab gets an equal share.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab shows the adapter's title for its index in gray_text and turns
                // black_light when selected. Tapping a tab selects the same index in the pager.
                SimplePagerTitleView simplePagerTitleView = new BoldColorPagerTitleView(context);
                simplePagerTitleView.setText(pagerAdapter.getPageTitle(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(titleTextColor);
                simplePagerTitleView.setSelectedColor(selectedColor);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InfoListActivity.this.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws a fixed 16dp by 4dp line with 5dp rounded corners under the selected tab.
                // MODE_EXACTLY makes it use setLineWidth instead of the title's width.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(DensityUtil.dip2px(mContext, 4));
                indicator.setLineWidth(DensityUtil.dip2px(mContext, 16));
                indicator.setRoundRadius(DensityUtil.dip2px(mContext, 5));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(mContext.getResources().getColor(R.color.maincolorAccent));

                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // This ColorDrawable is only used for its reported width. It adds a 10dp gap between
        // neighbouring tabs.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DensityUtil.dip2px(mContext, 10);
            }
        });

        // Forwards the pager's scroll and selection events to the strip, so the line follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * No listeners are needed here, because tab clicks are wired in initIndicator.
     */
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
