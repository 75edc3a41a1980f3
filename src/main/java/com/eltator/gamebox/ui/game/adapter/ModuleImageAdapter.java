/*
 * Binds the image entries of a custom item into a RecyclerView in one of two modes, chosen by the
 * span count given to the constructor. With a span count of one, each cell keeps its layout size
 * and uses the banner placeholder. Otherwise each cell is resized to a square whose side is
 * computed once in the constructor and uses the square placeholder. In that grid mode the third
 * cell can also show the total image count, read from the list set through setSourceList. Entries
 * with an empty URL are skipped before any binding happens.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.commonlib.utils.DensityUtil;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.CommonAdapter;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.ImageLoaderUtil;

import java.util.List;

public class ModuleImageAdapter extends CommonAdapter<CustomItemBean.ImagesBean> {

    /** 图片宽度 */
    private int width;

    /** 每行显示的列数 */
    private int spanSize;

    /**
     * Held only for getPosition and setPosition; binding never reads it.
     */
    private int position;

    /** 原始图片数组 */
    private List<CustomItemBean.ImagesBean> sourceList;

    public ModuleImageAdapter(Context context, int layoutResId, List<CustomItemBean.ImagesBean> data, int spanSize) {
        super(layoutResId ,data);
        this.spanSize = spanSize;
        if (spanSize != 1) {
            // Side of each square cell is the device width minus 44dp, split evenly by column
            // count. For example, a 1080px screen at density 3 with three columns gives (1080 -
            // 132) / 3 = 316px. When spanSize is 1, width stays 0 and binding does not use it.
            width = (DensityUtil.deviceWidth(context) - DensityUtil.dip2px(context, 44.0F)) / spanSize;
        }
    }

    @Override
    public void convertViewItem(BaseViewHolder helper, CustomItemBean.ImagesBean data) {
        // An empty or null URL returns before the click listener, size, badge or image are set, so
        // the cell keeps whatever the layout or an earlier bind left.
        if(TextUtils.isEmpty(data.getUrl())){
            return ;
        }
        // This local shadows the field of the same name; the badge check uses the holder's layout
        // position.
        int position = helper.getLayoutPosition();
        helper.addOnClickListener(R.id.iv_image);

        ImageView ivImage = helper.getView(R.id.iv_image);
        if (spanSize != 1) {  //不是banner图，需要修改图片大小
            ivImage.setLayoutParams(new FrameLayout.LayoutParams(width, width));

            TextView tvNum = helper.getView(R.id.tv_num);
            // Hidden first on every bind because a recycled holder may still show the count from
            // another position.
            tvNum.setVisibility(View.GONE);
            // Only index 2, the third cell, carries the badge, and only when the full source list
            // has more than three images; with five images it reads "5张".
            if (position == 2 && sourceList != null && sourceList.size() > 3) {
                tvNum.setText(sourceList.size() + "张");
                tvNum.setVisibility(View.VISIBLE);
            }
        }

        helper.setVisible(R.id.iv_gif_tip, AppUtils.isGifUrl(data.getUrl()));
        //加载图片
        int res = R.mipmap.placeholder_banner;
        if (spanSize != 1) {  //不是banner图，使用方形占位图
            res = R.mipmap.placeholder_square;
        }
        ImageLoaderUtil.display(mContext, ivImage, getThumbUrl(data), res);
    }

    public String getThumbUrl(CustomItemBean.ImagesBean item) {
        // Throws if the URL is null; convertViewItem only calls this after its empty check.
        return item.getUrl().trim();
    }


    /**
     * 使原来的RecyclerView中的getRecyclerView方法可以被访问到
     */
    public RecyclerView getSuperRecyclerView() {
        return super.getRecyclerView();
    }

    /**
     * 将适配器绑定到指定的RecyclerView
     */
    public void setSuperRecyclerView(RecyclerView recyclerView) {
        bindToRecyclerView(recyclerView);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<CustomItemBean.ImagesBean> getSourceList() {
        return sourceList;
    }

    public void setSourceList(List<CustomItemBean.ImagesBean> sourceList) {
        this.sourceList = sourceList;
    }
}
