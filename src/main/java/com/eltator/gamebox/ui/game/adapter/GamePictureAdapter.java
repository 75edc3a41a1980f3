/*
 * Shows a list of image beans in one of two sizes chosen when the adapter is built.
 * getItemViewType returns that one type for every position. getItemLayout maps it to the big or
 * the normal image layout, and createViewHolder makes the matching holder. The holder's bindView
 * loads the bean's URL into its ImageView.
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

public class GamePictureAdapter extends BaseRecycleAdapter {
    private static final int IMAGE_TYPE_1 = 1;
    private static final int IMAGE_TYPE_2 = 2;
    /**
     * Fixed for the adapter's lifetime: IMAGE_TYPE_1 gives big images and IMAGE_TYPE_2 normal
     * ones.
     */
    private int type = IMAGE_TYPE_1;
    List<GameColumnBean.DataBean.ListBean.ImagesBean> images;

    /**
     * Protected, so only code in this package or a subclass can build it. type must be
     * IMAGE_TYPE_1 or IMAGE_TYPE_2 for createViewHolder to produce a holder.
     */
    protected GamePictureAdapter(Context context, List list, int type) {
        super(context, list);
        this.images = list;
        this.type = type;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case IMAGE_TYPE_1:
                holder = new BigImageViewHolder(view);
                break;
            case IMAGE_TYPE_2:
                holder = new ImageViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    protected int getItemLayout(int viewType) {
        // Starts from the normal layout, which also serves any type other than the two constants.
        // Type 1 gives item_recycler_bigiamge and type 2 gives item_recycler_iamge.
        int layout = R.layout.item_recycler_iamge;
        switch (viewType) {
            case IMAGE_TYPE_1:
                layout = R.layout.item_recycler_bigiamge;
                break;
            case IMAGE_TYPE_2:
                layout = R.layout.item_recycler_iamge;
                break;
        }
        return layout;
    }

    //-----------------------------------------------------------viewHolder定义----------------------------------------- //

    class ImageViewHolder extends BaseViewHolder<GameColumnBean.DataBean.ListBean.ImagesBean> {

        /**
         * Holder for IMAGE_TYPE_2 rows; it looks up item_Image, which the normal image layout must
         * contain.
         */
        private ImageView mImageView;

        protected ImageViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View view) {
            mImageView = view.findViewById(R.id.item_Image);
        }

        @Override
        public void bindView(int position, GameColumnBean.DataBean.ListBean.ImagesBean item) {
            ImageLoaderUtil.display(itemView.getContext(), mImageView, item.getUrl());
        }
    }

    /**
     * Holder for IMAGE_TYPE_1 rows; it looks up item_bigImage, which the big image layout must
     * contain.
     */
    class BigImageViewHolder extends BaseViewHolder<GameColumnBean.DataBean.ListBean.ImagesBean> {
        private ImageView mImageView;

        protected BigImageViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View view) {
            mImageView = view.findViewById(R.id.item_bigImage);
        }

        @Override
        public void bindView(int position, GameColumnBean.DataBean.ListBean.ImagesBean item) {
            ImageLoaderUtil.display(itemView.getContext(), mImageView, item.getUrl());
        }
    }
}
