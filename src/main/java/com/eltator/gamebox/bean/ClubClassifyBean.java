/*
 * Response that nests, under data, a page number and a list of community rows, each with id, name,
 * icon, subtitle, post count and two int flags. Only is_subscribe has a setter, so it is the one
 * row value that can change after the object is filled.
 */
package com.eltator.gamebox.bean;

import java.util.List;

public class ClubClassifyBean extends BaseData {
    /**
     * Stays null until assigned, so getData().getList() needs a null check at each level.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;
        private List<ListBean> list;

        public InfoBean getInfo() {
            return info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class InfoBean {
            /**
             * This is the page number of the response, kept in info rather than in the list.
             */
            private int page;

            public int getPage() {
                return page;
            }
        }

        public static class ListBean {
            private int community_id;
            private String community_name;
            private String icon;
            private int is_gift;
            private int is_subscribe;
            private int posts;
            private String subtitle;

            public int getCommunity_id() {
                return community_id;
            }

            public String getCommunity_name() {
                return community_name;
            }

            public String getIcon() {
                return icon;
            }

            public int getIs_gift() {
                return is_gift;
            }

            public int getIs_subscribe() {
                return is_subscribe;
            }

            /**
             * Changes only this in-memory row; nothing in this class sends the change anywhere.
             */
            public void setIs_subscribe(int is_subscribe) {
                this.is_subscribe = is_subscribe;
            }

            public int getPosts() {
                return posts;
            }

            public String getSubtitle() {
                return subtitle;
            }
        }
    }
}
