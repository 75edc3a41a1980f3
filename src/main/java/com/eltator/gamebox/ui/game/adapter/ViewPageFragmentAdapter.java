/*
 * Feeds a ViewPager from a fixed list of fragments plus a parallel array of tab titles, using the
 * state-saving pager adapter. Pages and titles are read by position from the constructor
 * arguments. The adapter also runs its own transactions on the same FragmentManager: destroyItem
 * hides the list's fragment instead of calling the base teardown, and instantiateItem shows
 * whatever fragment the base class returns. A page that scrolls away is therefore hidden and made
 * visible again when revisited.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.util.List;

public class ViewPageFragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> vpFragmentList;

    private Context mContext;

    private String[] tabString;

    /**
     * Kept so the adapter can show, hide and remove fragments on the same manager the base class
     * adds them to.
     */
    FragmentManager fm;

    public ViewPageFragmentAdapter(FragmentManager fm, Context context, List<Fragment> vpFragmentList, String[] tabString) {
        super(fm);
        this.fm=fm;
        this.mContext=context;
        this.tabString=tabString;
        this.vpFragmentList = vpFragmentList;
        //刷新适配器
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // 返回 fragment 的个数
        return vpFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // 返回 position 位置上的 fragment
        return vpFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // A null entry gives an empty title; position must still be inside the array, which should
        // match the fragment list in length.
        return tabString[position]==null?"":tabString[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment =(Fragment) super.instantiateItem(container, position);
        // Undoes the hide applied in destroyItem; the commit is queued, not run at once.
        fm.beginTransaction().show(fragment).commit();
        return fragment;
    }

    /**
     * Builds the same tag the non-state pager adapter gives its fragments, from the container id
     * and index, then removes the fragment with that tag. Returns quietly when no fragment has
     * that tag. executePendingTransactions makes the removal happen before the method returns
     * rather than later.
     */
    private void removeFragment(ViewGroup container, int index) {
        //根据ViewPager的ID和position得到fragment的ID，拼成fragment的tag，
        String fragmentTag = getFragmentTag(container.getId(), index);
        //根据tag找到fragment
        Fragment fragment = fm.findFragmentByTag(fragmentTag);
        if (fragment == null)
            return;

        //然后remove
        FragmentTransaction ft = fm.beginTransaction();
        ft.remove(fragment);
        ft.commit();
        fm.executePendingTransactions();
    }

    /**
     * 得到fragment的tag
     */
    private String getFragmentTag(int viewId, int index) {
        try {
            Class<FragmentPagerAdapter> cls = FragmentPagerAdapter.class;
            Class<?>[] parameterTypes = {int.class, long.class};
            // Reflects the library's private static makeFragmentName; the int index is widened to
            // the long parameter by invoke. Any reflection failure is printed and the tag becomes
            // "", which findFragmentByTag will not match.
            Method method = cls.getDeclaredMethod("makeFragmentName", parameterTypes);
            method.setAccessible(true);
            //生成tag的方法
            return (String) method.invoke(this, viewId, index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Hides the fragment from the adapter's own list at this position rather than the object
        // passed in, and skips the base implementation, so the fragment is not removed from the
        // manager.
        Fragment fragment = vpFragmentList.get(position);
        fm.beginTransaction().hide(fragment).commit();
    }
}
