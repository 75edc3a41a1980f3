/*
 * Holds one download record: its id, source URL, file name, image and state number, all set at
 * construction. url and fileName have no setters, so afterwards only the id, image and state can
 * change.
 */
package com.eltator.commonlib.db.entity;

public class DownloadBean {
    /**
     * A Long, so it may be null, unlike state.
     */
    private Long id;
    private String url;
    private String fileName;
    private String file_img;
    private int state;

    public DownloadBean(Long id, String url, String fileName, String file_img, int state) {
        this.id = id;
        this.url = url;
        this.fileName = fileName;
        this.file_img = file_img;
        this.state = state;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFile_img() {
        return file_img;
    }

    public void setFile_img(String file_img) {
        this.file_img = file_img;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
