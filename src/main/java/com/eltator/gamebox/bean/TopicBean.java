package com.eltator.gamebox.bean;

/**
 * Holds a topic's id, title, description, icon and post count, which leave the class only through
 * transfer.
 */
public class TopicBean {
    private int id;
    private String title;
    private String desc;
    private String icon;
    private int posts;

    /**
     * Tags the new item with source "topic" and copies all five fields into it; a null topic
     * throws NullPointerException.
     */
    public static CustomItemBean transfer(TopicBean topic) {
        CustomItemBean item = new CustomItemBean();
        item.setSource("topic");
        item.setId(topic.id);
        item.setTitle(topic.title);
        item.setDesc(topic.desc);
        item.setIcon(topic.icon);
        item.setPosts(topic.posts);
        return item;
    }
}
