/*
 * Plain holder of five String fields, each with a getter and setter. Every value, ad_time
 * included, stays a String, so numeric use needs parsing, and fields never set stay null.
 */
package com.eltator.gamebox.bean;

public class SplashBean {
    private String ad_url;
    private String ad_type;
    private String jump_type;
    private String jump_value;
    private String ad_time;

    public String getAd_url() {
        return ad_url;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }

    public String getAd_time() {
        return ad_time;
    }

    public void setAd_time(String ad_time) {
        this.ad_time = ad_time;
    }
}
