/*
 * Drives the login screen, opened from the main screen's fourth tab, against a stub server. A good
 * password finishes the screen and stores the account. A bad one leaves the screen open and shows
 * the server's message as a toast. openLogin is the shared path: it taps the tab, takes the next
 * started activity, fills both fields and submits. logIn adds the wait for the screen to finish
 * and then shows the first tab, so other test classes can start from a logged-in home screen.
 */
package com.eltator.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.eltator.gamebox.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Logging in with a stored account, through the login gate of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets its own rule
     * instance.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void storedUserLogsInAndLaterRequestsCarryTheSession() throws Exception {
        Activity main = AppHost.startApp();
        Activity login = openLogin(main, "lilei", "abc123");
        assertTrue(AppHost.waitFor(login::isFinishing, 10000));
        // The stored login info must name the account but must not hold the plain password.
        assertTrue(SPUtils.getLoginInfo(main).contains("lilei"));
        assertFalse(SPUtils.getLoginInfo(main).contains("abc123"));
        // Reopening the fourth tab after login should show the profile's display name instead of
        // the login gate.
        AppHost.click(main, R.id.tv_4);
        assertTrue(AppHost.waitFor(() -> AppHost.shows(main, "李雷"), 10000));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        Activity main = AppHost.startApp();
        Activity login = openLogin(main, "lilei", "wrong");
        assertTrue(AppHost.waitFor(() -> ShadowToast.getLatestToast() != null
                && "账号或密码错误".equals(toastText()), 10000));
        assertFalse(login.isFinishing());
        // A refused login leaves no access token in the app config.
        assertEquals(null, AppConfig.get().getAccessToken());
    }

    /** Logs the stored user in through the mine tab's login gate, then shows the home tab again. */
    static void logIn(Activity main, String user, String password) throws Exception {
        Activity login = openLogin(main, user, password);
        assertTrue(AppHost.waitFor(login::isFinishing, 10000));
        AppHost.click(main, R.id.tv_1);
    }

    private static Activity openLogin(Activity main, String user, String password) throws Exception {
        AppHost.click(main, R.id.tv_4);
        Activity login = AppHost.startNext(main);
        ((EditText) login.findViewById(R.id.etUserName)).setText(user);
        ((EditText) login.findViewById(R.id.etPsd)).setText(password);
        AppHost.click(login, R.id.tvLoginOk);
        return login;
    }

    private static String toastText() {
        // Assumes the latest toast uses the app's custom view with a tv_msg child;
        // MineAccountTest.toast also covers plain toasts.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)).getText().toString();
    }
}
