/*
 * Shows a screen of four tabbed pages, each a CircleClassifyFragment, with a MagicIndicator tab
 * strip above a ViewPager and a back button that closes the screen. initView first fills the pager
 * and then builds the indicator. The indicator is synced to the starting page before
 * ViewPagerHelper binds the two, so swipes and tab taps stay in step. The indicator array supplies
 * both the page count and the tab titles, so adding a title adds a page.
 */
package com.eltator.gamebox.ui.socialircle;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.utils.DensityUtil;
import com.eltator.gamebox.R;
import com.eltator.gamebox.ui.game.adapter.HomeViewPageFragmentAdapter;
import com.eltator.gamebox.widget.BoldColorPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CircleClassifyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager_classify)
    ViewPager viewPager;
    @BindView(R.id.reBack)
    ImageView reBack;
    private HomeViewPageFragmentAdapter fragmentAdapter;
    private List<Fragment> classifyFragmentList = new ArrayList<>();
    /**
     * Tab titles: their order sets the page order, and their count sets how many fragments and
     * tabs are created.
     */
    private String[] indicator = new String[]{"示例", "公会", "贵宾", "生活"};
    private CommonNavigator commonNavigator;
    /**
     * Index of the shown page. It starts the pager and the indicator at 0 and is updated on every
     * page selection.
     */
    private int currentItem = 0;

    /**
     * Entry point for other screens; the intent carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CircleClassifyActivity.class));
    }

    @Override
    protected void initView() {
        initViewPage();
        initIndicator();
    }

    @Override
    protected void initListener() {
        reBack.setOnClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields once the base onCreate has returned; reBack, magicIndicator
        // and viewPager stay null until then.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reBack:
                finish();
                break;
        }
    }

    private void initViewPage() {
        // The loop starts at 1, so tab index 0 gets a fragment created with "1" and index 3 one
        // created with "4"; each argument is the page position plus one.
        for (int i = 1; i <= indicator.length; i++) {
            classifyFragmentList.add(CircleClassifyFragment.newInstance(String.valueOf(i)));
        }
        fragmentAdapter = new HomeViewPageFragmentAdapter(getSupportFragmentManager(), this, classifyFragmentList, Arrays.asList(indicator));
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCurrentItem(currentItem);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentItem = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With four pages, a limit of 3 on each side keeps every fragment alive, so switching tabs
        // does not rebuild pages.
        viewPager.setOffscreenPageLimit(3);
    }

    protected void initIndicator() {

        final int titleTextColor = getResources().getColor(R.color.color999999);
        final int selectedColor = getResources().getColor(R.color.maintitlecolor);

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        int RPadding = DensityUtil.dip2px(this,4);
        int LPadding = DensityUtil.dip2px(this,4);
        commonNavigator.setRightPadding(RPadding);
        commonNavigator.setLeftPadding(LPadding);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return indicator.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorPagerTitleView(context);
                simplePagerTitleView.setText(indicator[index]);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(titleTextColor);
                simplePagerTitleView.setSelectedColor(selectedColor);
                // index is captured per title, so tapping a title jumps the pager to its page; the
                // normal and selected colors are the two read at the top of this method.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // This local LinePagerIndicator shadows the titles field, so inside this method
                // indicator means the underline, not the title array.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(DensityUtil.dip2px(CircleClassifyActivity.this, 3));
                // Because MODE_EXACTLY is set below, the line keeps this fixed width instead of
                // following each title's width.
                indicator.setLineWidth(DensityUtil.dip2px(CircleClassifyActivity.this, 16));
                indicator.setRoundRadius(DensityUtil.dip2px(CircleClassifyActivity.this, 5));
                indicator.setYOffset(DensityUtil.dip2px(CircleClassifyActivity.this, 5));
                ((LinePagerIndicator) indicator).setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(CircleClassifyActivity.this.getResources().getColor(R.color.Indicator_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider is a ColorDrawable with no color set, so it draws nothing. Its only job is
        // to report a dip2px(10) intrinsic width, which LinearLayout uses as the gap between
        // titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DensityUtil.dip2px(CircleClassifyActivity.this, 10);
            }
        });
        // Selects the starting tab on the indicator before binding, so the strip shows page
        // currentItem before the pager reports any change.
        magicIndicator.onPageSelected(currentItem);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_circle_classify;
    }
}
