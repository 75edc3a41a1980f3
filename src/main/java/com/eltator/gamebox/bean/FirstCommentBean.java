/*
 * Holds a list of comment entries under a data wrapper, readable through getters only. Each entry
 * implements the adapter library's MultiItemEntity, so a multi-item list adapter can choose a
 * layout per entry from its itemType value.
 */
package com.eltator.gamebox.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FirstCommentBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements MultiItemEntity {
            /**
             * Comes from the data rather than a constant, so it is 0 when never set and the
             * adapter then uses its type-0 layout.
             */
            private int itemType;
            private String avatar;
            private String nickname;
            private String content;
            private String time;
            private int level;
            private int likes;
            /**
             * Kept as an int, not a boolean; getIs_like returns the raw number.
             */
            private int is_like;
            private int replys;
            private int user_id;

            public int getItemType() {
                return itemType;
            }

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
        }
    }
}
