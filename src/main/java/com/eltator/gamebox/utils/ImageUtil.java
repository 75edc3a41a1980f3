package com.eltator.gamebox.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.eltator.gamebox.GApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures of the app's own resources as files, for sharing.
 */
public class ImageUtil {

    /** Saves the resource picture as a PNG in the app's cache and returns the path, or "" when it can't. */
    public static String getShare_icon(Resources resources, int resId) {
        File file = new File(GApplication.getInstance().getCacheDir(), "share_icon_" + resId + ".png");
        if (!file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException | NullPointerException e) {
                e.printStackTrace();
                return "";
            }
        }
        return file.getAbsolutePath();
    }
}
