package com.eltator.gamebox.bean;

import java.util.List;

/**
 * Wraps a list of entries at data.list, each with the author's avatar, level and nickname, a
 * status, a time string and a list of videos that carry only size and thumbnail strings.
 */
public class UgcListsBean {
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
            private int level;
            private String nickname;
            private int status;
            private String time;
            private List<VideosBean> videos;

            public String getAvatar() {
                return avatar;
            }

            public int getLevel() {
                return level;
            }

            public String getNickname() {
                return nickname;
            }

            public int getStatus() {
                return status;
            }

            public String getTime() {
                return time;
            }

            public List<VideosBean> getVideos() {
                return videos;
            }

            /**
             * This VideosBean is distinct from both the top-level VideosBean and
             * ShootVideoDetail.VideosBean. Within ListBean the simple name means this class, which
             * has no url field.
             */
            public static class VideosBean {
                private String size;
                private String thumb;

                public String getSize() {
                    return size;
                }

                public String getThumb() {
                    return thumb;
                }
            }
        }
    }
}
