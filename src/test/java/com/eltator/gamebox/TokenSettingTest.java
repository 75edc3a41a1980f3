/*
 * Drives the token screens under Robolectric against the server held by StubServerRule. Each test
 * binds an account on the token home through TokenHomeTest and then clicks through to the
 * settings, scan or scan-login screen. It checks what the screen shows and toasts, and also the
 * account state that server.server().state() holds. The QR tests get a code from the server's
 * /stub/qrcode endpoint. They hand that code straight to ScanActivity.onScanQRCodeSuccess, because
 * the scanner view opens no camera here.
 */
package com.eltator.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.eltator.gamebox.api.ApiToken;
import com.eltator.gamebox.control.PostDataControl;
import com.eltator.gamebox.ui.gametoken.mytoken.ScanActivity;
import com.eltator.gamebox.ui.gametoken.mytoken.ScanLoginActivity;
import com.eltator.gamebox.ui.gametoken.mytoken.TokenSettingActivity;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.Map;
import java.util.Scanner;

import stubserver.State;

/** The token's settings and its scan-to-log-in entry. */
@RunWith(RobolectricTestRunner.class)
public class TokenSettingTest {
    /**
     * JUnit makes a new instance of the class for each test method, so each test gets its own rule
     * object.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void gameProtectionTurnsOffOnTheServerAndNotAgainWithinThirtySeconds() throws Exception {
        Activity home = TokenHomeTest.bind(TokenHomeTest.openTokenHome(), R.id.tvAdjustTime, "lilei", "13800000001");
        AppHost.click(home, R.id.tvRightTitle);
        Activity settings = AppHost.startNext(home);
        assertEquals(TokenSettingActivity.class, settings.getClass());
        assertTrue(AppHost.shows(settings, "lilei"));
        assertEquals(R.drawable.icon_switch_on, switchImage(settings));
        // Kept as a reference to the server's account object, so the later reads of safe see what
        // the server wrote after each click.
        State.User lilei = server.server().state().account("lilei");

        AppHost.click(settings, R.id.swiAccount);
        assertTrue(AppHost.waitFor(() -> "游戏保护已关闭".equals(TokenHomeTest.toast()), 10000));
        assertEquals(0, lilei.safe);
        assertEquals(R.drawable.icon_switch_off, switchImage(settings));
        // The home activity stays alive under settings and has 3 seconds to refresh its protection
        // label after the server change.
        assertTrue(AppHost.waitFor(() -> AppHost.shows(home, "账号未保护"), 3000));

        // This second click comes straight after the first and falls inside the thirty-second
        // window named in the test. Its toast is read at once with no waitFor, safe stays 0 and
        // the switch image stays off.
        AppHost.click(settings, R.id.swiAccount);
        assertTrue(TokenHomeTest.toast().startsWith("您的操作过于频繁"));
        assertEquals(0, lilei.safe);
        assertEquals(R.drawable.icon_switch_off, switchImage(settings));
    }

    @Test
    public void withoutACameraTheScanScreenOpensNoLogin() throws Exception {
        Activity home = TokenHomeTest.bind(TokenHomeTest.openTokenHome(), R.id.tvAdjustTime, "lilei", "13800000001");
        AppHost.click(home, R.id.ivScan);
        Activity scan = AppHost.startNext(home);
        assertEquals(ScanActivity.class, scan.getClass());
        // A condition that is never true just lets 500 ms of queued work run, and the result is
        // ignored. In that time the camera error from the scanner view must start no activity from
        // either screen.
        AppHost.waitFor(() -> false, 500);
        assertNull(shadowOf(scan).peekNextStartedActivity());
        assertNull(shadowOf(home).peekNextStartedActivity());
        AppHost.click(scan, R.id.return_back_iv);
        assertTrue(scan.isFinishing());
    }

    @Test
    public void aQrCodeShownOnTheWebIsConfirmedForTheChosenAccountAndNotAgain() throws Exception {
        String shown = webQrCode();
        Activity login = scanLoginAsXiaoming(shown);
        assertTrue(TokenAccountsTest.marked(login, R.id.choose_account_lv, "xiaoming"));
        TokenAccountsTest.row(login, R.id.choose_account_lv, "xiaoming").performClick();
        assertTrue(AppHost.waitFor(() -> "扫码登录成功".equals(TokenHomeTest.toast()), 10000));
        // The token is the text after "token=" in the scanned code; a code ending "?token=abc"
        // gives "abc", and one without "token=" makes [1] throw.
        String token = shown.split("token=")[1];
        // The server records the used token against the id of the account chosen in the list,
        // boxed to match the map's values.
        assertEquals(Integer.valueOf(server.server().state().account("xiaoming").id), server.server().state().qrLogins.get(token));

        // Asks qrcode_check directly through the app's ApiToken client and blocks for the first
        // reply, so the answer to a spent token can be compared with the answer to one never
        // issued.
        Map<String, Object> check = PostDataControl.getPostParams("qrcode_check");
        check.put("token", token);
        assertEquals("二维码已使用", ApiToken.getDefault().commonPostForToken(check).blockingFirst().getMsg());
        check.put("token", "0123456789abcdef");
        assertEquals("二维码无效", ApiToken.getDefault().commonPostForToken(check).blockingFirst().getMsg());
    }

    @Test
    public void aQrCodeUsedMeanwhileIsRefusedAndTheLoginScreenStays() throws Exception {
        String shown = webQrCode();
        Activity login = scanLoginAsXiaoming(shown);
        // Records the token as used by another account before xiaoming's row is chosen, as if
        // another device had confirmed it meanwhile.
        server.server().state().qrLogins.put(shown.split("token=")[1], server.server().state().account("lilei").id);
        TokenAccountsTest.row(login, R.id.choose_account_lv, "xiaoming").performClick();
        assertTrue(AppHost.waitFor(() -> "二维码已使用".equals(TokenHomeTest.toast()), 10000));
        // The refusal only toasts; the login screen is left open.
        assertFalse(login.isFinishing());
    }

    /** The QR code that the web login page shows, as the stand-in server makes it. */
    private String webQrCode() throws Exception {
        // The \A delimiter makes next() return the whole response body in one piece; the code text
        // is the JSON's data field.
        try (Scanner answer = new Scanner(new URL(server.server().baseUrl() + "/stub/qrcode").openStream(), "UTF-8")) {
            return JsonParser.parseString(answer.useDelimiter("\\A").next()).getAsJsonObject().get("data").getAsString();
        }
    }

    /** Binds xiaoming, scans the code from the token home and waits for his row to choose. */
    private static Activity scanLoginAsXiaoming(String shown) throws Exception {
        Activity home = TokenHomeTest.bind(TokenHomeTest.openTokenHome(), R.id.tvAdjustTime, "xiaoming", "13800000003");
        // The scan screen started from here has no camera, so the code goes straight into its
        // success callback, and the login screen it leads to is taken from home through
        // TokenHomeTest.next.
        AppHost.click(home, R.id.ivScan);
        ((ScanActivity) AppHost.startNext(home)).onScanQRCodeSuccess(shown);
        Activity login = TokenHomeTest.next(home);
        assertEquals(ScanLoginActivity.class, login.getClass());
        // The account list fills asynchronously, so this waits until it holds the row to click.
        assertTrue(AppHost.waitFor(() -> TokenAccountsTest.row(login, R.id.choose_account_lv, "xiaoming") != null, 10000));
        return login;
    }

    private static int switchImage(Activity settings) {
        // getCreatedFromResId gives the drawable resource the current image was made from, so the
        // test compares R.drawable ids instead of images.
        return shadowOf(((ImageView) settings.findViewById(R.id.swiAccount)).getDrawable()).getCreatedFromResId();
    }
}
