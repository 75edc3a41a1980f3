/* Plain stand-in for ShareSDK (cn.sharesdk), a share and sign-in service that is not rebuilt here: written for this project from its callers, with only the members they use. */
package cn.sharesdk.framework;

import android.util.Log;

import java.util.HashMap;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    public static void setPlatformDevInfo(String name, HashMap<String, Object> devInfo) {
        Log.i("ShareSDK", name + " settings " + devInfo.keySet() + " kept by no service: there is none on this host");
    }
}
