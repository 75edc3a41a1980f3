package com.eltator.gamebox.bean;

import android.net.Uri;

/**
 * Describes one picked or captured photo by its path, its Uri and a capture flag, with equality
 * based on the path alone.
 */
public class SelectPhotoInfo {
    private boolean isCapture;
    private String path;
    private Uri uri;


    public SelectPhotoInfo(boolean isCapture, String path, Uri uri) {
        this.isCapture = isCapture;
        this.path = path;
        this.uri = uri;
    }

    public SelectPhotoInfo() {
    }

    public boolean isCapture() {
        return isCapture;
    }

    public void setCapture(boolean capture) {
        isCapture = capture;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public boolean equals(Object obj) {
        // Two infos with the same path are equal even when their uri or isCapture differ, so a
        // HashSet keeps only the first one added. hashCode uses the same path to keep that
        // contract.
        if (!(obj instanceof SelectPhotoInfo)) {
            return false;
        }
        SelectPhotoInfo selectPhotoInfo = (SelectPhotoInfo) obj;
        return path.equals(selectPhotoInfo.getPath());
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
