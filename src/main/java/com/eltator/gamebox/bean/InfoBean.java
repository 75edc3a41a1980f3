/*
 * Holds one list entry: id and views as ints, and title, desc, time, img and jump_value as
 * strings. time is kept as a String, so no date parsing happens here.
 */
package com.eltator.gamebox.bean;

public class InfoBean {
    private int id;
    private String title;
    private String desc;
    private String time;
    private int views;
    private String img;
    private String jump_value;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getTime() {
        return time;
    }

    public int getViews() {
        return views;
    }

    public String getImg() {
        return img;
    }

    public String getJump_value() {
        return jump_value;
    }
}
