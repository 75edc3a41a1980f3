/*
 * Carries a game category's id, title and image, and lets it pass through a Parcel between Android
 * components; CREATOR rebuilds it by reading the fields back in the order writeToParcel writes
 * them.
 */
package com.eltator.commonlib.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GameCategoryBean implements Parcelable {
    private Integer id;
    private String title;
    private String img;

    public GameCategoryBean(Long id, String title, String img) {
        // The id arrives as a Long and is narrowed with intValue, so a null id throws
        // NullPointerException here.
        this.id = id.intValue();
        this.title = title;
        this.img = img;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null id survives the round trip; the reads
        // in the Parcel constructor must keep this order.
        dest.writeValue(this.id);
        dest.writeString(this.title);
        dest.writeString(this.img);
    }

    public GameCategoryBean() {
    }

    protected GameCategoryBean(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.img = in.readString();
    }

    public static final Creator<GameCategoryBean> CREATOR = new Creator<GameCategoryBean>() {
        @Override
        public GameCategoryBean createFromParcel(Parcel source) {
            return new GameCategoryBean(source);
        }

        @Override
        public GameCategoryBean[] newArray(int size) {
            return new GameCategoryBean[size];
        }
    };
}
