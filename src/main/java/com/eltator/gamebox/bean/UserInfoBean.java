package com.eltator.gamebox.bean;

/**
 * Holds a user's profile: ids, avatar, nickname, sex and birth date, a login value, subscription
 * counts and state, post and like counts, level and score fields, vip fields, a medal count and
 * icon, a title, a jump type, and share title, description, icon and url. Avatar, nickname and sex
 * have both setters and getters, so an edit can be applied to the bean in place. is_show_vip can
 * be set but has no getter here.
 */
public class UserInfoBean {
    /**
     * id and user_id are separate fields, each with its own getter; nothing here keeps them equal,
     * so read whichever one the caller needs.
     */
    private int id;
    private int user_id;
    private String avatar;
    private String nickname;
    private int sex;
    private int is_show_vip;
    private int login;
    private String birth_date;
    private int subscribe;
    private int by_subscribe;
    private int posts;
    private int likes;
    private int level;
    private int scores;
    private int vip;
    private int vip_type;
    private int madel_count;
    private int jump_type;
    /**
     * full_score, score_total and scores are three independent ints, and this class enforces no
     * relation between them; any progress figure has to be computed by the caller.
     */
    private int full_score;
    private int score_total;
    private int is_subscribe;
    private String medal_icon;
    private String user_title;
    private String share_url;
    private String share_title;
    private String share_desc;
    private String share_icon;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setIs_show_vip(int is_show_vip) {
        this.is_show_vip = is_show_vip;
    }

    public int getLogin() {
        return login;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public int getBy_subscribe() {
        return by_subscribe;
    }

    public int getPosts() {
        return posts;
    }

    public int getLikes() {
        return likes;
    }

    public int getLevel() {
        return level;
    }

    public int getScores() {
        return scores;
    }

    public int getVip() {
        return vip;
    }

    public int getVip_type() {
        return vip_type;
    }

    public int getMadel_count() {
        return madel_count;
    }

    public int getJump_type() {
        return jump_type;
    }

    public int getFull_score() {
        return full_score;
    }

    public int getScore_total() {
        return score_total;
    }

    public int getIs_subscribe() {
        return is_subscribe;
    }

    public String getMedal_icon() {
        return medal_icon;
    }

    public String getUser_title() {
        return user_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_icon() {
        return share_icon;
    }
}
