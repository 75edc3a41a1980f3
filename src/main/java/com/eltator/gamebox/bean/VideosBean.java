package com.eltator.gamebox.bean;

/**
 * Holds a video's url, thumbnail, size and time strings; it has setters but no getters, and every
 * field starts as null.
 */
public class VideosBean {
    private String url;
    private String thumb;
    private String size;
    private String time;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
