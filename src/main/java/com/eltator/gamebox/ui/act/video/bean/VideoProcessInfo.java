/*
 * Carries the details of one processed video (its paths, record type, resolution, actId, duration,
 * and a result code with message) and can be passed between Android components as a Parcelable.
 * Fields are written to a Parcel in a fixed order and read back by the protected constructor in
 * that same order. Android uses CREATOR as the entry point to rebuild instances.
 */
package com.eltator.gamebox.ui.act.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoProcessInfo implements Parcelable {
    private int recordType;
    private String videoPath;
    private String coverPath;
    private int resolution;
    private int actId;
    private long duration;
    /**
     * retCode and descMsg are public as well as having accessors, so callers may set them either
     * way.
     */
    public int retCode;
    public String descMsg;

    public VideoProcessInfo(){

    }

    /**
     * Leaves actId, duration and retCode at zero and descMsg at null until they are set.
     */
    public VideoProcessInfo(int recordType, String videoPath, String coverPath, int resolution) {
        this.recordType = recordType;
        this.videoPath = videoPath;
        this.coverPath = coverPath;
        this.resolution = resolution;
    }

    public int getActId() {
        return actId;
    }

    public void setActId(int actId) {
        this.actId = actId;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getDescMsg() {
        return descMsg;
    }

    public void setDescMsg(String descMsg) {
        this.descMsg = descMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the Parcel constructor field for field.
        // Swapping duration and retCode, for example, would misread every later value, since a
        // long and an int take different space.
        dest.writeInt(this.recordType);
            dest.writeString(this.videoPath);
        dest.writeString(this.coverPath);
        dest.writeInt(this.resolution);
        dest.writeLong(this.duration);
        dest.writeInt(this.retCode);
        dest.writeString(this.descMsg);
        dest.writeInt(this.actId);
    }

    protected VideoProcessInfo(Parcel in) {
        this.recordType = in.readInt();
        this.videoPath = in.readString();
        this.coverPath = in.readString();
        this.resolution = in.readInt();
        this.duration = in.readLong();
        this.retCode = in.readInt();
        this.descMsg = in.readString();
        this.actId = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<VideoProcessInfo> CREATOR = new Parcelable.Creator<VideoProcessInfo>() {
        @Override
        public VideoProcessInfo createFromParcel(Parcel source) {return new VideoProcessInfo(source);}

        @Override
        public VideoProcessInfo[] newArray(int size) {return new VideoProcessInfo[size];}
    };
}
