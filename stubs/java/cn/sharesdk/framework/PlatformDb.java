/* Plain stand-in for ShareSDK (cn.sharesdk), a share and sign-in service that is not rebuilt here: written for this project from its callers, with only the members they use. */
package cn.sharesdk.framework;

/**
 * The signed-in user of a platform. No one signs in on this host, so every value is null.
 */
public class PlatformDb {

    public String exportData() {
        return null;
    }

    public String get(String key) {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserGender() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }
}
