/*
 * Pages a list of fragments in a ViewPager and builds custom tab views from a parallel title list.
 * setFragments swaps in a new list: it removes the old list's fragments from the FragmentManager
 * and then notifies the pager, so the pager calls getItem for the new ones instead of reusing
 * cached instances. getTabView needs titles, which only the three-argument constructor and
 * setFragments supply.
 */
package com.eltator.gamebox.ui.socialircle.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltator.gamebox.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 自定义FragmentPagerAdapter
 * </p>
 */
public class CustomFragmentAdapter extends FragmentPagerAdapter {

    List<Fragment> fragmentList = new ArrayList<>();

    private List<String> mTitles;

    public CustomFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }
    public CustomFragmentAdapter(FragmentManager fm, List<Fragment> list,List<String> mTitles) {
        super(fm);
        this.mTitles = mTitles;
        // At this point fragmentList is still the empty list from the field initializer, so
        // nothing is removed and only the new list and titles are stored.
        setFragments(fm,list,mTitles);
    }

    public void setFragments(FragmentManager fm, List<Fragment> fragments,List<String> titles) {
        mTitles = titles;
        if (this.fragmentList != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.fragmentList) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            // Running pending transactions now makes the removal finish before
            // notifyDataSetChanged, so the pager cannot find the old fragments by tag.
            fm.executePendingTransactions();
        }
        this.fragmentList = fragments;
        notifyDataSetChanged();
    }

    public View getTabView(int position, Context mContext) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.item_tab_item, null);
        ImageView view = v.findViewById(R.id.tab_view);
        TextView title = v.findViewById(R.id.tab_title);
        title.setText(mTitles.get(position));
        view.setBackgroundResource(R.drawable.shape_line_transparency);
        title.setTextColor(mContext.getResources().getColor(R.color.color999999));
        // Tab 0 starts in the selected style; every other tab starts grey with a transparent
        // indicator.
        if (position == 0) {
            title.setTextColor(mContext.getResources().getColor(R.color.maintitlecolor));
            view.setBackgroundResource(R.drawable.shape_line_yellow);
        }
        return v;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
