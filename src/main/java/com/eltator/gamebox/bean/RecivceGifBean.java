package com.eltator.gamebox.bean;

/**
 * Wraps a response whose key string sits at data.info.key; data and info both default to null, so
 * check each level before calling getKey().
 */
public class RecivceGifBean extends BaseData {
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
            private String key;

            public String getKey() {
                return key;
            }
        }
    }
}
