package com.eltator.gamebox.bean;

/**
 * Holds a nickname, an avatar, a creation time string and an integer score, each exposed by a
 * getter and never set within the class.
 */
public class SendSourceBean {
    private String nickname;
    private String avatar;
    private String create_time;
    private int score;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getScore() {
        return score;
    }
}
