package com.eltator.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.eltator.gamebox.ui.gametoken.mytoken.GameToKenActivity2;
import com.eltator.gamebox.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The game-token home, reached from the mine tab; the helpers reach it and bind accounts. */
@RunWith(RobolectricTestRunner.class)
public class TokenHomeTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void theFirstRunGetsTheDeviceSerialAndShowsTheUnboundView() throws Exception {
        Activity home = openTokenHome();
        assertEquals(GameToKenActivity2.class, home.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.shows(home, "绑定账号"), 10000));
        assertFalse(AppHost.shows(home, "设置"));
        assertTrue(AppHost.waitFor(() -> !"".equals(serial()), 10000));
        assertEquals(server.server().state().serials.get(AppHost.IMEI), serial());
    }

    /** Starts the app, logs lilei in and opens the token home from the mine tab. */
    static Activity openTokenHome() throws Exception {
        Activity main = AppHost.startApp();
        LoginTest.logIn(main, "lilei", "abc123");
        AppHost.click(main, R.id.tv_4);
        AppHost.click(main, R.id.tvGameCenter);
        Activity games = AppHost.startNext(main);
        AppHost.click(games, R.id.tvGameToken);
        return AppHost.startNext(games);
    }

    /**
     * From the screen whose view opens the token login, binds the game account through its SMS
     * code and returns the token home that opens then, showing the bound view.
     */
    static Activity bind(Activity from, int loginView, String account, String phone) throws Exception {
        assertTrue(AppHost.waitFor(() -> from.findViewById(loginView) != null, 10000));
        AppHost.click(from, loginView);
        Activity login = AppHost.startNext(from);
        Activity safety = logIn(login, account);
        AppHost.click(safety, R.id.act_next_btn);
        Activity home = enterCode(AppHost.startNext(safety), phone);
        assertTrue(AppHost.waitFor(() -> AppHost.shows(home, "设置"), 10000));
        return home;
    }

    /** Logs the game account in on the token login screen and returns the next screen. */
    static Activity logIn(Activity login, String account) throws Exception {
        ((EditText) login.findViewById(R.id.etTokenAccount)).setText(account);
        ((EditText) login.findViewById(R.id.etTokenPsd)).setText("abc123");
        AppHost.click(login, R.id.tvLoginOk);
        return next(login);
    }

    /** Types the code that the server sent to the phone and returns the token home that opens. */
    static Activity enterCode(Activity check, String phone) throws Exception {
        assertTrue(AppHost.waitFor(() -> StubServerRule.server().lastSmsCode(phone) != null, 10000));
        ((EditText) check.findViewById(R.id.etPhoneCode)).setText(StubServerRule.server().lastSmsCode(phone));
        AppHost.click(check, R.id.tvLoginOk);
        return next(check);
    }

    /** Waits for the activity to start another one, and starts that. */
    static Activity next(Activity from) throws Exception {
        assertTrue(AppHost.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 10000));
        return AppHost.startNext(from);
    }

    /** The digits that the token home shows. */
    static String digits(Activity home) {
        StringBuilder digits = new StringBuilder();
        List<String> texts = AppHost.texts(home.findViewById(R.id.rcvynamicDToken));
        for (String text : texts) {
            digits.append(text);
        }
        return digits.toString();
    }

    static String serial() {
        return (String) SPUtils.get(null, SPUtils.SERIALNUMBER, "");
    }

    /** The text of the last toast, plain or with the app's own layout. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View text = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_msg);
        return text instanceof TextView ? ((TextView) text).getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
