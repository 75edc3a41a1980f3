/*
 * Stand-in for Matisse (com.zhihu.matisse), which no registry serves: written for this project
 * from its callers, with only the members that they use.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Collects the options of one pick and starts it. The options that only shape the look of an
 * in-app gallery (single media type, numbering, orientation, thumbnail size, image engine) have
 * nothing to act on in the system picker.
 */
public final class SelectionCreator {
    private final Activity activity;
    private final Intent intent;
    private boolean capture;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        intent = new Intent(activity, MatisseActivity.class);
        List<String> names = new ArrayList<>();
        for (MimeType mimeType : mimeTypes) {
            names.add(mimeType.toString());
        }
        intent.putExtra(MatisseActivity.EXTRA_MIME_TYPES, names.toArray(new String[0]));
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    /** Shorter videos are left out of the result. */
    public SelectionCreator minVideoDuration(long minDuration) {
        intent.putExtra(MatisseActivity.EXTRA_MIN_VIDEO_DURATION, minDuration);
        return this;
    }

    /** Items chosen before; a gallery pick returns them followed by the new ones. */
    public SelectionCreator selectedList(List<Uri> selection) {
        intent.putParcelableArrayListExtra(MatisseActivity.EXTRA_SELECTED, new ArrayList<>(selection));
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        intent.putExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, maxSelectable);
        return this;
    }

    /** Offers the camera beside the gallery, once a CaptureStrategy is given. */
    public SelectionCreator capture(boolean enable) {
        capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        intent.putExtra(MatisseActivity.EXTRA_CAPTURE_AUTHORITY, captureStrategy.authority);
        intent.putExtra(MatisseActivity.EXTRA_CAPTURE_PUBLIC, captureStrategy.isPublic);
        return this;
    }

    public void forResult(int requestCode) {
        if (!capture) {
            intent.removeExtra(MatisseActivity.EXTRA_CAPTURE_AUTHORITY);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
