/*
 * Shows a RecyclerView list of sign-in images. The adapter hands its list to the base class,
 * reports the list's size as the item count and inflates the gallery layout for every row. Each
 * GalleryViewHolder then loads the image URL of the bean at its position into its ImageView.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.SignInListBean;
import com.eltator.gamebox.ui.game.holder.BaseViewHolder;
import com.eltator.gamebox.utils.ImageLoaderUtil;

import java.util.List;

public class GalleryAdapter extends BaseRecycleAdapter {
    /**
     * Same list object that is passed to the base class, kept typed so bindView can read beans by
     * position.
     */
    private List<SignInListBean.DataBean.ListBean> mList;

    public GalleryAdapter(Context context, List list) {
        super(context, list);
        mList = list;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        return new GalleryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_gallery_image;
    }


    public class GalleryViewHolder extends BaseViewHolder {

        private ImageView mImageView;

        protected GalleryViewHolder(View viewItem) {
            super(viewItem);
        }

        @Override
        protected void initView(View view) {
            mImageView = view.findViewById(R.id.imageView);
        }

        @Override
        public void bindView(int position, Object obj) {
            if (mList.size() == 0) {
                return;
            }
            SignInListBean.DataBean.ListBean bean = mList.get(position);
            if (bean == null) {
                return;
            }
            ImageLoaderUtil.display(itemView.getContext(),mImageView,bean.getImg());
        }
    }

}
