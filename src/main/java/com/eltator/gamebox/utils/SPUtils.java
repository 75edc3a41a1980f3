/*
 * Wraps one SharedPreferences file, share_data, opened in private mode, behind static put, get,
 * remove, clear, contains and getAll calls, plus typed helpers for login info, tokens, message
 * count and network mode. Every call ignores its Context argument and opens the file through the
 * application context from GApplication.getInstance(), so that instance must exist before any
 * call. Writes go through SharedPreferencesCompat, which uses Editor.apply found by reflection and
 * falls back to commit. The stored type comes from the runtime type of the value on put and of the
 * default on get, so a key must be read with a default of the type it was written with.
 */
package com.eltator.gamebox.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.GApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Android轻量级存储SharedPreferences封装
 */
public class SPUtils {
    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME = "share_data";

    /**
     * Key names within share_data; renaming one leaves values already saved under the old name
     * unreachable.
     */
    public static final String ISFIRSTSTART = "isFirstStart";
    public static final String TOKEN = "token";
    public static final String USER_NICK = "nickname";
    public static final String MOBILE = "mobile";
    public static final String USERID = "user_id";
    public static final String UID = "uid";
    public static final String SESSIONID = "sessionid";
    public static final String SERIALNUMBER = "serial_number";
    public static final String UNAME = "Uname";
    public static final String SIGNATURE = "signature";
    public static final String SAFE = "safe";
    /**
     * Not final, unlike its neighbors, so it can be reassigned at run time and every reader then
     * uses the new key.
     */
    public static String VERSIONCODE = "versioncode";
    private static final String USER_INFO = "userInfo" ;
    private static final String LOGIN_INFO = "loginInfo" ;
    private static final String OAUTH_TOKEN = "oauthToken";
    private static final String MSG_COUNT = "msgCount";
    private static final String NET_PLAY_TYPE = "netPlayType";

    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     * @param context
     * @param key
     * @param object
     */
    public static void put(Context context, String key, Object object) {

        SharedPreferences sp = GApplication.getInstance().getApplicationContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // Each boxed type maps to its own typed putter; a null object matches no branch and throws
        // NullPointerException in the fallback below.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as its toString() text, e.g. put(ctx, k, 1.5d) saves the
            // String "1.5", and a later get with a Double default returns null.
            editor.putString(key, object.toString());
        }
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 得到保存数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     * @param context
     * @param key
     * @param defaultObject
     * @return
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences settings = GApplication.getInstance().getApplicationContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);

        // A default of a different type than the stored value makes SharedPreferences throw
        // ClassCastException, e.g. a value put as Integer 3 and read with default "" fails.
        if (defaultObject instanceof String) {
            return settings.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return settings.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return settings.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return settings.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return settings.getLong(key, (Long) defaultObject);
        }

        // Any other default type, or a null default, returns null even when the key exists, so
        // wrappers that cast and unbox the result must pass a String, Integer, Boolean, Float or
        // Long default.
        return null;
    }

    /**
     * 移除某个key值已经对应的值
     * @param context
     * @param key
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = GApplication.getInstance().getApplicationContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        // With apply available the disk write is asynchronous, but the in-memory map changes at
        // once, so a get or contains right after already sees the removal.
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除所有数据
     * @param context
     */
    public static void clear(Context context) {
        SharedPreferences sp = GApplication.getInstance().getApplicationContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Wipes every key in share_data, including login info, tokens, and the counters kept by
        // the helpers below.
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询某个key是否存在
     * @param context
     * @param key
     * @return
     */
    public static boolean contains(Context context, String key) {
        SharedPreferences sp = GApplication.getInstance().getApplicationContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     * @param context
     * @return
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = GApplication.getInstance().getApplicationContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        // Values keep the types they were stored with; the map should be treated as read-only.
        return sp.getAll();
    }

    public static String getUserToken(Context context){
        // Unlike the other getters, this reads the token from AppConfig and not from share_data,
        // so it does not return a value saved under the TOKEN key.
        return AppConfig.get().getAccessToken();
    }
    public static int getUserId(Context context){
        // The Integer cast and unboxing rely on USERID having been stored as an int; a value put
        // as a String makes get throw ClassCastException instead of returning 0.
        return (Integer) get(context, SPUtils.USERID,0);
    }
    public static String getNickname(Context context){
        return (String) get(context, SPUtils.USER_NICK,"");
    }

    /**
     * 获取缓存的登录信息
     * @return
     */
    public static String getLoginInfo(Context context) {

        // Yields an empty string when nothing was saved or after clearLoginInfo removed it.
        return (String) get(context,LOGIN_INFO,"");
    }

    public static void setLoginInfo(Context context,String loginInfo) {
        put(context,LOGIN_INFO,loginInfo);
    }

    /**
     * 获取OAuthToken
     * @param context
     * @return
     */
    public static String getOauthToken(Context context) {
        return (String) get(context,OAUTH_TOKEN,"");
    }

    public static void setOauthToken(Context context,String oauthToken) {
        put(context,OAUTH_TOKEN,oauthToken);
    }

    /**
     * 获取消息未读条数
     * @param context
     * @return
     */
    public static int getMsgCount(Context context){
        // Returns 0 when no count was ever saved, which reads the same as an explicit count of
        // zero.
        return (Integer)SPUtils.get(context,SPUtils.MSG_COUNT,0) ;
    }

    /**
     * 保存消息未读条数
     * @param context
     */
    public static void putMsgCount(Context context,int msgCount){
        SPUtils.put(context,MSG_COUNT,msgCount);
    }

    /**
     * 获取联网模式
     * @param context
     * @return
     */
    public static int getNetPlayType(Context context){
        return (Integer)SPUtils.get(context,SPUtils.NET_PLAY_TYPE,0) ;
    }

    /**
     * 设置联网模式
     * @param context
     * @param netPlayType
     */
    public static void setNetPlayType(Context context,int netPlayType){
        SPUtils.put(context,SPUtils.NET_PLAY_TYPE,netPlayType);
    }

    /**
     * 清除LoginInfo
     */
    public static void clearLoginInfo(Context context) {
        SPUtils.remove(context,LOGIN_INFO);
    }

    /**
     * 清除OAuthToken
     */
    public static void clearOauthToken(Context context) {
        SPUtils.remove(context,OAUTH_TOKEN);
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     *
     */
    private static class SharedPreferencesCompat {
        /**
         * Looked up once when the nested class first loads; null means Editor has no apply method,
         * and every write then goes through commit.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         * @return
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                // getMethod finds public methods, including those declared on an interface, so
                // this succeeds whenever the platform's Editor declares apply.
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }

            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         * @param editor
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    // apply takes no arguments; returning here skips the commit below so a write
                    // is not done twice.
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            // Reached when apply is absent or its reflective call failed; commit writes
            // synchronously on the calling thread.
            editor.commit();
        }
    }

}
