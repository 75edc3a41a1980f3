package com.eltator.gamebox.bean;

/**
 * Fixes id and isLike at construction. isComment has only a setter and stays false until that
 * setter is called.
 */
public class RefreshNumBean {
    private boolean isLike;
    private boolean isComment;

    public boolean isLike() {
        return isLike;
    }

    public boolean isComment() {
        return isComment;
    }

    public void setComment(boolean comment) {
        isComment = comment;
    }

    private int id;

    public int getId() {
        return id;
    }

    public RefreshNumBean(int id, boolean isLike) {
        this.id = id;
        this.isLike = isLike;
    }
}
