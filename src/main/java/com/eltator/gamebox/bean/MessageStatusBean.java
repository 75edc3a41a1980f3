/*
 * Holds four int counts, all, like, notice and reply; nothing here keeps all equal to the sum of
 * the other three.
 */
package com.eltator.gamebox.bean;

public class MessageStatusBean {
    private int all;
    private int like;
    private int notice;
    private int reply;

    public int getAll() {
        return all;
    }

    public int getLike() {
        return like;
    }

    public int getNotice() {
        return notice;
    }

    public int getReply() {
        return reply;
    }
}
