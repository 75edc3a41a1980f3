/* Plain stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), a video renderer that is not rebuilt here: written for this project from its callers, with only the members they use. */
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    /**
     * The folder "video-cache" in the app's cache folder, created when missing.
     */
    public static File getIndividualCacheDirectory(Context context) {
        File directory = new File(context.getCacheDir(), "video-cache");
        directory.mkdirs();
        return directory;
    }
}
