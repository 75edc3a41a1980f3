/*
 * Only the innermost AllColumnsBean holds data: an int id, a title and an image string. The outer
 * class and DataBean declare no fields.
 */
package com.eltator.gamebox.bean;

public class ColumnListBean {

    public static class DataBean {

        public static class AllColumnsBean {
            private int id;
            private String title;
            private String img;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
