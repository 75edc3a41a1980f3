/*
 * Response whose data holds a list of post rows. Each row has the author's avatar, nickname, level
 * and vip fields, the content and time, counts of comments and scores, like state and media.
 * Images and videos share the SourceViedos type, each a url plus a thumb. Only is_liked,
 * is_unliked and likes are writable, so a row's like state and count can be changed in memory.
 */
package com.eltator.gamebox.bean;

import java.util.List;

public class ClubPostListBean extends BaseData {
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
            /**
             * is_liked and is_unliked are separate ints, so setting one does not clear the other;
             * a caller toggling a like must update both flags and likes itself.
             */
            private int is_liked;
            private int is_unliked;
            private int likes;
            private String avatar;
            private String nickname;
            private String content;
            private int level;
            private String time;
            private int comments;
            private int scores;
            private int vip;
            /**
             * A String here, while CommentBean and CustomItemBean keep vip_type as an int.
             */
            private String vip_type;
            private List<SourceViedos> images;
            private List<SourceViedos> videos;

            public int getId() {
                return id;
            }

            public int getIs_liked() {
                return is_liked;
            }

            public void setIs_liked(int is_liked) {
                this.is_liked = is_liked;
            }

            public int getIs_unliked() {
                return is_unliked;
            }

            public void setIs_unliked(int is_unliked) {
                this.is_unliked = is_unliked;
            }

            public int getLikes() {
                return likes;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            public int getLevel() {
                return level;
            }

            public String getTime() {
                return time;
            }

            public int getComments() {
                return comments;
            }

            public int getScores() {
                return scores;
            }

            public int getVip() {
                return vip;
            }

            public String getVip_type() {
                return vip_type;
            }

            public List<SourceViedos> getImages() {
                return images;
            }

            public List<SourceViedos> getVideos() {
                return videos;
            }

            /**
             * Nested in this row, so it is a distinct type from CollectListsBean's class of the
             * same name and shape.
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
