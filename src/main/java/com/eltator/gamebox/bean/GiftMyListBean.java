/*
 * Wraps a list of entries under data, each with an int id and the strings key, title, game and
 * icon. Unlike GiftListsBean's entries these carry a key and a game string instead of counts, and
 * none of the fields can be set through the class.
 */
package com.eltator.gamebox.bean;

import java.util.List;

public class GiftMyListBean extends BaseData {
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
            private int id;
            private String key;
            private String title;
            private String game;
            private String icon;

            public int getId() {
                return id;
            }

            public String getKey() {
                return key;
            }

            public String getTitle() {
                return title;
            }

            public String getGame() {
                return game;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
