/*
 * Same shape as GameColumnBean: only ImagesBean's url and VideosBean's thumb hold data, while the
 * three outer classes have no fields.
 */
package com.eltator.gamebox.bean;

public class PlatformBean {

    public static class DataBean {

        public static class ListBean {

            public static class ImagesBean {
                private String url;

                public String getUrl() {
                    return url;
                }
            }

            public static class VideosBean {
                private String thumb;

                public String getThumb() {
                    return thumb;
                }
            }
        }
    }
}
