/*
 * Read-only banner record of four strings; even business_id is a String, so it compares as text,
 * not as a number.
 */
package com.eltator.gamebox.bean;

public class BannerBean {
    private String jump_type;
    private String business_id;
    private String jump_value;
    private String img;

    public String getJump_type() {
        return jump_type;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public String getJump_value() {
        return jump_value;
    }

    public String getImg() {
        return img;
    }
}
