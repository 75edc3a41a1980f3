/*
 * Holds one activity record: id, name, type, description, icon, a joins count, a list of
 * GifInfoBean entries and four share fields. There are only getters, and the class never assigns
 * its fields, so each stays at its default until written from outside.
 */
package com.eltator.gamebox.bean;

import java.util.List;

public class ActInfoBean {
    private int activity_id;
    private String activity_name;
    private String activity_type;
    private String activity_desc;
    private String activity_icon;
    private int joins;
    /**
     * Stays null until assigned, so callers must check it before iterating.
     */
    private List<GifInfoBean> gifList;
    private String share_url;
    private String share_desc;
    private String share_title;
    private String share_icon;

    public int getActivity_id() {
        return activity_id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public String getActivity_desc() {
        return activity_desc;
    }

    public String getActivity_icon() {
        return activity_icon;
    }

    public int getJoins() {
        return joins;
    }

    public List<GifInfoBean> getGifList() {
        return gifList;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_icon() {
        return share_icon;
    }
}
