/*
 * Parcelable picture entry handed to the preview library. writeToParcel writes url, thumbUrl and
 * bounds in that order, and the private constructor, reached through CREATOR, reads them back in
 * the same order. Adding a field means changing both methods together.
 */
package com.eltator.gamebox.component.image;

import android.graphics.Rect;
import android.os.Parcel;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One picture handed to the full-screen viewer: its address, the address of its thumbnail and
 * where the thumbnail sits on screen.
 */
public class ImageViewInfo implements IThumbViewInfo {
    private final String url;
    /**
     * Set only through its setter, so it may stay null and is then parcelled as null.
     */
    private String thumbUrl;
    private Rect bounds;

    public ImageViewInfo(String url) {
        this.url = url;
    }

    private ImageViewInfo(Parcel in) {
        url = in.readString();
        thumbUrl = in.readString();
        // Rect's class loader is passed so the parcel can rebuild the Rect.
        bounds = in.readParcelable(Rect.class.getClassLoader());
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(thumbUrl);
        dest.writeParcelable(bounds, flags);
    }

    public static final Creator<ImageViewInfo> CREATOR = new Creator<ImageViewInfo>() {
        @Override
        public ImageViewInfo createFromParcel(Parcel source) {
            return new ImageViewInfo(source);
        }

        @Override
        public ImageViewInfo[] newArray(int size) {
            return new ImageViewInfo[size];
        }
    };
}
