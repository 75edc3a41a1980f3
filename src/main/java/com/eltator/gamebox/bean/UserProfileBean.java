package com.eltator.gamebox.bean;

/**
 * Wraps a user profile at data.info: avatar, nickname, phone, sex, login type, vip and show-vip
 * flags, and a can_set_nickname flag. Only phone has a setter, so it is the one field that can be
 * changed on the loaded object.
 */
public class UserProfileBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * info defaults to null, so check getData().getInfo() before calling any getter below.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String avatar;
            private String nickname;
            private String phone;
            private int sex;
            private int login_type;
            /**
             * is_vip and is_show_vip are separate ints with separate getters, and neither is
             * derived from the other here.
             */
            private int is_vip;
            private int is_show_vip;
            private int can_set_nickname;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public int getSex() {
                return sex;
            }

            public int getLogin_type() {
                return login_type;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public int getIs_show_vip() {
                return is_show_vip;
            }

            public int getCan_set_nickname() {
                return can_set_nickname;
            }
        }
    }
}
