/*
 * Stand-in for previewlibrary (com.previewlibrary), which no registry serves: written for this
 * project from its callers, with only the members that they use.
 */
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/** Starts the given preview activity (a GPreviewActivity) on a list of images. */
public class GPreviewBuilder {
    static final String KEY_IMAGES = "imagePaths";
    static final String KEY_POSITION = "position";
    static final String KEY_TYPE = "type";

    private final Activity activity;
    private final Intent intent = new Intent();

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder to(Class<? extends Activity> className) {
        intent.setClass(activity, className);
        return this;
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> images) {
        intent.putParcelableArrayListExtra(KEY_IMAGES, new ArrayList<IThumbViewInfo>(images));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        intent.putExtra(KEY_POSITION, currentIndex);
        return this;
    }

    /** The preview has no drag-to-close gesture, which is what callers ask for with false. */
    public GPreviewBuilder setDrag(boolean isDrag) {
        return this;
    }

    /** The preview closes without flying back to the thumbnails, so no item needs hiding. */
    public GPreviewBuilder setMoreItemGone(boolean isMoreItemGone) {
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(KEY_TYPE, type);
        return this;
    }

    public void start() {
        activity.startActivity(intent);
    }

    /** How the preview shows which image is current: "2/5", or a row of dots. */
    public enum IndicatorType {
        Number, Dot
    }
}
