/*
 * Each display variant builds a set of Glide request options and funnels through load, which
 * starts the request for the context and places the result into the view. The variants differ in
 * placeholder and error drawables and in transforms: circle crop, corners rounded by 4dp, a fixed
 * square size or centre crop.
 */
package com.eltator.gamebox.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.eltator.commonlib.utils.DensityUtil;
import com.eltator.gamebox.R;

/**
 * Loads pictures from URLs into image views through Glide, with the app's placeholders.
 */
public class ImageLoaderUtil {

    public static void display(Context context, ImageView imageView, String url) {
        display(context, imageView, url, R.mipmap.img_defaultpicture);
    }

    public static void display(Context context, ImageView imageView, String url, int placeholder) {
        load(context, imageView, url, new RequestOptions().placeholder(placeholder).error(placeholder));
    }

    public static void displayAvatar(Context context, ImageView imageView, String url) {
        displayAvatar(context, imageView, url, R.mipmap.img_my_portrait_default);
    }

    public static void displayAvatar(Context context, ImageView imageView, String url, int placeholder) {
        // Avatars use the same options as display; only the default placeholder differs.
        display(context, imageView, url, placeholder);
    }

    public static void displayCircle(Context context, ImageView imageView, String url) {
        load(context, imageView, url, RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.img_my_portrait_default).error(R.mipmap.img_my_portrait_default));
    }

    public static void displayRound(Context context, ImageView imageView, String url) {
        load(context, imageView, url, RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(context, 4)))
                .placeholder(R.mipmap.img_defaultpicture).error(R.mipmap.img_defaultpicture));
    }

    public static void displayNoHolder(Context context, ImageView imageView, String url) {
        load(context, imageView, url, new RequestOptions());
    }

    public static void displaySmallPhoto(Context context, ImageView imageView, String url) {
        // override with one value asks for a square of that many pixels. Before layout the view's
        // width is 0, so 200 is used instead, and no error drawable is set.
        load(context, imageView, url, new RequestOptions().override(imageView.getWidth() > 0 ? imageView.getWidth() : 200)
                .placeholder(R.mipmap.placeholder_square));
    }

    public static void displaySplash(Context context, ImageView imageView, String url) {
        load(context, imageView, url, new RequestOptions().centerCrop());
    }

    /**
     * Glide.with(context) ties the request to that context's lifecycle.
     */
    private static void load(Context context, ImageView imageView, String url, RequestOptions options) {
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
