/*
 * Wraps a list of gift summaries under data. Each summary carries an id, title, community_name,
 * condition and icon, three counts (consume, number and stock) and an is_pick int. Unlike
 * GiftDetailBean's entry it has no key, content or method, and it has no setters.
 */
package com.eltator.gamebox.bean;

import java.util.List;

public class GiftListsBean extends BaseData {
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
             * Present only on the summary; GiftDetailBean's entry has no id field.
             */
            private int id;
            private String title;
            private String community_name;
            private String condition;
            private int consume;
            private String icon;
            /**
             * Raw int, read as is; 0 when never set.
             */
            private int is_pick;
            private int number;
            private int stock;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCommunity_name() {
                return community_name;
            }

            public String getCondition() {
                return condition;
            }

            public int getConsume() {
                return consume;
            }

            public String getIcon() {
                return icon;
            }

            public int getIs_pick() {
                return is_pick;
            }

            public int getNumber() {
                return number;
            }

            public int getStock() {
                return stock;
            }
        }
    }
}
