/*
 * Models a two-level list of groups and games. Each group carries a community id, a name and a
 * subscribe count, plus a list of games with Android link, download and size fields and text
 * fields. Both levels implement MultiItemEntity with fixed item types, 0 for a group and 1 for a
 * game, so a multi-item adapter can tell header rows from game rows. The group also extends the
 * library's AbstractExpandableItem so it can be expanded over game children.
 */
package com.eltator.gamebox.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GameInfoBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataListBean> list;

        public List<DataListBean> getList() {
            return list;
        }

        public static class DataListBean extends AbstractExpandableItem<DataListBean.DataGameListBean> implements MultiItemEntity {
            private int community_id;
            private String community_name;
            private int subscribes;
            /**
             * A plain field, separate from any sub-items kept by the AbstractExpandableItem base
             * class; filling one does not fill the other.
             */
            private List<DataGameListBean> gameList;

            @Override
            public int getItemType() {
                return 0;
            }

            public int getCommunity_id() {
                return community_id;
            }

            public String getCommunity_name() {
                return community_name;
            }

            public int getSubscribes() {
                return subscribes;
            }

            public List<DataGameListBean> getGameList() {
                return gameList;
            }

            public static class DataGameListBean implements MultiItemEntity {
                private String link_android;
                private String game_name;
                private String images;
                private String game_type;
                private String download_android;
                private String size_android;
                private String game_desc;
                /**
                 * Starts true on each new instance and only setShowLine changes it; it is the sole
                 * field at this level that a caller can write.
                 */
                private boolean showLine = true;

                @Override
                public int getItemType() {
                    // Fixed at 1 rather than the group's 0, so an adapter can map the two row
                    // kinds to different layouts.
                    return 1;
                }

                public String getLink_android() {
                    return link_android;
                }

                public String getGame_name() {
                    return game_name;
                }

                public String getImages() {
                    return images;
                }

                public String getGame_type() {
                    return game_type;
                }

                public String getDownload_android() {
                    return download_android;
                }

                public String getSize_android() {
                    return size_android;
                }

                public String getGame_desc() {
                    return game_desc;
                }

                public boolean isShowLine() {
                    return showLine;
                }

                public void setShowLine(boolean showLine) {
                    this.showLine = showLine;
                }
            }
        }
    }
}
