package com.eltator.gamebox.bean;

import java.util.List;

/**
 * Describes one reply. It holds the author's id, nickname, avatar and level, a medal icon, a title
 * and vip fields, the time and text, a like count and liked flag, a status, source ids and a
 * source name, and attached images. Only likes and is_liked have setters, so a like toggle can
 * update the bean in place while every other field keeps its loaded value.
 */
public class ReplyDetailBean {
    private int id;
    private int user_id;
    private String nickname;
    private String avatar;
    private int level;
    private String time;
    private String content;
    private int likes;
    private int is_liked;
    private int status;
    private String medal_icon;
    private String user_title;
    private int vip;
    private int vip_type;
    private int business_id;
    private int source_id;
    private String source_name;
    /**
     * images stays null if it is never filled, so iterate it only after a null check; ImageBean is
     * referenced without an import, so it is a class in this same package.
     */
    private List<ImageBean> images;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getLevel() {
        return level;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public int getStatus() {
        return status;
    }

    public String getMedal_icon() {
        return medal_icon;
    }

    public String getUser_title() {
        return user_title;
    }

    public int getVip() {
        return vip;
    }

    public int getVip_type() {
        return vip_type;
    }

    public int getBusiness_id() {
        return business_id;
    }

    public int getSource_id() {
        return source_id;
    }

    public String getSource_name() {
        return source_name;
    }

    public List<ImageBean> getImages() {
        return images;
    }
}
