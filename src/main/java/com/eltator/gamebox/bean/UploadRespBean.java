package com.eltator.gamebox.bean;

/**
 * Holds an uploaded item's url together with its width and height.
 */
public class UploadRespBean {
    private String url;
    private int width;
    private int height;

    /**
     * The argument becomes url, the only field without a setter; width and height stay at 0 until
     * they are set.
     */
    public UploadRespBean(String name) {
        this.url = name;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
