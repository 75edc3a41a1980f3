/*
 * Binds grid cells, three to a row, that show each item's thumb image at a fixed height through
 * ImageLoaderUtil. It carries the same sizing, pause flag and layout-manager fields as the GIF
 * adapter, and stopGif and startGif set isPause and rebind every cell.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.commonlib.utils.DensityUtil;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.CommonAdapter;
import com.eltator.gamebox.bean.GifInfoBean;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.utils.RatioSizeUtils;

import java.util.List;

public class ActImageAdapter extends CommonAdapter<GifInfoBean> {


    RecyclerView.LayoutManager layoutManager;

    private boolean isPause;
    private int height;
    private int width;

    /**
     * Width is a third of the screen less 4dp; height is getBaseHeight of that width with 8 and
     * 10, and is the only size applied to a cell.
     */
    public ActImageAdapter(Context context, int layoutResId, List<GifInfoBean> data) {
        super(layoutResId, data);
        int deviceW = DensityUtil.deviceWidth(context) - DensityUtil.dip2px(context, 4);
        width = deviceW / 3;
        height = RatioSizeUtils.getBaseHeight(width, 8, 10);
    }

    public void convertViewItem(BaseViewHolder helper, GifInfoBean item) {
        final String gifUrl = item.getGif();
        // An item is skipped only when it has neither a gif URL nor a thumb to display.
        if (TextUtils.isEmpty(gifUrl) && TextUtils.isEmpty(item.getThumb())) {
            return;
        }

        final int position = helper.getLayoutPosition();
        final ImageView imageView = helper.getView(R.id.gif_image);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        imageView.setLayoutParams(params);



        // The thumb is what gets shown even when only the gif URL is present, in which case an
        // empty thumb URL is passed to the loader.
        ImageLoaderUtil.display(mContext, imageView, item.getThumb(),
                R.mipmap
                        .placeholder_vertical);


    }


    /**
     * Gives positions 0, 1 and 2 the labels "NO.1", "NO.2" and "NO.3" and clears the label for any
     * later position.
     */
    private void setText(BaseViewHolder helper, int position) {
        if (position < 3) {
            helper.setText(R.id.tv_level, "NO." + (position + 1));
        } else {
            helper.setText(R.id.tv_level, "");
        }
    }


    /**
     * The layoutManager argument is not read; the flag is set and every cell is rebound.
     */
    public void stopGif(RecyclerView.LayoutManager layoutManager) {
        setPause(true);
        notifyDataSetChanged();
    }

    public void startGif(RecyclerView.LayoutManager layoutManager) {
        setPause(false);
        notifyDataSetChanged();
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }
}
