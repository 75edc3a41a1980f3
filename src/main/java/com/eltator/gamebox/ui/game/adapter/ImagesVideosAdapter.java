/*
 * Sets up a multi-type RecyclerView adapter for a platform page with three item layouts: a top
 * banner, a news item and a post item. The view type of each row is its own position, and
 * getItemLayout maps types 1, 2 and 3 to those layouts. Holder classes for the banner, news and
 * post rows are declared alongside.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.content.Context;
import android.view.View;

import com.eltator.commonlib.commomwidget.BGABanner;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.PlatformListBean;
import com.eltator.gamebox.ui.game.holder.BaseViewHolder;

import java.util.List;

public class ImagesVideosAdapter extends BaseRecycleAdapter {
    //详情头部
    public static final int ITEM_TYPE_1 = 1;
    //新闻Item项
    public static final int ITEM_TYPE_2 = 2;
    //帖子item项
    public static final int ITEM_TYPE_3 = 3;
    private Context mContext;
    private List mList;

    public ImagesVideosAdapter(Context context, List list) {
        super(context, list);
        mList = list;
        mContext = context;
    }

    /**
     * Returns the position itself. The row at index 1 therefore gets type 1 and the top layout,
     * index 2 gets the news layout, and index 3 gets the post layout.
     */
    @Override
    protected int getCustomItemViewType(int position) {
        return position;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case ITEM_TYPE_1:
                break;
            case ITEM_TYPE_2:
                break;
            case ITEM_TYPE_3:
                break;
        }
        return holder;
    }


    @Override
    protected int getItemLayout(int viewType) {
        // Stays 0 for any type outside 1 to 3, which includes the row at position 0.
        int layout = 0;
        switch (viewType) {
            case ITEM_TYPE_1:
                layout = R.layout.item_recycler_top;
                break;
            case ITEM_TYPE_2:
                layout = R.layout.item_recycler_news;
                break;
            case ITEM_TYPE_3:
                layout = R.layout.item_recycler_post;
                break;
        }
        return layout;
    }

    /**
     * 新闻viewHolder
     */
    public class NewsViewHolder extends BaseViewHolder<PlatformListBean.DataBean.ListBean> {


        public NewsViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View view) {

        }

        @Override
        public void bindView(int position, PlatformListBean.DataBean.ListBean item) {

        }

        /**
         * 帖子viewHolder
         */

        public class PlatormPostViewHolder extends BaseViewHolder<PlatformListBean.DataBean.ListBean> {


            /**
             * Declared as an inner, non-static class of NewsViewHolder, so creating one needs an
             * enclosing NewsViewHolder instance.
             */
            public PlatormPostViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            protected void initView(View view) {

            }

            @Override
            public void bindView(int position, PlatformListBean.DataBean.ListBean item) {

            }

        }

    }

    /**
     * platform头部轮播Viewholder
     */
    public class PlatformViewTopHolder extends BaseViewHolder {
        /**
         * Set in initView from the top_banner view id.
         */
        private BGABanner mBanner;

        public PlatformViewTopHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View view) {
            mBanner = view.findViewById(R.id.top_banner);
        }

        @Override
        public void bindView(int position, Object obj) {

        }
    }


}
