/*
 * Flat holder of three values, ret, msg and state, exposed through getters only.
 */
package com.eltator.gamebox.bean;

public class GameSafeBean {
    private int ret;
    private String msg;
    private int state;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public int getState() {
        return state;
    }
}
