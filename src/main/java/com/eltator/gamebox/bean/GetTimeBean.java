/*
 * Holds ret and msg plus two long values, data and offset, readable only through getters.
 */
package com.eltator.gamebox.bean;

public class GetTimeBean {
    private int ret;
    private String msg;
    private long data;
    private long offset;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public long getData() {
        return data;
    }

    public long getOffset() {
        return offset;
    }
}
