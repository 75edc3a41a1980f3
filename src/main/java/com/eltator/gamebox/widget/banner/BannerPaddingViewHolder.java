/*
 * Builds each banner page as a rounded, centre-cropped image with a side inset that subclasses can
 * change, then loads the item's picture into it. createView must run before onBind, because onBind
 * draws into the view that createView stored.
 */
package com.eltator.gamebox.widget.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.BannerBean;
import com.eltator.gamebox.utils.DisplayUtil;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.widget.RoundCornerImageView;
import com.eltator.gamebox.widget.banner.holder.MZViewHolder;

/**
 * A banner page that shows the item's picture with rounded corners and a margin on each side.
 */
public class BannerPaddingViewHolder implements MZViewHolder<BannerBean> {
    protected ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new RoundCornerImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The padding is converted from dp and applied left and right only, so the picture keeps
        // the page's full height.
        int padding = DisplayUtil.dip2px(getPadding());
        imageView.setPadding(padding, 0, padding, 0);
        return imageView;
    }

    /**
     * The side margin in dp.
     */
    protected int getPadding() {
        return 15;
    }

    @Override
    public void onBind(Context context, int position, BannerBean data) {
        // Passes a placeholder resource along with the item's image address.
        ImageLoaderUtil.display(context, imageView, data.getImg(), R.mipmap.placeholder_banner);
    }
}
