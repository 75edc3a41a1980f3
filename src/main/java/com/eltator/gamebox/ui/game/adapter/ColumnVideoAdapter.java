/*
 * Shows a list of video entries as thumbnails: every item uses the same video layout, and binding
 * loads the entry's thumb image into a single ImageView through ImageLoaderUtil. The list passed
 * to the constructor goes to the base adapter and is also kept in images.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.GameColumnBean;
import com.eltator.gamebox.ui.game.holder.BaseViewHolder;
import com.eltator.gamebox.utils.ImageLoaderUtil;

import java.util.List;

public class ColumnVideoAdapter extends BaseRecycleAdapter {
    /**
     * Holds the same list reference that the constructor passes to the base class.
     */
    List<GameColumnBean.DataBean.ListBean.VideosBean> images;

    protected ColumnVideoAdapter(Context context, List list) {
        super(context, list);
        this.images = list;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        return new VideoViewHolder(view);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_recycler_video;
    }

    class VideoViewHolder extends BaseViewHolder<GameColumnBean.DataBean.ListBean.VideosBean> {
        private ImageView mImageView;

        protected VideoViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View view) {
            mImageView = view.findViewById(R.id.item_bigImage);
        }

        @Override
        public void bindView(int position, GameColumnBean.DataBean.ListBean.VideosBean item) {
            // Each bind reloads the thumbnail, so a recycled view gets the image for its new
            // position.
            ImageLoaderUtil.display(itemView.getContext(), mImageView, item.getThumb());
        }
    }
}
