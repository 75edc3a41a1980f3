/*
 * Wraps a message page under data: an info part with one msg_id and a list of entries. Each entry
 * holds user details (user_id, nickname and avatar), a time string, four tip text fields and a
 * jump_type and jump_value pair.
 */
package com.eltator.gamebox.bean;

import java.util.List;

public class MsgListsBean extends BaseData {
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
            private int msg_id;

            public int getMsg_id() {
                return msg_id;
            }
        }

        public static class ListBean {
            /**
             * Read from the data through a plain getter; unlike FirstCommentBean's entries, this
             * ListBean does not implement MultiItemEntity.
             */
            private int itemType;
            private String avatar;
            /**
             * jump_type is an int and jump_value a String; the class holds them side by side but
             * never checks one against the other.
             */
            private int jump_type;
            private String jump_value;
            private String nickname;
            private String time;
            private String tip_content;
            private String tip_referer;
            private String tip_referer_content;
            private String tip_remark;
            private int user_id;

            public int getItemType() {
                return itemType;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getJump_value() {
                return jump_value;
            }

            public String getNickname() {
                return nickname;
            }

            public String getTime() {
                return time;
            }

            public String getTip_content() {
                return tip_content;
            }

            public String getTip_referer() {
                return tip_referer;
            }

            public String getTip_referer_content() {
                return tip_referer_content;
            }

            public String getTip_remark() {
                return tip_remark;
            }

            public int getUser_id() {
                return user_id;
            }
        }
    }
}
