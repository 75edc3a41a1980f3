/*
 * Describes one shot-video post. It holds the post id, the author id and avatar, the text, a
 * comment count, the linked activity id and name, share title, description, icon and url, auth and
 * status, the video list, and collect, subscribe, liked and like-count values. Only those last
 * four interaction fields have setters, so they alone can be changed in place after loading.
 */
package com.eltator.gamebox.bean;

import java.util.List;

public class ShootVideoDetail {
    private int id;
    private int user_id;
    private String avatar;
    private String content;
    private int comments;
    private int activity_id;
    private String activity_name;
    private String share_url;
    private String share_desc;
    private String share_title;
    private String share_icon;
    private int auth;
    private int status;
    /**
     * videos stays null if it is never filled; check it before taking the first entry.
     */
    private List<VideosBean> videos;
    private int is_collected;
    private int is_subscribe;
    private int is_liked;
    private int likes;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public int getComments() {
        return comments;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public String getActivity_name() {
        return activity_name;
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

    public int getAuth() {
        return auth;
    }

    public int getStatus() {
        return status;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public int getIs_collected() {
        return is_collected;
    }

    public void setIs_collected(int is_collected) {
        this.is_collected = is_collected;
    }

    public int getIs_subscribe() {
        return is_subscribe;
    }

    public void setIs_subscribe(int is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    /**
     * This nested VideosBean is a different type from the top-level VideosBean in this package.
     * Inside ShootVideoDetail the simple name refers to this nested class, which holds a url,
     * resolution and thumb and has no setters.
     */
    public static class VideosBean {
        private String url;
        private String resolution;
        private String thumb;

        public String getUrl() {
            return url;
        }

        public String getResolution() {
            return resolution;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
