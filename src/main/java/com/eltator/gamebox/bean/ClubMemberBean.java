/*
 * Response whose data carries banners, three member lists of the same SocietyCircleMemberBean
 * type, and paging info. The lists are told apart only by field name: bossList, myList and list.
 */
package com.eltator.gamebox.bean;

import java.util.List;

public class ClubMemberBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Reuses BannerBean, so each banner has the same four string fields as elsewhere.
         */
        private List<BannerBean> banner;
        private List<SocietyCircleMemberBean> bossList;
        private List<SocietyCircleMemberBean> myList;
        private List<SocietyCircleMemberBean> list;
        private InfoBean info;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<SocietyCircleMemberBean> getBossList() {
            return bossList;
        }

        public List<SocietyCircleMemberBean> getMyList() {
            return myList;
        }

        public List<SocietyCircleMemberBean> getList() {
            return list;
        }

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            /**
             * page and page_count arrive together in info, not inside any list.
             */
            private int page;
            private int page_count;

            public int getPage() {
                return page;
            }

            public int getPage_count() {
                return page_count;
            }
        }
    }
}
