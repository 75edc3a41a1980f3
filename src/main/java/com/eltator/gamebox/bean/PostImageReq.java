/*
 * Carries an image url and resolution string; it has setters but no getters.
 */
package com.eltator.gamebox.bean;

public class PostImageReq {
    private String url;
    private String resolution;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }
}
