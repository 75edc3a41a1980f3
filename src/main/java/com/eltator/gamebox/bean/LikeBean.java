/*
 * Adds to BaseData a data wrapper holding one msg string.
 */
package com.eltator.gamebox.bean;

public class LikeBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
