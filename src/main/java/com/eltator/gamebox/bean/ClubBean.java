/*
 * Holds a community's id, name, icon and subtitle, and implements Parcelable so it can be written
 * to a Parcel and rebuilt. writeToParcel and the Parcel constructor handle the four fields in one
 * shared order. CREATOR is the entry point used to rebuild single instances and arrays.
 */
package com.eltator.gamebox.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ClubBean implements Parcelable {
    private int community_id;
    private String community_name;
    private String icon;
    private String subtitle;

    public int getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract: the Parcel constructor reads int, string, string, string in
        // exactly this sequence, and any mismatch shifts every later field.
        dest.writeInt(this.community_id);
        dest.writeString(this.community_name);
        dest.writeString(this.icon);
        dest.writeString(this.subtitle);
    }

    /**
     * Needed explicitly, because declaring the Parcel constructor removes the implicit no-arg one.
     */
    public ClubBean() {
    }

    protected ClubBean(Parcel in) {
        this.community_id = in.readInt();
        this.community_name = in.readString();
        this.icon = in.readString();
        this.subtitle = in.readString();
    }

    public static final Creator<ClubBean> CREATOR = new Creator<ClubBean>() {
        @Override
        public ClubBean createFromParcel(Parcel source) {
            return new ClubBean(source);
        }

        @Override
        public ClubBean[] newArray(int size) {
            return new ClubBean[size];
        }
    };
}
