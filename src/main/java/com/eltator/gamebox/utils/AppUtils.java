/*
 * Static helpers for the app: they read package and device data through the GApplication
 * singleton, open system or in-app screens through intents, delete and size files, build storage
 * paths, adjust views and the soft keyboard, and re-encrypt OAuth token pairs through RSAUtils.
 * Most methods keep no state and stand alone. The one shared state is the static toast that
 * showLikeToast creates and reuses and that cancelLikeToast dismisses. startPageByType passes type
 * 1 to openExternalUrl and the other known types to activities. clearWebViewCache depends on
 * deleteFile for recursive removal, and both version getters go through getPackageInfo.
 */
package com.eltator.gamebox.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.eltator.commonlib.commomwidget.CircleImageView;
import com.eltator.commonlib.commomwidget.StatusBarCompat;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.GApplication;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.OauthToken;
import com.eltator.gamebox.component.hybird.WebViewActivity;
import com.eltator.gamebox.ui.act.VideoDetailActivity;
import com.eltator.gamebox.ui.game.InfoDetailActivity;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.ui.mine.Editor.ui.InformationEditorActivity;
import com.eltator.gamebox.ui.post.PostDetailActivity;
import com.eltator.gamebox.ui.post.SendPostActivity;
import com.eltator.gamebox.ui.socialircle.CircleClassifyActivity;
import com.eltator.gamebox.ui.socialircle.CommunityDetailsActivity;
import com.eltator.gamebox.ui.youzan.YouzanWebActivity;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AppUtils {

    /**
     * Null until the first showLikeToast call. cancelLikeToast does nothing before that call.
     */
    private static Toast toast;

    /**
     * 获取本地软件版本名
     */
    public static String getVersionName() {
        // Reads versionName from the package info of the app's own package, which getPackageInfo
        // looks up.
        return getPackageInfo().versionName;
    }

    /**
     * 获取本地软件版本号
     */
    public static int getVersionCode() {
        return getPackageInfo().versionCode;
    }

    /**
     * Looks up the running app's own package. Any exception is printed and the method returns
     * null. The GET_CONFIGURATIONS flag only adds configuration data; versionName and versionCode
     * are filled in without it.
     */
    private static PackageInfo getPackageInfo() {
        PackageInfo info = null;
        try {
            info = GApplication.getInstance().getPackageManager().getPackageInfo(GApplication.getInstance().getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 获取IMEI
     */
    public static String getIMEI() {
        TelephonyManager telephonyManager = (TelephonyManager) GApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }

    /**
     * Same lookup as getIMEI, but any exception is swallowed and the empty string is returned
     * instead. A null returned by getDeviceId itself is passed through unchanged.
     */
    public static String getDeviceParams() {
        TelephonyManager telephonyManager =
                (TelephonyManager) GApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        String deviceid = "";
        try {
            deviceid = telephonyManager.getDeviceId();
        } catch (Exception e) {
        }
        return deviceid;
    }

    /**
     * 跳转安装页面
     *
     * @param context
     * @param file
     */
    public static void installApk(Context context, File file) {
        // Any failure is printed and no install screen opens. That includes a missing provider
        // declaration or no activity that handles the intent.
        try {
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            //兼容android N
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N on, the APK goes out as a content URI from FileProvider under the
                // authority "<package>.fileprovider" rather than a file URI. The installer reads
                // it only through this read grant, and the authority must match a provider
                // declared in the manifest.
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                //兼容版本修改
                Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                // setFlags replaces any flags set earlier instead of adding to them. NEW_TASK is
                // set only on this pre-N branch.
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(installIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the same URI choice as installApk, for callers that build their own intents. On N and
     * later the caller still has to add FLAG_GRANT_READ_URI_PERMISSION to its intent.
     */
    public static Uri getExternalFileUri(Context context, File file) {
        //兼容android N
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //兼容版本修改
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * 跳转到系统自带的浏览器
     *
     * @param context 上下文
     * @param url     需要打开的地址
     */
    public static void skipSystemBroswer(Context context, String url) {
        // Only the exact empty string returns early. Unlike openExternalUrl, which uses
        // TextUtils.isEmpty, null is not filtered here.
        if ("".equals(url)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        context.startActivity(intent);
    }


    /**
     * @param context
     * @param type    1.外部网页，2.内部网页，3.资讯详情，4.社区，5.帖子详情，6.帖子详情，7.视频详情，13.行星商店，14.个人信息编辑页面，15.分类圈子列表，16.发布帖子页面
     * @param id
     * @param pageUrl
     */
    public static void startPageByType(Context context, int type, int id, String pageUrl) {
        // Types not listed, such as 8 to 12 or anything above 16, match no case and do nothing.
        // Types 5 and 6 open the same screen. Only types 3 to 7 read id, and only types 1 to 3
        // read pageUrl.
        switch (type) {
            case 1:
                openExternalUrl(context, pageUrl);
                break;
            case 2:
                WebViewActivity.toUrl(context, pageUrl, true);
                break;
            case 3:
                //游戏信息
                InfoDetailActivity.start(context, id, pageUrl);
                break;
            case 4:
                //圈子
                CommunityDetailsActivity.start(context, id);
                break;
            case 5:
                PostDetailActivity.start(context, id);
                break;
            case 6:
                PostDetailActivity.start(context, id);
                break;
            case 7:
                //视频
                VideoDetailActivity.start(context, id);
                break;
            case 13:
                //行星商店
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(context);
                } else {
                    Intent intent = new Intent(context, YouzanWebActivity.class);
                    context.startActivity(intent);
                }
                break;
            case 14:
                //完善资料
                Intent intent2Edit = new Intent(context, InformationEditorActivity.class);
                context.startActivity(intent2Edit);
                break;
            case 15:
                //分类栏目
                CircleClassifyActivity.start(context);
                break;
            case 16:
                //发布帖子
                SendPostActivity.start(context);
                break;

        }
    }

    /**
     * 获取指定位数的随机字符串
     *
     * @param length : 所要获取随机字符串 的长度值
     * @return 随机字符串 </br>  此字符串由指定length长度的 大小写字母和0-9数字组成
     */
    public static String getRandomString(int length) { //length表示生成字符串的长度
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuffer sb = new StringBuffer();
        int baseLength = base.length();
        for (int i = 0; i < length; i++) {
            // Math.random() lies in [0, 1). Multiplied by 61 and rounded, it gives an index from 0
            // to 61, which covers all 62 characters. For example, 0.5 gives 30.5, which rounds to
            // 31, and index 31 is 'F'. A length of 0 or less gives the empty string.
            int number = (int) Math.round(Math.random() * (baseLength - 1));
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    /**
     * 打开外部链接
     *
     * @param context
     * @param pageUrl
     */
    public static void openExternalUrl(Context context, String pageUrl) {
        // Null and empty URLs both return here. The intent is wrapped in a chooser titled with the
        // prompt shown, so the user picks an app on each call even when a default handler exists.
        if (TextUtils.isEmpty(pageUrl)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri url = Uri.parse(pageUrl);
        intent.setData(url);
        context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
    }

    /**
     * 让富文本图片自适应
     */
    public static String getNewContent(String htmltext) {
        // Jsoup.parse puts a fragment inside a full html/head/body document, so the returned
        // string carries those wrapper tags as well. Every img has its width and height
        // overwritten with 100% and auto, which makes it scale to the container width.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Sets the view's height to the status bar height so it acts as a spacer. It is made visible
     * only on KitKat and later, and on older versions its visibility stays as laid out. The view
     * needs layout params already, from being inflated with a parent or attached.
     */
    public static void initTopLayout(View v) {
        int mStatusHeight = StatusBarCompat.getStatusBarHeight(v.getContext());

        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.height = mStatusHeight;
        LogUtil.d("initTopLayout height:" + mStatusHeight);
        v.setLayoutParams(layoutParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            v.setVisibility(View.VISIBLE);
        }
    }

    public static boolean isGifUrl(String url) {
        if (url == null) {
            return false;
        }
        // Only the suffixes ".gif" and ".GIF" match. For example, "a.Gif" and "a.gif?x=1" both
        // return false.
        return url.endsWith(".gif") || url.endsWith(".GIF") ? true : false;
    }

    /**
     * An empty path or a path that does not exist counts as success. A plain file returns its own
     * delete result. For a directory, the children are removed first and their results ignored, so
     * the final delete succeeds only if the whole tree is gone. A path that exists but is neither
     * a file nor a directory returns false.
     */
    public static boolean deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return true;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return true;
        }
        if (file.isFile()) {
            return file.delete();
        }
        if (!file.isDirectory()) {
            return false;
        }
        // listFiles gives null on an I/O error. In that case only the directory itself is deleted,
        // and that fails if it still has entries.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    f.delete();
                } else if (f.isDirectory()) {
                    deleteFile(f.getAbsolutePath());
                }
            }
        }
        return file.delete();
    }

    /**
     * Creates the TXUGC directory on external storage if needed and returns a .mp4 path inside it
     * named from the current local time.
     */
    public static String generateVideoPath() {
        String videoDir = Environment.getExternalStorageDirectory() + File.separator + "TXUGC";
        File file = new File(videoDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Whole seconds are taken as text, and appending "000" turns them back into milliseconds
        // cut to the second. For example, 1234567 ms gives "1234" and then 1234000. Two calls
        // within the same second therefore return the same path.
        String timeMillis = System.currentTimeMillis() / 1000 + "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date date = new Date(Long.valueOf(timeMillis + "000"));
        String VideoName = String.format("TXVideo_%s.mp4", sdf.format(date) + "");
        return videoDir + File.separator + VideoName;
    }

    /**
     * A null or missing file gives 0. Otherwise the result is available() on a freshly opened
     * stream, which is an int, so it is bounded by Integer.MAX_VALUE. An error while opening
     * propagates through the throws clause.
     */
    public static long getFileSize(File f) throws Exception {
        if (f == null) {
            return 0;
        }
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            size = fis.available();
            fis.close();
        }
        return size;
    }

    public static void showLikeToast(Activity activity, String text, String iconUrl) {
        // One toast is shared by all calls. The layout is set only on first creation; later calls
        // update the avatar and the text.
        if (toast == null) {
            // The toast and its view are built from the application context, not the activity. The
            // avatar loader, however, receives the activity on each call. The duration is set only
            // here, so LENGTH_LONG applies to every later show.
            toast = new Toast(activity.getApplicationContext());
            // Inflating with a null root discards the layout params of the layout's root element.
            View view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.toast_like_view, null);
            ImageLoaderUtil.displayAvatar(activity, (CircleImageView) view.findViewById(R.id.civ_avatar), iconUrl);
            TextView tvText = view.findViewById(R.id.tv_msg);
            tvText.setText(text);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            View view = toast.getView();
            ImageLoaderUtil.displayAvatar(activity, (CircleImageView) view.findViewById(R.id.civ_avatar), iconUrl);
            TextView tvText = view.findViewById(R.id.tv_msg);
            tvText.setText(text);
        }
        toast.show();
    }

    /**
     * Cancels without clearing the reference. The next showLikeToast call reuses the same Toast
     * and view.
     */
    public static void cancelLikeToast() {
        if (toast != null) {
            toast.cancel();
        }
    }


    public static void showInputMethod(Context context, View etText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for the keyboard with neither SHOW_IMPLICIT nor SHOW_FORCED. The view
        // normally needs input focus for the request to take effect.
        imm.showSoftInput(etText, 0);
    }


    public static void hideKeyboard(View view) {
        InputMethodManager imm =  (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // isActive() with no argument checks whether the input method is active for any view. The
        // hide request uses the view's application window token, so any view in that window can be
        // passed.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * @param resolution
     * @return int[2]
     * [0]：宽
     * [1]：高
     */
    public static int[] getVideoResolution(String resolution) {
        // Empty input returns {1, 1}, as does malformed input or a zero width or height. For
        // example, "1280x720" gives {1280, 720}, and "1280x0" gives {1, 1}. "1280" throws an index
        // error and "1280X720" fails the lowercase split, so both are caught and give {1, 1}.
        // Negative numbers pass through.
        int[] optResolution = new int[]{1, 1};
        if (TextUtils.isEmpty(resolution)) {
            return optResolution;
        }

        try {
            String ss[] = resolution.split("x");
            int w = Integer.valueOf(ss[0]);
            int h = Integer.valueOf(ss[1]);
            if (w != 0 && h != 0) {
                optResolution[0] = w;
                optResolution[1] = h;
            }
        } catch (Exception e) {
            LogUtil.d("getVideoResolution:" + resolution);
        }
        return optResolution;
    }


    /**
     * Replaces both strings on the given object in place with their ciphertext under the server
     * public key.
     */
    public static void encryptToken(OauthToken token) {
        String srcToken = token.getToken();
        String srcRefreshToken = token.getRefreshToken();

        String uploadToken = RSAUtils.encryptByServerPublicKey(srcToken);
        String uploadRefreshToken = RSAUtils.encryptByServerPublicKey(srcRefreshToken);

        LogUtil.d("uploadToken:" + uploadToken);
        LogUtil.d("uploadRefreshToken:" + uploadRefreshToken);

        token.setToken(uploadToken);
        token.setRefreshToken(uploadRefreshToken);
    }

    /**
     * Despite the name, the object ends up holding server-key ciphertext. Both strings are
     * decrypted with the local private key and then encrypted again with the server public key. A
     * null token or null access token returns with nothing changed. The refresh token is not
     * checked.
     */
    public static void decryptToken(OauthToken token) {
        if (token == null || token.getToken() == null) {
            return;
        }
        String srcToken = token.getToken();
        String srcRefreshToken = token.getRefreshToken();

        LogUtil.d("srcToken:" + srcToken);
        LogUtil.d("srcRefreshToken:" + srcRefreshToken);

        String privateToken = RSAUtils.decryptByPrivateKey(srcToken);
        String privateRefreshToken = RSAUtils.decryptByPrivateKey(srcRefreshToken);

        String uploadToken = RSAUtils.encryptByServerPublicKey(privateToken);
        String uploadRefreshToken = RSAUtils.encryptByServerPublicKey(privateRefreshToken);

        LogUtil.d("uploadToken:" + uploadToken);
        LogUtil.d("uploadRefreshToken:" + uploadRefreshToken);

        token.setToken(uploadToken);
        token.setRefreshToken(uploadRefreshToken);
    }

    /**
     * 清理 Web 缓存
     *
     * @param context
     */
    public static void clearWebViewCache(Context context) {

        //清理Webview缓存数据库
        try {
            // deleteDatabase returns false for a database that does not exist rather than
            // throwing. The cache directory is then removed through deleteFile, and its result is
            // ignored.
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //WebView 缓存文件
        File appCacheDir = new File(context.getCacheDir().getAbsolutePath() + "/webviewCache");
        if (appCacheDir.exists()) {
            deleteFile(appCacheDir.getAbsolutePath());
        }
    }

    public static void copy2Clipboard(Context context, String text) {
        // 得到剪贴板管理器
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // On Honeycomb and later, the clip is labelled with the app name. Older platforms use
            // the text-only manager. Either way the current clipboard content is replaced.
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text));
        } else {
            android.text.ClipboardManager cmb = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(text);
        }
    }


    /**
     * Returns null for a null context or an empty key. It also returns null when the meta-data
     * bundle or the key is missing, or when the value is not a String. For example,
     * android:value="123" is stored as an Integer, so getString gives null.
     */
    public static String getAppMetaData(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        String resultData = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo;
                applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        resultData = applicationInfo.metaData.getString(key);
                    }
                }

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return resultData;
    }
}
