package com.eltator.gamebox.bean;

/**
 * Wraps an upload response whose resulting url sits at data.info.url; data and info both default
 * to null, so check each before calling getUrl().
 */
public class UploadBean extends BaseData {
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
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
