package com.eltator.gamebox.bean;

/**
 * Holds a single avatar string, readable through getAvatar and never set here.
 */
public class UserAvatarBean {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
