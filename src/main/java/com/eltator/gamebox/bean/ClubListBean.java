/*
 * Response whose data splits communities into two lists. myClub rows carry id, name, icon and
 * today_count. list rows carry id, name, icon, is_gift, a post count and a subtitle. Both row
 * types are read-only, and neither list is set by the class, so each may be null.
 */
package com.eltator.gamebox.bean;

import java.util.List;

public class ClubListBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MyClubBean> myClub;
        private List<ListBean> list;

        public List<MyClubBean> getMyClub() {
            return myClub;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Unlike ClubClassifyBean's row, this one has no is_subscribe field, so subscription state
         * cannot be read from this response.
         */
        public static class ListBean {
            private int community_id;
            private String community_name;
            private String icon;
            private int is_gift;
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

            public int getPosts() {
                return posts;
            }

            public String getSubtitle() {
                return subtitle;
            }
        }

        public static class MyClubBean {
            private int community_id;
            private String community_name;
            private String icon;
            /**
             * Only this row type has today_count; list rows carry a total posts count instead.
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

            public int getToday_count() {
                return today_count;
            }
        }
    }
}
