package com.eltator.gamebox.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries four String fields and implements Parcelable, so it can be passed between Android
 * components, for instance as an Intent extra. CREATOR rebuilds it from the Parcel on the
 * receiving side.
 */
public class SignInfoBean implements Parcelable {
    private String img;
    private String share_img;
    private String time;
    private String status;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order img, share_img, time, status must match the read order in the Parcel
        // constructor exactly. Parcel stores no field names, so swapping two lines on one side
        // alone would silently exchange those values.
        dest.writeString(this.img);
        dest.writeString(this.share_img);
        dest.writeString(this.time);
        dest.writeString(this.status);
    }

    public SignInfoBean() {
    }

    protected SignInfoBean(Parcel in) {
        this.img = in.readString();
        this.share_img = in.readString();
        this.time = in.readString();
        this.status = in.readString();
    }

    public static final Parcelable.Creator<SignInfoBean> CREATOR = new Parcelable.Creator<SignInfoBean>() {
        @Override
        public SignInfoBean createFromParcel(Parcel source) {
            return new SignInfoBean(source);
        }

        @Override
        public SignInfoBean[] newArray(int size) {
            return new SignInfoBean[size];
        }
    };
}
