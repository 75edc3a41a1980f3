/*
 * Supplies four fixed news list fragments to a ViewPager, one per news type, with tab titles taken
 * from NAMES. FragmentPagerAdapter keeps the created pages in the fragment manager. Both the count
 * and the titles come from NAMES, so NAMES and fragmentList must keep the same length and order.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.eltator.gamebox.bean.NewsType;
import com.eltator.gamebox.ui.game.InfoListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表ViewPager页
 */

public class InfoListAdapter extends FragmentPagerAdapter {
    public static final String[] NAMES = {"公告", "活动", "攻略", "其他"};
    /**
     * Filled in the constructor in NAMES order: NOTICE, ACTIVITY, RAIDER, OTHER.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] tabNames;

    public InfoListAdapter(FragmentManager fm) {
        super(fm);
        fragmentList.add(InfoListFragment.newInstance(NewsType.NOTICE));//公告
        fragmentList.add(InfoListFragment.newInstance(NewsType.ACTIVITY));//活动
        fragmentList.add(InfoListFragment.newInstance(NewsType.RAIDER));//攻略
        fragmentList.add(InfoListFragment.newInstance(NewsType.OTHER));//其他
    }

    @Override
    public int getCount() {
        return NAMES.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public String getPageTitle(int position) {
        return NAMES[position];
    }
}
