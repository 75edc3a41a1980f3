package com.eltator.gamebox.bean;

import java.util.List;

/**
 * Holds an integer ret and a list of accounts, each with a uid, user name, mobile number and safe
 * integer, all read through getters.
 */
public class UserListBean {
    private int ret;
    /**
     * data is the list itself rather than a nested object, and it is null if never filled.
     */
    private List<DataBean> data;

    public int getRet() {
        return ret;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String uid;
        private String uname;
        private String mobile;
        private int safe;

        public String getUid() {
            return uid;
        }

        public String getUname() {
            return uname;
        }

        public String getMobile() {
            return mobile;
        }

        public int getSafe() {
            return safe;
        }
    }
}
