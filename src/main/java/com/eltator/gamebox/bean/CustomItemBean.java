/*
 * One broad record holding post text and author fields, source, community, activity and vote
 * references, counters and like flags. It also has an image string, an icon, and lists of images
 * and videos. Setters exist for id, title, desc, source, icon, the four counters and both like
 * flags, so those can change in memory while the rest stay as filled.
 */
package com.eltator.gamebox.bean;

import java.util.List;

public class CustomItemBean {
    private int id;
    /**
     * type and business are plain ints; this class attaches no meaning to their values.
     */
    private int type;
    private int business;
    private String title;
    private String content;
    private String desc;
    /**
     * time and create_time are two separate Strings; neither is derived from the other.
     */
    private String time;
    private String create_time;
    private String nickname;
    private String avatar;
    private int level;
    private int user_id;
    private String user_title;
    private String medal_icon;
    private int vip;
    private int vip_type;
    /**
     * source is a settable String, while source_id and source_name are read-only.
     */
    private String source;
    private int source_id;
    private String source_name;
    /**
     * Community and activity references are each an id plus a name; the id stays at the int
     * default of 0 when none was assigned.
     */
    private int community_id;
    private String community_name;
    private int activity_id;
    private String activity_name;
    private int status;
    /**
     * likes, unlikes, comments and posts all have setters that touch nothing else. For example,
     * setIs_liked(1) leaves likes unchanged, so a caller must keep the counts consistent with the
     * like flags.
     */
    private int likes;
    private int unlikes;
    private int comments;
    private int views;
    private int posts;
    private int is_liked;
    private int is_unliked;
    /**
     * img and icon are separate strings, and only icon has a setter.
     */
    private String img;
    private String icon;
    private String jump_value;
    /**
     * The three vote strings are each null until assigned.
     */
    private String vote_title;
    private String vote_intro;
    private String vote_icon;
    /**
     * images and videos use different element types: ImagesBean holds only a url, while VideosBean
     * adds resolution, thumb and a time.
     */
    private List<ImagesBean> images;
    private List<VideosBean> videos;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public int getBusiness() {
        return business;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTime() {
        return time;
    }

    public String getCreate_time() {
        return create_time;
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

    public int getUser_id() {
        return user_id;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getSource_id() {
        return source_id;
    }

    public String getSource_name() {
        return source_name;
    }

    public int getCommunity_id() {
        return community_id;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public int getStatus() {
        return status;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getUnlikes() {
        return unlikes;
    }

    public void setUnlikes(int unlikes) {
        this.unlikes = unlikes;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getViews() {
        return views;
    }

    public int getPosts() {
        return posts;
    }

    public void setPosts(int posts) {
        this.posts = posts;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public void setIs_unliked(int is_unliked) {
        this.is_unliked = is_unliked;
    }

    public String getImg() {
        return img;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getJump_value() {
        return jump_value;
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

    public List<ImagesBean> getImages() {
        return images;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public static class ImagesBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class VideosBean {
        private String url;
        private String resolution;
        private String thumb;
        /**
         * A long, unlike the outer item's String time fields, so it holds a number rather than
         * text.
         */
        private long time;

        public String getUrl() {
            return url;
        }

        public String getResolution() {
            return resolution;
        }

        public String getThumb() {
            return thumb;
        }

        public long getTime() {
            return time;
        }
    }
}
