/*
 * Wraps a list of medals under data, each with icon, medal_id, medal_name, medal_intro,
 * create_time and an is_wear int. Only is_wear can be changed through the class, by its setter, so
 * a caller can update one medal's value in place.
 */
package com.eltator.gamebox.bean;

import java.util.List;

public class MedalListBean extends BaseData {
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
            private String icon;
            private int medal_id;
            private String medal_name;
            private String medal_intro;
            private String create_time;
            private int is_wear;

            public String getIcon() {
                return icon;
            }

            public int getMedal_id() {
                return medal_id;
            }

            public String getMedal_name() {
                return medal_name;
            }

            public String getMedal_intro() {
                return medal_intro;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getIs_wear() {
                return is_wear;
            }

            /**
             * Writes the value as given with no range check; no other field or list entry is
             * touched.
             */
            public void setIs_wear(int is_wear) {
                this.is_wear = is_wear;
            }
        }
    }
}
