package com.eltator.gamebox.bean;

/**
 * One picture or video of a post: the local files it is uploaded from (not sent) and what the post
 * sends for it once uploaded.
 */
public class FileInfoBean {
    private transient String path;
    private transient String thumbPath;
    private String url;
    private String thumb;
    private String resolution;
    private long time;
    private long size;

    public FileInfoBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "FileInfoBean{path=" + path + ", resolution=" + resolution + ", time=" + time + ", size=" + size + "}";
    }
}
