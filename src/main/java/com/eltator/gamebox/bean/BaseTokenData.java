/*
 * Standalone envelope, not a BaseData subclass: its status is the int ret, with a message and a
 * generic payload.
 */
package com.eltator.gamebox.bean;

public class BaseTokenData<T> {
    private int ret;
    private String msg;
    private T data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
