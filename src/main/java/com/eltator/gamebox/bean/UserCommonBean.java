package com.eltator.gamebox.bean;

import java.util.List;

/**
 * Wraps a list of entries at data.list. Each entry has an avatar, nickname and user id, content
 * and a creation time, an integral count, a jump type and jump value, and tip content, referer and
 * referer content. Every field has a getter only.
 */
public class UserCommonBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * list defaults to null; check it as well as getData() before reading any entries.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String avatar;
            private String content;
            private String create_time;
            private int integral;
            /**
             * jump_type is an int here while jump_value stays a String, so the pair cannot be
             * passed straight to code written for SystemMsgBean's all-String jump fields.
             */
            private int jump_type;
            private String jump_value;
            private String nickname;
            private String tip_content;
            private String tip_referer;
            private String tip_referer_content;
            private int user_id;

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getIntegral() {
                return integral;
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

            public String getTip_content() {
                return tip_content;
            }

            public String getTip_referer() {
                return tip_referer;
            }

            public String getTip_referer_content() {
                return tip_referer_content;
            }

            public int getUser_id() {
                return user_id;
            }
        }
    }
}
