package com.eltator.gamebox.bean;

/**
 * Holds one short reply entry: the replier's id and nickname, the id and nickname of the user
 * replied to, the text, and an actions integer. Every field has a getter and none has a setter.
 */
public class ReplyInfoBean {
    private int id;
    private int user_id;
    private String nickname;
    private int reply_user_id;
    private String reply_nickname;
    private String content;
    private int actions;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getReply_user_id() {
        return reply_user_id;
    }

    public String getReply_nickname() {
        return reply_nickname;
    }

    public String getContent() {
        return content;
    }

    public int getActions() {
        return actions;
    }
}
