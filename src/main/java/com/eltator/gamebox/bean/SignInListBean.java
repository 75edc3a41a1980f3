package com.eltator.gamebox.bean;

/**
 * Only the innermost ListBean holds data, namely an image string, a time string and a status
 * integer; the outer class and DataBean declare no fields.
 */
public class SignInListBean {

    public static class DataBean {

        public static class ListBean {
            private String img;
            private String time;
            private int status;

            public String getImg() {
                return img;
            }

            public String getTime() {
                return time;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
