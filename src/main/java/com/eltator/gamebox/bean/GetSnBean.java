/*
 * Holds an int ret and a String data, readable through getters.
 */
package com.eltator.gamebox.bean;

public class GetSnBean {
    private int ret;
    private String data;

    public int getRet() {
        return ret;
    }

    public String getData() {
        return data;
    }
}
