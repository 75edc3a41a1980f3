/*
 * Wraps a list of score records under data, each holding an avatar, a nickname, an int score and a
 * create_time string. The score is a plain int with no sign or range check, so negative values
 * pass through unchanged.
 */
package com.eltator.gamebox.bean;

import java.util.List;

public class IntegralBean extends BaseData {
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
            private String avatar;
            private String nickname;
            private int score;
            private String create_time;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public int getScore() {
                return score;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
