/*
 * Response whose data holds a list of item rows. Each row mixes item fields (title, desc, icon,
 * create_time, views, jump_value), author fields (nickname, avatar, level, scores), counters
 * (likes, unlikes, comments), like flags and media. Every class is read-only, so unlike
 * ClubPostListBean's rows, nothing here can be changed after the object is filled.
 */
package com.eltator.gamebox.bean;

import java.util.List;

public class CollectListsBean extends BaseData {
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
            private int id;
            private String title;
            private String desc;
            private String icon;
            /**
             * create_time is a String, so any ordering or formatting works on text unless it is
             * parsed.
             */
            private String create_time;
            private int views;
            private String jump_value;
            private String nickname;
            private String avatar;
            private int level;
            private int scores;
            private int likes;
            /**
             * Carries an unlikes count beside likes; ClubPostListBean's row has no such count.
             */
            private int unlikes;
            private int comments;
            /**
             * is_liked and is_unliked have getters only, so a changed like state cannot be written
             * back into this row.
             */
            private int is_liked;
            private int is_unliked;
            /**
             * Both lists use this file's own SourceViedos, so they cannot be passed where
             * ClubPostListBean's SourceViedos is expected, even though the fields match.
             */
            private List<SourceViedos> images;
            private List<SourceViedos> videos;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getIcon() {
                return icon;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getViews() {
                return views;
            }

            public String getJump_value() {
                return jump_value;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getLevel() {
                return level;
            }

            public int getScores() {
                return scores;
            }

            public int getLikes() {
                return likes;
            }

            public int getUnlikes() {
                return unlikes;
            }

            public int getComments() {
                return comments;
            }

            public int getIs_liked() {
                return is_liked;
            }

            public int getIs_unliked() {
                return is_unliked;
            }

            public List<SourceViedos> getImages() {
                return images;
            }

            public List<SourceViedos> getVideos() {
                return videos;
            }

            /**
             * Holds only url and thumb, with no resolution or time as in CustomItemBean's
             * VideosBean.
             */
            public static class SourceViedos {
                private String url;
                private String thumb;

                public String getUrl() {
                    return url;
                }

                public String getThumb() {
                    return thumb;
                }
            }
        }
    }
}
