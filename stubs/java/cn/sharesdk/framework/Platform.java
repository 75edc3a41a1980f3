/* Plain stand-in for ShareSDK (cn.sharesdk), a share and sign-in service that is not rebuilt here: written for this project from its callers, with only the members they use. */
package cn.sharesdk.framework;

import android.util.Log;

import java.util.HashMap;

/**
 * A share or sign-in platform. The service is not on this host: authorize, showUser and share
 * report that to the listener's onError.
 */
public class Platform {
    public static final int SHARE_IMAGE = 1;
    public static final int SHARE_WEBPAGE = 2;
    public static final int SHARE_EMOJI = 3;
    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 2;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * False: the platform's app is not on this host.
     */
    public boolean isClientValid() {
        return false;
    }

    /**
     * This stub always returns false, while ShareSDK reports whether the platform holds a valid
     * authorization.
     */
    public boolean isAuthValid() {
        return false;
    }

    /**
     * The flag is ignored here, whereas ShareSDK uses it to turn single sign-on through the
     * platform's app off or on.
     */
    public void SSOSetting(boolean disabled) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        notAvailable(ACTION_AUTHORIZING, "sign-in");
    }

    public void showUser(String account) {
        notAvailable(ACTION_USER_INFOR, "user info");
    }

    public void share(ShareParams params) {
        notAvailable(ACTION_SHARE, "share of " + params);
    }

    public void removeAccount(boolean removeCookie) {
        Log.i("ShareSDK", name + ": no account to remove");
    }

    private void notAvailable(int action, String what) {
        String message = name + " " + what + " is not available: there is no share or sign-in service on this host";
        Log.w("ShareSDK", message);
        if (listener != null) {
            listener.onError(this, action, new UnsupportedOperationException(message));
        }
    }

    public static class ShareParams {
        private final HashMap<String, Object> values = new HashMap<>();

        public void setText(String text) {
            values.put("text", text);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            values.put("imagePath", imagePath);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        public void setLatitude(float latitude) {
            values.put("latitude", latitude);
        }

        public void setLongitude(float longitude) {
            values.put("longitude", longitude);
        }

        @Override
        public String toString() {
            return values.toString();
        }
    }
}
