/*
 * Binds grid cells, three to a row, that each show an item's gif field either as a still image or
 * as an animated GIF. Cell height is fixed once in the constructor; each bind tags the
 * GifImageView with the item's URL and checks that tag when an asynchronous Glide load completes,
 * so a result landing in a cell rebound to another item is dropped. Animated results are copied
 * into a pl.droidsonroids GifDrawable that loops and starts or stays stopped according to isPause,
 * which stopGif and startGif flip before rebinding every cell.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.commonlib.utils.DensityUtil;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.CommonAdapter;
import com.eltator.gamebox.base.GlideApp;
import com.eltator.gamebox.bean.GifInfoBean;
import com.eltator.gamebox.utils.LogUtil;
import com.eltator.gamebox.utils.RatioSizeUtils;

import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ActGifImageAdapter extends CommonAdapter<GifInfoBean> {


    RecyclerView.LayoutManager layoutManager;

    private boolean isPause;
    private int height;
    private int width;

    /**
     * Cell width is a third of the screen width less 4dp, and height comes from getBaseHeight with
     * that width and 8 and 10; only height is applied to cells.
     */
    public ActGifImageAdapter(Context context, int layoutResId, List<GifInfoBean> data) {
        super(layoutResId, data);
        int deviceW = DensityUtil.deviceWidth(context) - DensityUtil.dip2px(context, 4);
        width = deviceW / 3;
        height = RatioSizeUtils.getBaseHeight(width, 8, 10);
    }

    public void convertViewItem(BaseViewHolder helper, GifInfoBean item) {
        final String gifUrl = item.getGif();
        // With no URL, a recycled cell is cleared.
        if (TextUtils.isEmpty(gifUrl)) {
            GifImageView emptyView = helper.getView(R.id.gif_image);
            emptyView.setTag(R.id.gif_image, null);
            emptyView.setImageDrawable(null);
            return;
        }

        final int position = helper.getLayoutPosition();
        final GifImageView imageView = helper.getView(R.id.gif_image);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        imageView.setLayoutParams(params);


        // URLs not ending in ".gif" load as ordinary drawables; the == test compares the captured
        // String object with the tag, so the result is used only while the tag still holds that
        // exact object from this bind.
        if (gifUrl == null || !gifUrl.endsWith(".gif")) {
            imageView.setTag(R.id.gif_image, gifUrl);
            GlideApp.with(mContext)
                    .load(gifUrl)
                    .placeholder(R.mipmap
                            .placeholder_vertical)
                    .error(R.mipmap
                            .placeholder_vertical)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            if (gifUrl == imageView.getTag(R.id.gif_image)) {
                                imageView.setImageDrawable(resource);
                            }
                        }
                    });
        } else {
            // The requested file has a suffix appended to the item's URL, so "a.gif" loads
            // "a.gif_9x16.gif", while the tag keeps the unsuffixed URL.
            String url = gifUrl + "_9x16.gif";
            Drawable drawable = imageView.getDrawable();
            GifDrawable gif = drawable instanceof GifDrawable ? (GifDrawable) drawable : null;
            // A GIF left over from the cell's previous bind is stopped and recycled before the
            // cell is cleared, so it stops animating and releases its frame memory.
            if (gif != null) {
                Log.e(TAG, "stop position:" + position);
                gif.stop();
                gif.recycle();
            }
            imageView.setImageDrawable(null);
            imageView.setTag(R.id.gif_image, gifUrl);

            ViewTarget viewTarget = new ViewTarget<GifImageView, com.bumptech.glide.load.resource.gif.GifDrawable>(imageView) {
                @Override
                public void onResourceReady(com.bumptech.glide.load.resource.gif.GifDrawable resource, Transition<? super com.bumptech.glide.load.resource.gif.GifDrawable> transition) {
                    // Both the null check and the identity test must pass, so a load started for
                    // an item whose cell has since been cleared or rebound is ignored.
                    if (view.getTag(R.id.gif_image) != null && item.getGif() == view.getTag(R.id.gif_image)) {
                        GifDrawable gifDrawable = null;
                        try {
                            // The Glide GIF's raw bytes are decoded again as a droidsonroids
                            // GifDrawable; a loop count of 0 makes it loop forever, and isPause is
                            // read when the load completes, not when it began.
                            gifDrawable = new GifDrawable(resource.getBuffer());
                            gifDrawable.setLoopCount(0);
                            view.setImageDrawable(gifDrawable);
                            if (isPause) {
                                gifDrawable.stop();
                            } else {
                                gifDrawable.start();
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // If decoding threw, gifDrawable is still null and Glide's own
                            // GifDrawable is shown instead.
                            if (null == gifDrawable) {
                                view.setImageDrawable(resource);
                            }
                        }
                    }
                }
            };

            LogUtil.d("gifUrl:" + url);
            // The placeholder is set right away so the cleared cell shows it before Glide's
            // request starts.
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.placeholder_vertical));
            GlideApp.with(mContext).asGif()
                    .load(url)
                    .placeholder(R.mipmap
                            .placeholder_vertical)
                    .error(R.mipmap
                            .placeholder_vertical)
                    .into(viewTarget);
        }


    }


    /**
     * Positions 0, 1 and 2 get "NO.1", "NO.2" and "NO.3"; any later position gets an empty label.
     */
    private void setText(BaseViewHolder helper, int position) {
        if (position < 3) {
            helper.setText(R.id.tv_level, "NO." + (position + 1));
        } else {
            helper.setText(R.id.tv_level, "");
        }
    }


    /**
     * The layoutManager argument is not read; the new isPause value takes effect as
     * notifyDataSetChanged rebinds each cell and its reload finishes.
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
