/*
 * Response whose data holds one community's info block, a list of rows carrying only an avatar,
 * and a list of top posts carrying only a title. Every class is read-only. The info block and the
 * two lists are separate fields, each null until assigned, so each needs its own null check.
 */
package com.eltator.gamebox.bean;

import java.util.List;

public class ClubInfoBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;
        private List<ListBean> list;
        private List<TopPostsBean> topPosts;

        public InfoBean getInfo() {
            return info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public List<TopPostsBean> getTopPosts() {
            return topPosts;
        }

        public static class InfoBean {
            private String community_name;
            private String icon;
            /**
             * is_gift, is_news, is_service and join_auth are Strings here, while is_subscribe is
             * an int, so these flags cannot all be compared the same way.
             */
            private String is_gift;
            private String is_news;
            private String is_service;
            /**
             * This is an int, unlike the neighbouring flags, and it has no setter here, unlike the
             * row in ClubClassifyBean.
             */
            private int is_subscribe;
            private String join_auth;
            private String notify;
            /**
             * Each of the four share fields is a separate String and may be null on its own.
             */
            private String share_url;
            private String share_desc;
            private String share_title;
            private String share_icon;
            private String subtitle;

            public String getCommunity_name() {
                return community_name;
            }

            public String getIcon() {
                return icon;
            }

            public String getIs_gift() {
                return is_gift;
            }

            public String getIs_news() {
                return is_news;
            }

            public String getIs_service() {
                return is_service;
            }

            public int getIs_subscribe() {
                return is_subscribe;
            }

            public String getJoin_auth() {
                return join_auth;
            }

            public String getNotify() {
                return notify;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getShare_desc() {
                return share_desc;
            }

            public String getShare_title() {
                return share_title;
            }

            public String getShare_icon() {
                return share_icon;
            }

            public String getSubtitle() {
                return subtitle;
            }
        }

        /**
         * Holds nothing but an avatar string per entry.
         */
        public static class ListBean {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }

        public static class TopPostsBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
