package com.eltator.commonlib.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Storage paths of the app.
 */
public class Util {

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The app's root folder: its external files folder when storage is mounted, else its internal one. */
    public static String getPackageRootPath(Context context) {
        File dir = isSdCardAvailable() ? context.getExternalFilesDir(null) : null;
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    /** The root folder, made if it doesn't exist yet. */
    public static String createRootPath(Context context) {
        String path = getPackageRootPath(context);
        new File(path).mkdirs();
        return path;
    }
}
