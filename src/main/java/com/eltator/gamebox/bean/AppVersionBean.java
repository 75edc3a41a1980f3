/*
 * Read-only record of two int flags, a version string, a title, remark text and a URL, with no
 * setters.
 */
package com.eltator.gamebox.bean;

public class AppVersionBean {
    /**
     * These flags are plain ints, so callers test numeric values rather than booleans.
     */
    private int is_update;
    private int must_update;
    private String ver;
    private String title;
    private String remark;
    private String url;

    public int getIs_update() {
        return is_update;
    }

    public int getMust_update() {
        return must_update;
    }

    public String getVer() {
        return ver;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }
}
