/*
 * Holds one comment: the author's id, nickname, avatar, level, title, medal and vip fields, plus
 * the time, text and images. It also carries like state, a reply count, a list of child replies,
 * and fields naming the comment it replies to. likes, is_liked, replys and child_reply can be set,
 * so a shown comment can take a like or new replies in memory.
 */
package com.eltator.gamebox.bean;

import java.util.List;

public class CommentBean {
    private int id;
    private int user_id;
    private String nickname;
    private String avatar;
    private int level;
    private String time;
    private String content;
    private int likes;
    private int is_liked;
    /**
     * replys is a separate count from child_reply's size; setChild_reply does not update it, so
     * both must be set when replies change.
     */
    private int replys;
    private List<ReplyInfoBean> child_reply;
    private List<ImageBean> images;
    private int status;
    private int actions;
    private int is_god;
    private String user_title;
    private String medal_icon;
    private int vip;
    /**
     * An int here, but a String in ClubPostListBean's row.
     */
    private int vip_type;
    /**
     * reply_id, reply_nickname and reply_content describe the replied-to comment and stay 0 and
     * null until assigned.
     */
    private int reply_id;
    private String reply_nickname;
    private String reply_content;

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

    public int getReplys() {
        return replys;
    }

    public void setReplys(int replys) {
        this.replys = replys;
    }

    public List<ReplyInfoBean> getChild_reply() {
        return child_reply;
    }

    public void setChild_reply(List<ReplyInfoBean> child_reply) {
        this.child_reply = child_reply;
    }

    public List<ImageBean> getImages() {
        return images;
    }

    public int getStatus() {
        return status;
    }

    public int getActions() {
        return actions;
    }

    public int getIs_god() {
        return is_god;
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

    public int getReply_id() {
        return reply_id;
    }

    public String getReply_nickname() {
        return reply_nickname;
    }

    public String getReply_content() {
        return reply_content;
    }
}
