package com.eltator.gamebox.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder of three Strings and one int, days, rebuilt through CREATOR on the receiving
 * side.
 */
public class SignInfoRespBean implements Parcelable {
    private String img;
    private String share_img;
    private int days;
    private String experiences;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getExperiences() {
        return experiences;
    }

    public void setExperiences(String experiences) {
        this.experiences = experiences;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order img, share_img, days, experiences and read back in that
        // same order. days uses writeInt and readInt, so changing its type means changing both
        // sides together.
        dest.writeString(this.img);
        dest.writeString(this.share_img);
        dest.writeInt(this.days);
        dest.writeString(this.experiences);
    }

    public SignInfoRespBean() {
    }

    /**
     * Protected, so only CREATOR, subclasses and the package can build one from a Parcel. It
     * consumes exactly what writeToParcel produced.
     */
    protected SignInfoRespBean(Parcel in) {
        this.img = in.readString();
        this.share_img = in.readString();
        this.days = in.readInt();
        this.experiences = in.readString();
    }

    /**
     * Android looks up this public static field by name when unparcelling. newArray supplies a
     * typed array of the requested size, filled with nulls.
     */
    public static final Parcelable.Creator<SignInfoRespBean> CREATOR = new Parcelable.Creator<SignInfoRespBean>() {
        @Override
        public SignInfoRespBean createFromParcel(Parcel source) {
            return new SignInfoRespBean(source);
        }

        @Override
        public SignInfoRespBean[] newArray(int size) {
            return new SignInfoRespBean[size];
        }
    };
}
