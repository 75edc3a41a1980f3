/*
 * Defines the generic JSON envelope: an int code, a text msg and a data object. ItemBean gathers
 * many payload shapes into one type. A given response fills only the fields its JSON carries, and
 * Gson leaves the rest null. T types the single info object and L the elements of list and
 * hotList.
 */
package com.eltator.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseResp<T, L> {
    /**
     * ApiSubscriber treats 0 as success and passes any other value to onFail together with msg.
     */
    public int code;
    public String msg;
    public ItemBean<T, L> data;


    public static class ItemBean<T, L> {
        public T info;                                                             //用户信息
        public List<L> list;                                                       //全部游戏列表、消息列表
        public List<L> hotList;                                                       //火热游戏列表
        public List<BannerBean> banner;                                        //轮播数据
        public List<BannerBean> banners;                                        //轮播数据
        /**
         * SerializedName binds this field to the differently spelled JSON key play_users; kefuUrl
         * and headLineBean are mapped the same way.
         */
        @SerializedName("play_users")
        public List<UserAvatarBean> playUsers;                                    //玩过的人
        public TopicBean topic;                                                    //话题
        public List<HeadLineBean> headline;                                        //资讯新闻
        public List<ClubBean> recommendClub;
        @SerializedName("ke_fu_url")
        public String kefuUrl;
        @SerializedName("head_line_tips")
        public HeadLineBean headLineBean; //资讯提示
        public String phone;

        @Override
        public String toString() {
            return "ItemBean{" +
                    "info=" + info +
                    ", list=" + list +
                    ", hotList=" + hotList +
                    ", banner=" + banner +
                    ", banners=" + banners +
                    ", playUsers=" + playUsers +
                    ", topic=" + topic +
                    ", headline=" + headline +
                    ", recommendClub=" + recommendClub +
                    ", kefuUrl='" + kefuUrl + '\'' +
                    ", headLineBean=" + headLineBean +
                    ", phone='" + phone + '\'' +
                    '}';
        }
    }

    /**
     * Adds two column lists, typed by L, on top of every ItemBean field.
     */
    public static class ColumnBean<T, L> extends ItemBean<T, L> {
        @SerializedName("my_columns")
        public List<L> myColumnList;        //我的栏目
        @SerializedName("all_columns")
        public List<L> allColumnList;           //全部栏目
    }


}
