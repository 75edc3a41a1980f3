/*
 * Wraps one gift's full description under data.info. It holds texts such as title, content,
 * condition and method, numbers such as consume, number and stock, and the is_pick value with its
 * key. Everything is read-only except is_pick and key, which have setters so a caller can update
 * them on the loaded object.
 */
package com.eltator.gamebox.bean;

public class GiftDetailBean extends BaseData {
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
            private String area;
            private String community_name;
            private String condition;
            /**
             * consume, number and stock are plain ints with no checks, 0 when never set.
             */
            private int consume;
            private String content;
            private String icon;
            private int is_pick;
            private String key;
            private String method;
            private int number;
            private String profile;
            private int stock;
            private String title;
            private String valid;

            public String getArea() {
                return area;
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

            public String getContent() {
                return content;
            }

            public String getIcon() {
                return icon;
            }

            public int getIs_pick() {
                return is_pick;
            }

            /**
             * Changes only is_pick; key keeps its value until setKey is called, and the two are
             * never checked against each other.
             */
            public void setIs_pick(int is_pick) {
                this.is_pick = is_pick;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getMethod() {
                return method;
            }

            public int getNumber() {
                return number;
            }

            public String getProfile() {
                return profile;
            }

            public int getStock() {
                return stock;
            }

            public String getTitle() {
                return title;
            }

            public String getValid() {
                return valid;
            }
        }
    }
}
