/*
 * Keeps one instance for the whole process. It queries the media store for audio flagged as music
 * and turns each row into a TCBGMInfo with the title, the artist and a duration formatted by
 * TCUtils.
 */
package com.eltator.gamebox.ui.act.video.bean;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.eltator.gamebox.utils.TCUtils;

import java.util.ArrayList;

/**
 * The music stored on the device, from the system's media store.
 */
public class TCMusicManager {
    private static TCMusicManager instance;
    private final Context context;

    private TCMusicManager(Context context) {
        // Holds the application context, so the singleton does not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized, so two threads cannot create two instances. The context passed to any later
     * call is ignored.
     */
    public static synchronized TCMusicManager getInstance(Context context) {
        if (instance == null) {
            instance = new TCMusicManager(context);
        }
        return instance;
    }

    public ArrayList<TCBGMInfo> getAllMusic() {
        ArrayList<TCBGMInfo> list = new ArrayList<>();
        String[] columns = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION};
        // Selects only rows whose IS_MUSIC value is non-zero, sorted by title.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
        // query can return null; the caller then gets an empty list.
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                // The indices follow the order of columns: 0 is the title, 1 the artist, and 2 the
                // duration in milliseconds.
                list.add(new TCBGMInfo(cursor.getString(0), cursor.getString(1), TCUtils.duration(cursor.getLong(2))));
            }
        } finally {
            // Closed in finally, so an exception while reading rows does not leak the cursor.
            cursor.close();
        }
        return list;
    }
}
