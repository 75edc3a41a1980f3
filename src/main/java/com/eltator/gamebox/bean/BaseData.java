/*
 * Base carrying a response's int code and message, inherited by the payload beans.
 */
package com.eltator.gamebox.bean;

public class BaseData {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
