package com.eltator.gamebox.bean;

/**
 * Holds a push message's type string, readable through getType and never set here.
 */
public class PushMsgBean {
    private String type;

    public String getType() {
        return type;
    }
}
