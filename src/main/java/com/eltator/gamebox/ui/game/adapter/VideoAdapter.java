/*
 * Shows video thumbnails in a list built on the project's BaseRecycleAdapter. Each row inflates
 * item_recycler_video, and its typed holder loads the thumbnail of the VideosBean it is given. The
 * constructor is protected, so only classes in this package or subclasses can create the adapter.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.PlatformBean;
import com.eltator.gamebox.ui.game.holder.BaseViewHolder;
import com.eltator.gamebox.utils.ImageLoaderUtil;

import java.util.List;

public class VideoAdapter extends BaseRecycleAdapter {
    /**
     * The same list reference handed to the base class. The holder does not read it and binds from
     * the bean passed to bindView.
     */
    List<PlatformBean.DataBean.ListBean.VideosBean> images;
    protected VideoAdapter(Context context, List images) {
        super(context, images);
        this.images = images;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        return new VideoViewHolder(view);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_recycler_video;
    }


    class VideoViewHolder extends BaseViewHolder<PlatformBean.DataBean.ListBean.VideosBean> {
        private ImageView mImageView;
        protected VideoViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View view) {
            mImageView = (ImageView) view.findViewById(R.id.item_bigImage);
        }

        @Override
        public void bindView(int position, PlatformBean.DataBean.ListBean.VideosBean bean) {
            // Loads the bean's thumbnail into the single image view. The bean must be non-null,
            // because getThumb is called on it directly.
            ImageLoaderUtil.display(itemView.getContext(), mImageView, bean.getThumb());
        }
    }
}
