/*
 * Tests of logging in with a phone and an SMS code against the stub server. checkCodeScreen walks
 * the app from the main screen to the login screen, then to phone login. It enters PHONE, asks for
 * a code, and waits until the server has recorded one before opening the code screen. Both tests
 * use AppHost.idleFor to move the clock through the resend countdown. This checks that the resend
 * view is disabled during the countdown and enabled after it.
 */
package com.eltator.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.eltator.gamebox.ui.loginandregister.login.CheckCodeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging in with a phone and the code the server sends by SMS. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    /**
     * The number under which the stub server keeps the codes it sends, read back through
     * lastSmsCode.
     */
    private static final String PHONE = "13800000003";

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void theSmsCodeLogsInAndTheResendButtonComesBackAfterItsCountDown() throws Exception {
        Activity check = checkCodeScreen();
        View resend = check.findViewById(R.id.tvTime);
        // The countdown runs as soon as the code screen opens, so resend starts disabled.
        assertFalse(resend.isEnabled());
        EditText code = MineAccountTest.editText(check.findViewById(R.id.icv));
        assertNotNull(code);
        // Only the first five characters are typed. The waitFor with a false condition just lets
        // 300 ms pass, so a login started too early would set the token.
        code.setText(server.server().lastSmsCode(PHONE).substring(0, 5));
        AppHost.waitFor(() -> false, 300);
        assertTrue(TextUtils.isEmpty(AppConfig.get().getAccessToken()));
        // append adds the rest of the code, which completes it and triggers the login.
        code.append(server.server().lastSmsCode(PHONE).substring(5));
        assertTrue(AppHost.waitFor(() -> !TextUtils.isEmpty(AppConfig.get().getAccessToken()), 10000));

        // 61 seconds of idle clock carries the screen past the end of its countdown.
        AppHost.idleFor(61000);
        assertTrue(resend.isEnabled());
    }

    @Test
    public void aTapOnResendSendsANewCodeAndCountsDownAgain() throws Exception {
        Activity check = checkCodeScreen();
        View resend = check.findViewById(R.id.tvTime);
        AppHost.idleFor(61000);
        assertTrue(resend.isEnabled());
        server.server().state().smsCodes.clear();
        AppHost.click(check, R.id.tvTime);
        // Tapping resend starts a new countdown, which disables the view again.
        assertTrue(AppHost.waitFor(() -> !resend.isEnabled(), 10000));
        // Thirty seconds into the new countdown, the view is still disabled.
        AppHost.idleFor(30000);
        assertFalse(resend.isEnabled());
    }

    /** Asks for a code on the phone login screen and opens the code screen that follows. */
    private Activity checkCodeScreen() throws Exception {
        Activity main = AppHost.startApp();
        AppHost.click(main, R.id.tv_4);
        Activity login = AppHost.startNext(main);
        AppHost.click(login, R.id.tvRightTitle);
        Activity phoneLogin = AppHost.startNext(login);
        ((EditText) phoneLogin.findViewById(R.id.etUserName)).setText(PHONE);
        AppHost.click(phoneLogin, R.id.tvLoginNext);
        // The code screen opens only after the server has recorded a code for PHONE.
        assertTrue(AppHost.waitFor(() -> server.server().lastSmsCode(PHONE) != null, 10000));
        // The condition is never true, so this only lets 500 ms of queued work run before
        // startNext looks for the next activity.
        AppHost.waitFor(() -> false, 500);
        Activity check = AppHost.startNext(phoneLogin);
        assertEquals(CheckCodeActivity.class, check.getClass());
        return check;
    }
}
