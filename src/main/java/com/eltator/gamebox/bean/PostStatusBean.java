/*
 * Wraps a response whose status integer sits at data.info.status; data and info both default to
 * null, so check getData() and getInfo() before calling getStatus().
 */
package com.eltator.gamebox.bean;

public class PostStatusBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private int status;

            public int getStatus() {
                return status;
            }
        }
    }
}
