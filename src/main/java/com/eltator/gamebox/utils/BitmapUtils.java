package com.eltator.gamebox.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture compression before upload.
 */
public class BitmapUtils {

    /**
     * Writes the picture at imgPath to outPath as a JPEG of at most maxSizeKb kilobytes, lowering
     * the quality step by step; with needsDelete the source file is removed afterwards.
     */
    public static void compressAndGenImage(String imgPath, String outPath, int maxSizeKb, boolean needsDelete)
            throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        if (bitmap == null) {
            throw new IOException("not a picture: " + imgPath);
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        while (os.size() / 1024 > maxSizeKb && quality > 10) {
            os.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        try (FileOutputStream out = new FileOutputStream(outPath)) {
            os.writeTo(out);
        }
        if (needsDelete) {
            new File(imgPath).delete();
        }
    }
}
