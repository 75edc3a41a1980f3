/*
 * Exercises the settings screen reached from the mine tab's settings icon: clearing the cache, the
 * version check that either opens About or offers a download, the FAQ web page, the invite-friends
 * share dialog and logging out. Before the update test the server state is set up to announce
 * version 1.4.0 and serve its bytes. That test also binds a real DownloadService instance into
 * Robolectric and clears the FileProvider's static cache. It then follows the download through to
 * the installer intent and the file on disk. The logout test checks the effect in three places:
 * the screen started, the server's sessions and the stored access token.
 */
package com.eltator.gamebox;

import static com.eltator.gamebox.MineTabTest.fragment;
import static com.eltator.gamebox.MineTabTest.mine;
import static com.eltator.gamebox.MineTabTest.mineTab;
import static com.eltator.gamebox.MineTabTest.next;
import static com.eltator.gamebox.MineTabTest.text;
import static com.eltator.gamebox.MineTabTest.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.webkit.WebView;

import com.eltator.commonlib.service.DownloadService;
import com.eltator.commonlib.utils.Util;
import com.eltator.gamebox.Dialog.BaseDialog;
import com.eltator.gamebox.Dialog.ShareFriendDialog;
import com.eltator.gamebox.component.hybird.WebViewActivity;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.ui.mine.setting.AboutActivity;
import com.eltator.gamebox.widget.VersionUpdateDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import stubserver.State;

/** Settings: the cache, the update check, feedback, inviting friends and logging out. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsTest {
    /**
     * The rule supplies the server whose state each test seeds and checks.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void clearingTheCacheShowsItsSizeThenZero() throws Exception {
        Activity main = mineTab("lilei");
        // A 20 KB file in the cache folder makes the shown cache size non-zero.
        File cached = new File(main.getCacheDir(), "page.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[20 * 1024]);
        }
        // The file is written before settings opens, as the screen shows the size it measures
        // then.
        Activity settings = settings(main);
        assertNotEquals("0KB", text(settings, R.id.tv_cache_size));
        AppHost.click(settings, R.id.ll_clear_back);
        // The label drops to 0KB straight after the click; the file may be removed later, so its
        // deletion is polled separately.
        assertEquals("0KB", text(settings, R.id.tv_cache_size));
        assertTrue(until(() -> !cached.exists()));
    }

    @Test
    public void withoutANewVersionTheUpdateCheckOpensAbout() throws Exception {
        Activity settings = settings(mineTab("lilei"));
        AppHost.click(settings, R.id.tv_about_us);
        Activity about = next(settings);
        assertEquals(AboutActivity.class, about.getClass());
        // The label has no space between the word and the number.
        assertEquals("Version1.3.6", text(about, R.id.tvVersion));
    }

    @Test
    public void aNewVersionDownloadsFromTheServerAndOpensTheInstaller() throws Exception {
        // The bytes the server serves for the download, compared byte for byte with the saved file
        // at the end.
        byte[] apk = "PK new version".getBytes("UTF-8");
        State state = server.server().state();
        // The version record announces 1.4.0, and its url doubles as an upload key so the server
        // can serve the bytes stored under it.
        state.version.isUpdate = 1;
        state.version.ver = "1.4.0";
        state.version.url = "gamebox-1.4.0.apk";
        state.uploads.put("gamebox-1.4.0.apk", apk);
        Application app = RuntimeEnvironment.getApplication();
        // The file provider keeps the folders it learnt in a static cache, which outlives a test's folders here.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection has to open it before the map can be cleared.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Robolectric builds the service, and the app's bind request for that component is
        // answered with this instance's binder, so the app's download runs in the test.
        DownloadService service = Robolectric.setupService(DownloadService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DownloadService.class), service.onBind(null));

        Activity settings = settings(mineTab("lilei"));
        AppHost.click(settings, R.id.tv_about_us);
        // The update dialog appears only after the server's version reply.
        assertTrue(until(() -> fragment(settings, VersionUpdateDialog.class) != null));
        fragment(settings, VersionUpdateDialog.class).getDialog().findViewById(R.id.tv_update).performClick();
        // The saved file's name is built from the announced version: newVersion_ plus 1.4.0 plus
        // .apk under the package's download folder.
        File file = new File(Util.getPackageRootPath(app) + "/download/newVersion_1.4.0.apk");
        Intent[] install = new Intent[1];
        // Started activities are polled until the installer intent turns up; the array carries it
        // out of the lambda.
        assertTrue(until(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null));
        // This MIME type is the one Android uses for APK packages, which marks the intent as an
        // install request.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void feedbackOpensTheFaqPageAndInvitingFriendsFindsNoShareService() throws Exception {
        Activity settings = settings(mineTab("lilei"));
        AppHost.click(settings, R.id.tv_ll_feedback);
        Activity faq = next(settings);
        assertEquals(WebViewActivity.class, faq.getClass());
        assertTrue(AppHost.shows(faq, "常见问题") && AppHost.shows(faq, "写反馈"));
        // The FAQ page is the h5 site's faq route loaded into the activity's WebView.
        assertEquals("http://h5.gamebox.example/h5_v1.2.9/#/faq",
                shadowOf((WebView) faq.findViewById(R.id.webView)).getLastLoadedUrl());

        AppHost.click(settings, R.id.tv_ll_introduce);
        ShareFriendDialog share = fragment(settings, ShareFriendDialog.class);
        // Clicking this option closes the dialog; the logged outcome shows there is no share
        // service to reach.
        share.getDialog().findViewById(R.id.textView100).performClick();
        AppHost.idleFor(50);
        assertNull(fragment(settings, ShareFriendDialog.class));
        // The first ShareSDK log entry is the one that reports the missing platform.
        String log = ShadowLog.getLogsForTag("ShareSDK").get(0).msg;
        assertTrue(log, log.contains("游戏社区") && log.contains("not available"));
    }

    @Test
    public void loggingOutEndsTheSessionAndTheMineTabAsksForLoginAgain() throws Exception {
        Activity main = mineTab("lilei");
        Activity settings = settings(main);
        AppHost.click(settings, R.id.tv_log_out);
        BaseDialog confirm = fragment(settings, BaseDialog.class);
        // The confirm dialog's text is read from its whole window.
        assertTrue(AppHost.texts(confirm.getDialog().getWindow().getDecorView()).contains("确定要退出登录?"));
        confirm.getDialog().findViewById(R.id.text_ok).performClick();
        // The confirm's work is posted, so the looper is run before checking its results.
        AppHost.idleFor(50);
        // Logging out starts the login screen and finishes settings.
        assertEquals(LoginActivity.class, AppHost.startNext(settings).getClass());
        assertTrue(settings.isFinishing());
        // The server drops the session once the logout request arrives, which may come after the
        // screen change.
        assertTrue(until(() -> server.server().state().sessions.isEmpty()));
        assertNull(AppConfig.get().getAccessToken());
        // With no session left, opening the mine tab sends the user to login and no longer shows
        // the name.
        AppHost.click(main, R.id.tv_4);
        assertEquals(LoginActivity.class, AppHost.startNext(main).getClass());
        assertFalse(AppHost.shows(main, "李雷"));
    }

    private static Activity settings(Activity main) throws Exception {
        // Waiting for the name means the profile has loaded before the settings icon is used.
        assertTrue(until(() -> "李雷".equals(text(mine(main), R.id.tv_user_name))));
        mine(main).findViewById(R.id.image_settings).performClick();
        return next(main);
    }
}
