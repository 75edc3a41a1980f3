/*
 * Gathers what a share action needs: title, description, icon and url, a post id, type, source id,
 * collect flag, auth and status, a location, a save path and three booleans. It is Serializable,
 * so it can be passed on as one object. Most fields have setters, so a caller can fill it in step
 * by step before handing it on.
 */
package com.eltator.gamebox.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the shape of the class. Adding,
 * removing or retyping a field changes that value, and a copy serialized before the change then
 * fails to deserialize.
 */
public class ShareBean implements Serializable {
    private String share_title;
    private String share_desc;
    private String share_icon;
    private String share_url;
    private int share_postId;
    private int type;
    private int source_id;
    private int is_collect;
    private int auth;
    private int status;
    /**
     * latitude, longitude, savePath and hideCollect have getters but no setters, so within this
     * class they keep their defaults of 0.0, null and false.
     */
    private float latitude;
    private float longitude;
    private String savePath;
    private boolean hideCollect;
    private boolean mine;
    private boolean replace;

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getShare_icon() {
        return share_icon;
    }

    public void setShare_icon(String share_icon) {
        this.share_icon = share_icon;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getShare_postId() {
        return share_postId;
    }

    public void setShare_postId(int share_postId) {
        this.share_postId = share_postId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSource_id() {
        return source_id;
    }

    public void setSource_id(int source_id) {
        this.source_id = source_id;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getSavePath() {
        return savePath;
    }

    public boolean isHideCollect() {
        return hideCollect;
    }

    public boolean isMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public boolean isReplace() {
        return replace;
    }

    public void setReplace(boolean replace) {
        this.replace = replace;
    }
}
