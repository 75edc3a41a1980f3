/* Working replacement for Aria (com.arialyy.aria), an HTTP download library: written for this project from its callers, with only the members they use. */
package com.arialyy.aria.core.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.arialyy.aria.core.inf.AbsNormalEntity;

import java.io.File;
import java.util.Locale;

/**
 * The state of one download, as the callbacks hand it on.
 */
public class DownloadEntity extends AbsNormalEntity implements Parcelable {
    private final String url;
    private final String downloadPath;
    /** Bytes in the whole file, -1 while unknown. */
    long fileSize = -1;
    long currentProgress;
    /** Bytes a second over the last progress step. */
    long speed;
    boolean complete;

    DownloadEntity(String url, String downloadPath) {
        this.url = url;
        this.downloadPath = downloadPath;
    }

    public String getUrl() {
        return url;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public String getFileName() {
        return new File(downloadPath).getName();
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    /**
     * The speed as text, for example "512b/s", "12.50kb/s" or "1.25mb/s".
     */
    public String getConvertSpeed() {
        if (speed < 1024) {
            return speed + "b/s";
        }
        if (speed < 1024 * 1024) {
            return String.format(Locale.US, "%.2fkb/s", speed / 1024f);
        }
        return String.format(Locale.US, "%.2fmb/s", speed / (1024f * 1024f));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(downloadPath);
        dest.writeLong(fileSize);
        dest.writeLong(currentProgress);
        dest.writeLong(speed);
        dest.writeInt(complete ? 1 : 0);
    }

    public static final Creator<DownloadEntity> CREATOR = new Creator<DownloadEntity>() {
        @Override
        public DownloadEntity createFromParcel(Parcel in) {
            DownloadEntity entity = new DownloadEntity(in.readString(), in.readString());
            entity.fileSize = in.readLong();
            entity.currentProgress = in.readLong();
            entity.speed = in.readLong();
            entity.complete = in.readInt() == 1;
            return entity;
        }

        @Override
        public DownloadEntity[] newArray(int size) {
            return new DownloadEntity[size];
        }
    };
}
