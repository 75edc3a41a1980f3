/*
 * Wraps one medal's details under data.info as the strings medal_name, medal_icon and access. It
 * uses the same data.info nesting as GiftDetailBean, but all three fields are read-only through
 * getters.
 */
package com.eltator.gamebox.bean;

public class MedalDetailsBean extends BaseData {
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
            private String medal_name;
            private String medal_icon;
            private String access;

            public String getMedal_name() {
                return medal_name;
            }

            public String getMedal_icon() {
                return medal_icon;
            }

            public String getAccess() {
                return access;
            }
        }
    }
}
