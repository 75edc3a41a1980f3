package com.eltator.gamebox.bean;

import java.util.List;

/**
 * Wraps a list of communities at data.list, each with an id, icon, community name, subtitle and
 * today_count integer, all exposed through getters only.
 */
public class UserClubListBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * list defaults to null, so check getData() and getList() before looping; an empty list
         * and a missing one are different cases.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String icon;
            private String community_name;
            private String subtitle;
            private int today_count;

            public int getId() {
                return id;
            }

            public String getIcon() {
                return icon;
            }

            public String getCommunity_name() {
                return community_name;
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
