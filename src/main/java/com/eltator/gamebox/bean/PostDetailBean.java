/*
 * Holds one post's full detail as a flat record: author fields, title and content, source and vote
 * texts, image and video lists, play counts, share texts, and is_ flags with counters. Most fields
 * are read-only. The seven with setters (status, is_collected, is_liked, likes, comments,
 * comment_like and is_subscribe) are the ones a caller can change on the loaded object.
 */
package com.eltator.gamebox.bean;

import java.util.List;

public class PostDetailBean {
    private int id;
    private int user_id;
    private String nickname;
    private String avatar;
    private int level;
    /**
     * time is a String, so no date parsing or ordering is done here.
     */
    private String time;
    private String title;
    private String content;
    private String user_title;
    private String medal_icon;
    private int vip;
    private int vip_type;
    private int source_id;
    private String source_name;
    private int club_subscribes;
    private String vote_title;
    private String vote_intro;
    private String vote_icon;
    private String jump_value;
    /**
     * Reuses CustomItemBean's nested image and video types instead of defining its own, so a
     * change to those types changes what this class holds.
     */
    private List<CustomItemBean.ImagesBean> images;
    private List<CustomItemBean.VideosBean> videos;
    private int play_peoples;
    private int play_scores;
    private String share_url;
    private String share_desc;
    private String share_title;
    private String share_icon;
    private int auth;
    private int status;
    private int is_collected;
    private int is_liked;
    private int likes;
    private int comments;
    private int comment_like;
    private int is_subscribe;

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

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUser_title() {
        return user_title;
    }

    public String getMedal_icon() {
        return medal_icon;
    }

    public int getVip() {
        return vip;
    }

    public int getVip_type() {
        return vip_type;
    }

    public int getSource_id() {
        return source_id;
    }

    public String getSource_name() {
        return source_name;
    }

    public int getClub_subscribes() {
        return club_subscribes;
    }

    public String getVote_title() {
        return vote_title;
    }

    public String getVote_intro() {
        return vote_intro;
    }

    public String getVote_icon() {
        return vote_icon;
    }

    public String getJump_value() {
        return jump_value;
    }

    public List<CustomItemBean.ImagesBean> getImages() {
        return images;
    }

    public List<CustomItemBean.VideosBean> getVideos() {
        return videos;
    }

    public int getPlay_peoples() {
        return play_peoples;
    }

    public int getPlay_scores() {
        return play_scores;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_collected() {
        return is_collected;
    }

    /**
     * Takes any int; nothing limits it to 0 or 1.
     */
    public void setIs_collected(int is_collected) {
        this.is_collected = is_collected;
    }

    public int getIs_liked() {
        return is_liked;
    }

    /**
     * Changes only is_liked; likes is a separate field that keeps its value until setLikes is
     * called, and nothing checks that the two agree.
     */
    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public int getLikes() {
        return likes;
    }

    /**
     * Stores the value as given; nothing stops it going below 0.
     */
    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getComments() {
        return comments;
    }

    /**
     * Like setLikes, stores the count as given, with no link to any list of comments.
     */
    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getComment_like() {
        return comment_like;
    }

    /**
     * Independent of likes and is_liked; setting it changes no other field.
     */
    public void setComment_like(int comment_like) {
        this.comment_like = comment_like;
    }

    public int getIs_subscribe() {
        return is_subscribe;
    }

    /**
     * Changes only is_subscribe; club_subscribes has no setter, so that count stays as loaded.
     */
    public void setIs_subscribe(int is_subscribe) {
        this.is_subscribe = is_subscribe;
    }
}
