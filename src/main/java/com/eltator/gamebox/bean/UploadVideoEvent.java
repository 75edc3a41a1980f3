/*
 * Carries two flags: isActVideo is fixed at construction, while isFromHome can be changed later
 * through setFromHome.
 */
package com.eltator.gamebox.bean;

public class UploadVideoEvent {
    private boolean isActVideo;
    private boolean isFromHome;

    public UploadVideoEvent(boolean isActVideo, boolean isFromHome) {
        this.isActVideo = isActVideo;
        this.isFromHome = isFromHome;
    }

    public void setFromHome(boolean fromHome) {
        isFromHome = fromHome;
    }

    public boolean isFromHome() {
        return isFromHome;
    }

    public boolean isActVideo() {
        return isActVideo;
    }
}
