/* Plain stand-in for ShareSDK (cn.sharesdk), a share and sign-in service that is not rebuilt here: written for this project from its callers, with only the members they use. */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * The share screen. With no share service on this host, show only logs what would be shared.
 */
public class OnekeyShare {
    private final HashMap<String, Object> values = new HashMap<>();

    public void setTitle(String title) {
        values.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        values.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        values.put("text", text);
    }

    public void setImagePath(String imagePath) {
        values.put("imagePath", imagePath);
    }

    public void setUrl(String url) {
        values.put("url", url);
    }

    public void setComment(String comment) {
        values.put("comment", comment);
    }

    public void setPlatform(String platform) {
        values.put("platform", platform);
    }

    public void disableSSOWhenAuthorize() {
    }

    public void show(Context context) {
        Log.w("ShareSDK", "share of " + values + " is not available: there is no share service on this host");
    }
}
