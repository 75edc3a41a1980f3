/*
 * Shows a club's members as two switchable pages in one container, the member list and the weekly
 * ranking, selected from a tab bar. initView loads the tab titles, and initListener builds the bar
 * from them, so the titles must exist before the navigator asks for its count. initData reads the
 * community id, marks tab 0 as selected and shows the member list. Each tab click moves the
 * indicator through the shared FragmentContainerHelper and calls onShowFragment. That method hides
 * every fragment, then reuses or creates the fragment for that position and commits the change.
 */
package com.eltator.gamebox.ui.socialircle;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.List;

/**
 * 社团成员
 */

public class SocietyCircleMemberActivity extends BaseActivity implements TabLayout.OnTabSelectedListener{
    /**
     * initData reads the intent extra under this key, defaulting to -1.
     */
    public static final String COMMUNITY_ID="community_id";
    @BindView(R.id.magicIndicator)
     MagicIndicator magicIndicator;
     /**
      * Shared by initData, the tab click handler and initListener. handlePageSelected only moves
      * the indicator after attachMagicIndicator has linked the two.
      */
     private FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper();

    /**
     * Loaded in initView; its length sets the tab count and each entry labels a tab.
     */
    private String[] titles;
    /**
     * Tab positions: 0 opens SocietyCircleMemberListFragment and 1 opens
     * SocietyCircleWeekRankingListFragment.
     */
    private static final int MEMBER = 0;//成员
    private static final int RANKING = 1;//排名
    /**
     * The community id from the COMMUNITY_ID extra, passed to whichever fragment is created.
     */
    private int id;
    /**
     * Assigned in initData; onShowFragment and hideFragment rely on it, so neither may run before
     * initData.
     */
    public FragmentManager fragmentManager;

    @Override
    protected void initView() {
        titles = getResources().getStringArray(R.array.societycirclemember);
    }

    @Override
    protected void initData() {
        id = getIntent().getIntExtra(COMMUNITY_ID, -1);
        fragmentManager = getSupportFragmentManager();
        fragmentContainerHelper.handlePageSelected(0,false);
        onShowFragment(0);
    }
    /**
     * The tag is the fragment's simple class name, so reselecting a tab finds and reuses the
     * existing instance with its loaded state. For an index other than 0 or 1, everything is
     * hidden and nothing is shown.
     */
    public void onShowFragment(int position) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);
        Fragment fragment = null;
        switch (position) {
            case MEMBER:
                fragment = fragmentManager.findFragmentByTag(SocietyCircleMemberListFragment.class.getSimpleName());
                if (fragment == null) {
                    fragment = SocietyCircleMemberListFragment.newInstance(id);
                    fragmentTransaction.add(R.id.loContent, fragment, SocietyCircleMemberListFragment.class.getSimpleName());
                }
                break;
            case RANKING:
                fragment = fragmentManager.findFragmentByTag(SocietyCircleWeekRankingListFragment.class.getSimpleName());
                if (fragment == null) {
                    fragment = SocietyCircleWeekRankingListFragment.newInstance(id);
                    fragmentTransaction.add(R.id.loContent, fragment, SocietyCircleWeekRankingListFragment.class.getSimpleName());
                }
                break;
            default:
                break;
        }
        if (fragment != null) {
            fragmentTransaction.show(fragment);

        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved, accepting that it may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }
    public void hideFragment(FragmentTransaction transaction) {
        // Hides every fragment the manager holds, not only the two tab fragments, so exactly one
        // tab fragment ends up visible.
        List<Fragment> fragmentList = fragmentManager.getFragments();
        for (Fragment fragment : fragmentList) {
            transaction.hide(fragment);
        }
    }
    @Override
    protected void initListener() {
        CommonNavigator commonNavigator=new CommonNavigator(this);
        // One title view per entry in titles. Each view's click handler keeps its own index.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView=new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.gray_text));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.black_light));
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setClickable(true);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //切换指示器，切换页面
                        fragmentContainerHelper.handlePageSelected(index);
                        onShowFragment(index);
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below, not at the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(40);
                indicator.setRoundRadius(5);
                // 线条的颜色
                indicator.setColors(getResources().getColor(R.color.colorAccent));

                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the helper to the indicator, so handlePageSelected calls move the selection line.
        fragmentContainerHelper.attachMagicIndicator(magicIndicator);

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Routes a TabLayout tab's position through the same onShowFragment switch as the
        // indicator clicks.
        onShowFragment(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_societycirclemember;
    }
}
