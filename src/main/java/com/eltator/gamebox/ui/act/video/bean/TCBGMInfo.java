/*
 * Holds one song's name, singer and display-ready duration, and writes them to and reads them from
 * a Parcel, so songs can be put into an Intent or Bundle.
 */
package com.eltator.gamebox.ui.act.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TCBGMInfo implements Parcelable {
    private String songName;
    private String singerName;
    private String formatDuration;

    public String getSongName() {
        return songName;
    }

    public String getSingerName() {
        return singerName;
    }

    public String getFormatDuration() {
        return formatDuration;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order that the Parcel constructor reads them. Changing one order
        // without the other mixes up the fields.
        dest.writeString(this.songName);
        dest.writeString(this.singerName);
        dest.writeString(this.formatDuration);
    }

    /**
     * Leaves all three fields null.
     */
    public TCBGMInfo() {
    }

    public TCBGMInfo(String songName, String singerName, String formatDuration) {
        this.songName = songName;
        this.singerName = singerName;
        this.formatDuration = formatDuration;
    }

    protected TCBGMInfo(Parcel in) {
        this.songName = in.readString();
        this.singerName = in.readString();
        this.formatDuration = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild single objects and arrays from a
     * Parcel.
     */
    public static final Creator<TCBGMInfo> CREATOR = new Creator<TCBGMInfo>() {
        @Override
        public TCBGMInfo createFromParcel(Parcel source) {
            return new TCBGMInfo(source);
        }

        @Override
        public TCBGMInfo[] newArray(int size) {
            return new TCBGMInfo[size];
        }
    };
}
