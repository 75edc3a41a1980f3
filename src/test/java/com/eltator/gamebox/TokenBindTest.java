/*
 * Covers binding a game account to this device's token. The cases are the plain path with an SMS
 * code, an account bound to another device that moves here after a confirm dialog, the bind
 * button's enabling, an account without a phone that takes the typed number, and a wrong code.
 * Each test drives the screens through TokenHomeTest's helpers and reads the result from the
 * server's bindings map, keyed by device serial. waitForFragment is shared with the other token
 * tests for dialogs found by tag.
 */
package com.eltator.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.eltator.gamebox.ui.gametoken.login.ValidatePhoneNumActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.State;

/** Binding a game account to this device's token. */
@RunWith(RobolectricTestRunner.class)
public class TokenBindTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void aGameAccountBindsWithTheSmsCodeAndTheHomeShowsIt() throws Exception {
        Activity home = TokenHomeTest.openTokenHome();
        Activity bound = TokenHomeTest.bind(home, R.id.tvAdjustTime, "lilei", "13800000001");
        // The home that started the binding finishes; the bound view opens as a new activity.
        assertTrue(home.isFinishing());
        assertTrue(AppHost.shows(bound, "lilei"));
        assertTrue(AppHost.shows(bound, "账号保护中"));
        assertEquals(Arrays.asList(1), server.server().state().bindings.get(TokenHomeTest.serial()));
    }

    @Test
    public void anAccountBoundElsewhereIsAskedAboutThenMovesHere() throws Exception {
        // A mutable list, so the server can remove id 1 from the other device's entry; this same
        // list object is checked empty afterwards.
        List<Integer> other = new ArrayList<>(Arrays.asList(1));
        server.server().state().bindings.put("OTHER-DEVICE", other);
        Activity home = TokenHomeTest.openTokenHome();
        assertTrue(AppHost.waitFor(() -> home.findViewById(R.id.tvAdjustTime) != null, 10000));
        AppHost.click(home, R.id.tvAdjustTime);
        Activity login = AppHost.startNext(home);
        ((EditText) login.findViewById(R.id.etTokenAccount)).setText("lilei");
        ((EditText) login.findViewById(R.id.etTokenPsd)).setText("abc123");
        AppHost.click(login, R.id.tvLoginOk);
        // The dialog appears because the account is bound elsewhere; its right-bottom button
        // confirms moving it.
        DialogFragment dialog = (DialogFragment) waitForFragment(login, "loginBindDialog");
        dialog.getView().findViewById(R.id.right_bottom_tv).performClick();
        Activity safety = TokenHomeTest.next(login);
        AppHost.click(safety, R.id.act_next_btn);
        // The safety screen sends the code to the account's stored phone, so that number's last
        // code is the one entered.
        Activity bound = TokenHomeTest.enterCode(AppHost.startNext(safety), "13800000001");
        assertTrue(AppHost.waitFor(() -> AppHost.shows(bound, "lilei"), 10000));
        assertTrue(other.isEmpty());
        assertEquals(Arrays.asList(1), server.server().state().bindings.get(TokenHomeTest.serial()));
    }

    @Test
    public void theBindButtonWakesOnceBothFieldsAreFilledInEitherOrder() throws Exception {
        Activity home = TokenHomeTest.openTokenHome();
        assertTrue(AppHost.waitFor(() -> home.findViewById(R.id.tvAdjustTime) != null, 10000));
        AppHost.click(home, R.id.tvAdjustTime);
        Activity login = AppHost.startNext(home);
        ((EditText) login.findViewById(R.id.etTokenPsd)).setText("abc123");
        // Only the password is filled at this point, so the button must still be disabled.
        assertFalse(login.findViewById(R.id.tvLoginOk).isEnabled());
        ((EditText) login.findViewById(R.id.etTokenAccount)).setText("lilei");
        assertTrue(login.findViewById(R.id.tvLoginOk).isEnabled());
    }

    @Test
    public void anAccountWithoutAPhoneBindsTheNumberTyped() throws Exception {
        State.User xiaoming = server.server().state().account("xiaoming");
        // Clearing the phone makes the safety screen ask for a number; the typed number is then
        // validated and stored on the account.
        xiaoming.phone = null;
        Activity home = TokenHomeTest.openTokenHome();
        assertTrue(AppHost.waitFor(() -> home.findViewById(R.id.tvAdjustTime) != null, 10000));
        AppHost.click(home, R.id.tvAdjustTime);
        Activity safety = TokenHomeTest.logIn(AppHost.startNext(home), "xiaoming");
        ((EditText) safety.findViewById(R.id.input_phone_et)).setText("13900000009");
        AppHost.click(safety, R.id.act_next_btn);
        Activity validate = AppHost.startNext(safety);
        assertEquals(ValidatePhoneNumActivity.class, validate.getClass());
        Activity bound = TokenHomeTest.enterCode(validate, "13900000009");
        assertTrue(AppHost.waitFor(() -> AppHost.shows(bound, "xiaoming"), 10000));
        // The server writes the typed number onto the same account object held here.
        assertEquals("13900000009", xiaoming.phone);
        assertEquals(Arrays.asList(xiaoming.id), server.server().state().bindings.get(TokenHomeTest.serial()));
    }

    @Test
    public void aWrongSmsCodeIsRefusedWithTheServersMessage() throws Exception {
        Activity home = TokenHomeTest.openTokenHome();
        assertTrue(AppHost.waitFor(() -> home.findViewById(R.id.tvAdjustTime) != null, 10000));
        AppHost.click(home, R.id.tvAdjustTime);
        Activity safety = TokenHomeTest.logIn(AppHost.startNext(home), "lilei");
        AppHost.click(safety, R.id.act_next_btn);
        Activity check = AppHost.startNext(safety);
        assertTrue(AppHost.waitFor(() -> server.server().lastSmsCode("13800000001") != null, 10000));
        String code = server.server().lastSmsCode("13800000001");
        ((EditText) check.findViewById(R.id.etPhoneCode)).setText(code.equals("000000") ? "111111" : "000000");
        AppHost.click(check, R.id.tvLoginOk);
        assertTrue(AppHost.waitFor(() -> "验证码错误".equals(TokenHomeTest.toast()), 10000));
        // The check screen stays open and the server records no binding.
        assertFalse(check.isFinishing());
        assertTrue(server.server().state().bindings.isEmpty());
    }

    static Object waitForFragment(Activity activity, String tag) throws Exception {
        // Polls the support fragment manager until the tag appears, for up to 10 seconds; an
        // activity that is not an AppCompatActivity makes the cast throw.
        assertTrue(AppHost.waitFor(() -> ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag(tag) != null, 10000));
        return ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }
}
