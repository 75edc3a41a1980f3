/*
 * Stand-in for previewlibrary (com.previewlibrary), which no registry serves: written for this
 * project from its callers, with only the members that they use.
 */
package com.previewlibrary.enitity;

import android.os.Parcelable;

/** An image to preview, handed to the preview activity in its intent. */
public interface IThumbViewInfo extends Parcelable {
    String getUrl();
}
