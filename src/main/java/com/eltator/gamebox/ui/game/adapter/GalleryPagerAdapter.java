/*
 * Feeds a ViewPager with local drawable images. Each page is a new ImageView built in
 * instantiateItem from a resource id in the list and stretched with FIT_XY. The same view is
 * returned as the page key, so isViewFromObject can compare by identity and destroyItem can remove
 * it from the container.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class GalleryPagerAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Holds drawable resource ids, one per page, not views.
     */
    private List<Integer> mViewList;

    public GalleryPagerAdapter(Context context, List list) {
        mContext = context;
        mViewList = list;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView itemView = new ImageView(mContext);
        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
        itemView.setImageResource(mViewList.get(position));//设置本地数据
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
