/*
 * Displays a list of image entries in one of two cell styles, fixed for the whole list at
 * construction. Type 1 gives large image cells and type 2 gives regular ones. The same type value
 * comes back from getItemViewType for every position, and that value picks both the layout in
 * getItemLayout and the holder class in createViewHolder, so all cells in one adapter share a
 * style.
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

public class PictureAdapter extends BaseRecycleAdapter {
    private static final int IMAGE_TYPE_1 = 1;//判断是多少张图片
    private static final int IMAGE_TYPE_2 = 2;//判断是多少张图片
    /**
     * Every position reports this value as its view type.
     */
    private int type = 1;
    List<PlatformBean.DataBean.ListBean.ImagesBean> images;

    protected PictureAdapter(Context context, List images, int type) {
        super(context, images);
        this.images = images;
        this.type = type;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        BaseViewHolder holder = null;
        // Only the two known types produce a holder; any other value returns null from this
        // method.
        switch (viewType) {
            case IMAGE_TYPE_1:
                holder = new BigImageViewHolder(view);
                break;
            case IMAGE_TYPE_2:
                holder = new ImageViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    protected int getItemLayout(int viewType) {
        // Any view type other than 1, including 2, uses the regular image layout.
        if (viewType == IMAGE_TYPE_1) {
            return R.layout.item_recycler_bigiamge;
        } else {
            return R.layout.item_recycler_iamge;
        }
    }


    class ImageViewHolder extends BaseViewHolder<PlatformBean.DataBean.ListBean.ImagesBean> {
        private ImageView mImageView;

        protected ImageViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            mImageView = (ImageView) itemView.findViewById(R.id.item_Image);
        }

        @Override
        public void bindView(int pos, PlatformBean.DataBean.ListBean.ImagesBean model) {
            // Each cell loads only the entry's URL; the position is not used.
            ImageLoaderUtil.display(itemView.getContext(), mImageView, model.getUrl());

        }
    }


    class BigImageViewHolder extends BaseViewHolder<PlatformBean.DataBean.ListBean.ImagesBean> {
        private ImageView mImageView;

        protected BigImageViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            // The large layout uses its own image id, so each holder works only with its matching
            // layout.
            mImageView = (ImageView) itemView.findViewById(R.id.item_bigImage);
        }

        @Override
        public void bindView(int pos, PlatformBean.DataBean.ListBean.ImagesBean model) {

            ImageLoaderUtil.display(itemView.getContext(), mImageView, model.getUrl());
        }
    }
}
