/*
 * Holds an int id and two strings, gif and thumb, exposed through getters only.
 */
package com.eltator.gamebox.bean;

public class GifInfoBean {
    private int id;
    private String gif;
    private String thumb;

    public int getId() {
        return id;
    }

    public String getGif() {
        return gif;
    }

    public String getThumb() {
        return thumb;
    }
}
