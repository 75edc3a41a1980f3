/*
 * Holds one url with a setter only; no getter reads it back.
 */
package com.eltator.gamebox.bean;

public class PhotoBean {
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
