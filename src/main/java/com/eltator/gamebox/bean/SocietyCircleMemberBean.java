package com.eltator.gamebox.bean;

/**
 * Holds one circle member's active value, avatar, nickname, rank and user id, each read through a
 * getter, with no setters in the class.
 */
public class SocietyCircleMemberBean {
    private int active_value;
    private String avatar;
    private String nickname;
    private int rank;
    private int user_id;

    public int getActive_value() {
        return active_value;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRank() {
        return rank;
    }

    public int getUser_id() {
        return user_id;
    }
}
