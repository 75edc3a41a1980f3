/*
 * Tracks one image picked for publishing: its Uri and file path, an upload type and state, a
 * thumbnail, a time, a size, and the url it gets after upload. Every field can be changed through
 * a setter, so one instance can be updated as the upload moves along. Uri and uploadFinish have
 * setters but no getters, so this class gives no way to read them back.
 */
package com.eltator.gamebox.bean;

import android.net.Uri;

public class PublishImgBean {
    private Uri uri;
    private String path;
    private int uploadType;
    /**
     * uploadstate is a separate value from uploadFinish: the int is both read and written through
     * getUploadstate and setUploadstate, while the boolean can only be set.
     */
    private int uploadstate;
    private String thumb;
    private String time;
    private String url;
    private String size;
    private boolean uploadFinish;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public int getUploadstate() {
        return uploadstate;
    }

    public void setUploadstate(int uploadstate) {
        this.uploadstate = uploadstate;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUploadFinish(boolean uploadFinish) {
        this.uploadFinish = uploadFinish;
    }
}
