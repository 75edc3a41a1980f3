/*
 * Backs a tabbed ViewPager of game categories with two parallel lists, titles and fragments, that
 * share indices. The fixed first page built in the constructor starts at index 0, and category
 * pages follow it. replaceCategoryList, addFragment and remove edit both lists together.
 * getItemPosition returns POSITION_NONE, so every page is rebuilt after notifyDataSetChanged.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.eltator.commonlib.db.entity.GameCategoryBean;
import com.eltator.gamebox.ui.game.GameCategoryFragment;
import com.eltator.gamebox.ui.game.RecommendFragment;

import java.util.ArrayList;
import java.util.List;

public class GameCategoryPagerAdapter extends FragmentStatePagerAdapter {
    FragmentManager fragmentManager;
    /**
     * Kept in step with titleList: entry i is the page whose tab text is titleList entry i.
     */
    private List<Fragment> fragmentList;
    private List<String> titleList;

    public GameCategoryPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
        //推荐页默认存在
        titleList.add("推荐");
        fragmentList.add(RecommendFragment.newInstance(false));
    }

    private void initFragments(List<GameCategoryBean> categoryList) {
        for (int i = 0; i < categoryList.size(); i++) {
            titleList.add(categoryList.get(i).getTitle());
            fragmentList.add(GameCategoryFragment.newInstance(categoryList.get(i)));
        }
    }

    /**
     * Removals go through one transaction. The new category fragments are added by the pager
     * itself when their pages are instantiated.
     */
    public void replaceCategoryList(List<GameCategoryBean> categoryList) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Walks down from the last index to 1, so removing an entry does not shift the ones still
        // to visit, and index 0 is never removed. With three entries it runs i = 2, then i = 1,
        // which leaves only the first page.
        for (int i = fragmentList.size() - 1; i >= 1; i--) {
            transaction.remove(fragmentList.get(i));
            titleList.remove(i);
            fragmentList.remove(i);
        }
        for (int i = 0; i < categoryList.size(); i++) {
            titleList.add(categoryList.get(i).getTitle());
            GameCategoryFragment fragment = GameCategoryFragment.newInstance(categoryList.get(i));
            fragmentList.add(fragment);
        }
        // commitAllowingStateLoss lets the removals go through even after the host has saved its
        // state; the saved state then does not record them.
        transaction.commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    public void addFragment(Fragment fragment, String name) {
        titleList.add(name);
        fragmentList.add(fragment);
        notifyDataSetChanged();
    }

    /**
     * Removes the title and the fragment at the same index, so the two lists stay aligned. An
     * index out of range throws from List.remove.
     */
    public void remove(int position) {//删除后用这个刷新
        if (canDelete()) {
            titleList.remove(position);
            fragmentList.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * True while any title remains. With an empty list, remove does nothing.
     */
    boolean canDelete() {
        return titleList.size() > 0;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    //自定义数据
    public List<GameCategoryBean> getHeadList() {
        List<GameCategoryBean> headList = new ArrayList<>();
        headList.add(new GameCategoryBean(-1L, "关注", ""));
        headList.add(new GameCategoryBean(-2L, "推荐", ""));
        headList.add(new GameCategoryBean(-3L, "贪玩资讯", ""));
        return headList;
    }
}
