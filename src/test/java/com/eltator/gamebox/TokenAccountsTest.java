/*
 * Exercises the token's account list: binding a second account from the account switch screen,
 * switching the current account with a row tap, and unbinding both accounts in turn. Helpers here
 * walk settings to the account screen and find a list row by its user name. Binding and code entry
 * come from TokenHomeTest. The server's bindings map is keyed by the device serial and holds
 * account ids in bind order, which the assertions read.
 */
package com.eltator.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltator.gamebox.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The accounts bound to this device: adding, switching and unbinding. */
@RunWith(RobolectricTestRunner.class)
public class TokenAccountsTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void anotherAccountIsAddedAndTheUserSwitchesBetweenThem() throws Exception {
        Activity home = TokenHomeTest.bind(TokenHomeTest.openTokenHome(), R.id.tvAdjustTime, "lilei", "13800000001");
        Activity manager = accounts(home);
        Activity again = TokenHomeTest.bind(manager, R.id.tvAddAccount, "hanmeimei", "13800000002");
        // Binding from the account screen finishes it and opens a fresh token home, so later steps
        // use the returned activity.
        assertTrue(manager.isFinishing());
        assertTrue(AppHost.shows(again, "hanmeimei"));
        // Ids 1 and 2 in that order: the first bound account stays and the second is appended
        // after it.
        assertEquals(Arrays.asList(1, 2), server.server().state().bindings.get(TokenHomeTest.serial()));

        Activity switcher = accounts(again);
        // The list fills asynchronously, so both rows must be present before their marks are read;
        // row returns null until then.
        assertTrue(AppHost.waitFor(() -> row(switcher, R.id.rcvAccountManager, "lilei") != null
                && row(switcher, R.id.rcvAccountManager, "hanmeimei") != null, 10000));
        // Right after binding, the newest account is the current one.
        assertTrue(marked(switcher, R.id.rcvAccountManager, "hanmeimei"));
        assertFalse(marked(switcher, R.id.rcvAccountManager, "lilei"));
        row(switcher, R.id.rcvAccountManager, "lilei").performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.shows(again, "lilei") && !AppHost.shows(again, "hanmeimei"), 10000));
        // The switch is also persisted as the stored user name, read here with a null context.
        assertEquals("lilei", SPUtils.get(null, SPUtils.UNAME, ""));
        assertTrue(marked(switcher, R.id.rcvAccountManager, "lilei"));
        assertFalse(marked(switcher, R.id.rcvAccountManager, "hanmeimei"));
    }

    @Test
    public void theAccountsAreUnboundFromThisDeviceInTurnEachWithAnSmsCodeToItsPhone() throws Exception {
        Activity home = TokenHomeTest.bind(TokenHomeTest.openTokenHome(), R.id.tvAdjustTime, "lilei", "13800000001");
        Activity both = TokenHomeTest.bind(accounts(home), R.id.tvAddAccount, "hanmeimei", "13800000002");
        // Unbinding the current account, the second one, leaves the first shown and protected.
        Activity remaining = unbind(both, "13800000002");
        assertTrue(AppHost.waitFor(() -> AppHost.shows(remaining, "lilei") && AppHost.shows(remaining, "账号保护中"), 10000));
        Activity unbound = unbind(remaining, "13800000001");
        // With no account left, the home falls back to the unbound view's bind prompt, the
        // server's list for this serial is empty and the stored user name is cleared.
        assertTrue(AppHost.waitFor(() -> AppHost.shows(unbound, "绑定账号"), 10000));
        assertTrue(server.server().state().bindings.get(TokenHomeTest.serial()).isEmpty());
        assertEquals("", SPUtils.get(null, SPUtils.UNAME, ""));
    }

    /**
     * Unbinds the current account (设置 → 当前账号 → 编辑 → 删除) with the code sent to its phone,
     * after a resend that the server refuses, which leaves the send button usable; returns the
     * token home that opens then.
     */
    private static Activity unbind(Activity home, String phone) throws Exception {
        Activity manager = accounts(home);
        AppHost.click(manager, R.id.tvRightTitle);
        Activity edit = AppHost.startNext(manager);
        AppHost.click(edit, R.id.tvRightTitle);
        DialogFragment dialog = (DialogFragment) TokenBindTest.waitForFragment(edit, "unBindAppDialog");
        dialog.getView().findViewById(R.id.right_bottom_tv).performClick();
        Activity safety = TokenHomeTest.next(edit);
        AppHost.click(safety, R.id.act_next_btn);
        Activity check = AppHost.startNext(safety);
        // The send button disables while its countdown runs; idling 61 seconds lets the countdown
        // end so the button can be pressed again.
        assertTrue(AppHost.waitFor(() -> !check.findViewById(R.id.btnCountDownTime).isEnabled(), 10000));
        AppHost.idleFor(61000);
        // The token sessions are copied and then cleared so that the resend fails with the session
        // error toast; they are put back afterwards so the real code entry can succeed.
        Map<String, Integer> sessions = new HashMap<>(StubServerRule.server().state().tokenSessions);
        StubServerRule.server().state().tokenSessions.clear();
        AppHost.click(check, R.id.btnCountDownTime);
        assertTrue(AppHost.waitFor(() -> "会话已失效，请重新登录".equals(TokenHomeTest.toast()), 10000));
        // A refused resend must not start the countdown, so the button is still enabled.
        assertTrue(check.findViewById(R.id.btnCountDownTime).isEnabled());
        StubServerRule.server().state().tokenSessions.putAll(sessions);
        Activity unbound = TokenHomeTest.enterCode(check, phone);
        // Unbinding finishes the edit screen as well as opening the new token home.
        assertTrue(edit.isFinishing());
        return unbound;
    }

    /** The account switch screen, from the token settings. */
    private static Activity accounts(Activity home) throws Exception {
        AppHost.click(home, R.id.tvRightTitle);
        Activity settings = AppHost.startNext(home);
        AppHost.click(settings, R.id.ll);
        return AppHost.startNext(settings);
    }

    /** Whether the row of the account list that shows the account bears the current account's mark. */
    static boolean marked(Activity activity, int listId, String account) {
        // Uses row without a null check, so a missing row throws a NullPointerException; callers
        // wait for the row first.
        return row(activity, listId, account).findViewById(R.id.ivChooseAccount).getVisibility() == View.VISIBLE;
    }

    /** The row of the account list that shows the account. */
    static View row(Activity activity, int listId, String account) {
        ViewGroup list = activity.findViewById(listId);
        // Scans only the children currently attached to the list, so rows scrolled out of view are
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvUserName);
            if (account.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Null when no attached row shows that name.
        return null;
    }
}
