/*
 * Holds share texts and links plus the paging values totalCount, page, pageCount, page_init and
 * pre_page_ids, all readable through getters only.
 */
package com.eltator.gamebox.bean;

public class PageInfoBean {
    private String share_title;
    private String share_desc;
    private String share_icon;
    private String share_url;
    private int totalCount;
    private int page;
    private int pageCount;
    /**
     * Kept as one String, not a list, so any splitting into separate ids happens outside this
     * class.
     */
    private String pre_page_ids;
    private int page_init;

    public String getShare_title() {
        return share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_icon() {
        return share_icon;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getPage() {
        return page;
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getPre_page_ids() {
        return pre_page_ids;
    }

    public int getPage_init() {
        return page_init;
    }
}
