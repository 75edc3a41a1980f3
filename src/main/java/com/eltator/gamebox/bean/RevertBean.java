/*
 * Wraps a list of reply entries at data.list. Each entry carries the writer's avatar, nickname,
 * level and user id, the text and time, like and reply counts, a like flag, and the id, nickname
 * and text of the entry it answers. Every field is exposed through a getter, with no setters.
 */
package com.eltator.gamebox.bean;

import java.util.List;

/**
 * Unlike several beans in this package, it does not extend BaseData, so data is its only field.
 */
public class RevertBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * list defaults to null, so getData().getList() can return null as well as an empty list;
         * guard both cases before indexing.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String avatar;
            private String nickname;
            private String content;
            private String time;
            private int level;
            private int likes;
            private int is_like;
            private int replys;
            private int user_id;
            private int reply_id;
            private String reply_nickname;
            private String reply_content;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }

            public int getLevel() {
                return level;
            }

            public int getLikes() {
                return likes;
            }

            public int getIs_like() {
                return is_like;
            }

            public int getReplys() {
                return replys;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getReply_id() {
                return reply_id;
            }

            public String getReply_nickname() {
                return reply_nickname;
            }

            public String getReply_content() {
                return reply_content;
            }
        }
    }
}
