/*
 * Holds one url string, readable only through its getter.
 */
package com.eltator.gamebox.bean;

public class ImageBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
