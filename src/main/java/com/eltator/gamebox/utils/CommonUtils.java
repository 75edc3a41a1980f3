package com.eltator.gamebox.utils;

import android.media.MediaMetadataRetriever;

/**
 * Text and media helpers.
 */
public class CommonUtils {

    /** The server's text with its written "\n" as line breaks; null as empty. */
    public static String format(String text) {
        return text == null ? "" : text.replace("\\n", "\n");
    }

    /** Bytes as kilobytes, rounded down. */
    public static long bytes2kb(long bytes) {
        return bytes / 1024;
    }

    /** A video's length in milliseconds, written as a decimal ("15320.0"). */
    public static String getVideoTime(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return String.valueOf(duration == null ? 0d : Double.parseDouble(duration));
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
