/*
 * Pages a caller-built list of fragments, with matching tab titles, through
 * FragmentStatePagerAdapter. Both lists are held by reference, so the caller can change them and
 * then call notifyDataSetChanged. POSITION_NONE then makes the pager rebuild every page.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class HomeViewPageFragmentAdapter extends FragmentStatePagerAdapter {
    FragmentManager fm;
    private Context mContext;
    private List<String> tab;
    private List<Fragment> vpFragmentList;

    /**
     * tab must have an entry for every fragment index, or getPageTitle throws on List.get.
     */
    public HomeViewPageFragmentAdapter(FragmentManager fm, Context context, List<Fragment> vpFragmentList, List tab) {
        super(fm);
        this.fm = fm;
        this.mContext = context;
        //设置标题
        this.tab = tab;
        //设置fragment
        this.vpFragmentList = vpFragmentList;

    }

    @Override
    public int getCount() {
        return vpFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return vpFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tab.get(position);
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
