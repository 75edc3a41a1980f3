/*
 * Wraps a list of community entries under data, each with a community_id, community_name, icon,
 * subtitle and an int today_count. All values are read-only through getters.
 */
package com.eltator.gamebox.bean;

import java.util.List;

public class JoinCommunityBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Has the same name and int type as the community_id field of GameInfoBean's group
             * entries.
             */
            private int community_id;
            private String community_name;
            private String icon;
            private String subtitle;
            /**
             * Plain int count, 0 when never set.
             */
            private int today_count;

            public int getCommunity_id() {
                return community_id;
            }

            public String getCommunity_name() {
                return community_name;
            }

            public String getIcon() {
                return icon;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public int getToday_count() {
                return today_count;
            }
        }
    }
}
