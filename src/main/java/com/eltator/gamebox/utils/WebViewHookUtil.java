/*
 * Probes, by reflection on the hidden android.webkit.WebViewFactory class, whether a WebView
 * provider can load before any WebView is created. An existing provider instance means yes, and
 * below API 22 the answer is yes without probing. From API 22 up, it loads the provider class
 * through that level's factory method, and a failure there means no. Any other reflective error,
 * such as a missing field or method, also yields false.
 */
package com.eltator.gamebox.utils;

import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 检查WebView是否可以正常启动
 */
public class WebViewHookUtil {
    public static boolean canStartWebView() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        try {
            Class<?> factoryClass = Class.forName("android.webkit.WebViewFactory");
            Field sProviderInstanceField = factoryClass.getDeclaredField("sProviderInstance");
            sProviderInstanceField.setAccessible(true);
            // Static field, hence get(null); a non-null value means a provider was already
            // created.
            Object sProviderInstance = sProviderInstanceField.get(null);
            if (sProviderInstance != null) {
                return true;
            }
            Method getProviderClassMethod = null;


            // The factory method's name depends on the level: getProviderClass from API 23,
            // getFactoryClass on API 22.
            if (currentapiVersion > Build.VERSION_CODES.LOLLIPOP_MR1) {

                getProviderClassMethod = factoryClass.getDeclaredMethod("getProviderClass");
            } else if (currentapiVersion == Build.VERSION_CODES.LOLLIPOP_MR1) {
                getProviderClassMethod = factoryClass.getDeclaredMethod("getFactoryClass");


            } else {

                return true;
            }
            getProviderClassMethod.setAccessible(true);

            try {

                // Loading the provider class is the real check. If it throws, the result is false:
                // an empty null provider cannot start WebView, and without it the outer catch
                // returns false.
                Class<?> factoryProviderClass = (Class<?>) getProviderClassMethod.invoke(factoryClass);
            } catch (Throwable e) {
                // 加载失败时检查空实现的WebView提供者是否存在
                Class.forName("com.android.webview.nullwebview.NullWebViewFactoryProvider");
                return false;
            }
            return true;


        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
}
