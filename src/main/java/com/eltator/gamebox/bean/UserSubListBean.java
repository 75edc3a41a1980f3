package com.eltator.gamebox.bean;

import java.util.List;

/**
 * Wraps a list of users at data.list, each with a user id, nickname, avatar and is_subscribe
 * value.
 */
public class UserSubListBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * list defaults to null; check it before looping.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int user_id;
            private String nickname;
            private String avatar;
            private int is_subscribe;

            public int getUser_id() {
                return user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getIs_subscribe() {
                return is_subscribe;
            }

            /**
             * This is the only setter in this file, and it lets a subscribe toggle update one
             * entry in place without reloading the list.
             */
            public void setIs_subscribe(int is_subscribe) {
                this.is_subscribe = is_subscribe;
            }
        }
    }
}
