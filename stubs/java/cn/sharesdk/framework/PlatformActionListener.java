/* Plain stand-in for ShareSDK (cn.sharesdk), a share and sign-in service that is not rebuilt here: written for this project from its callers, with only the members they use. */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
