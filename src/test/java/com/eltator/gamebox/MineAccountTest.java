/*
 * Exercises account management and both password-recovery flows through the real screens, with a
 * stub server behind them whose state is read back to confirm each change. Each test reaches its
 * screen by clicking through the UI and uses next to take the activity started by the previous
 * step, so the order of clicks matters. SMS codes are typed from the server's record of the last
 * code sent to a number. The static helpers toast, editText and accountManagement are
 * package-visible, and toast is imported by other tests here.
 */
package com.eltator.gamebox;

import static com.eltator.gamebox.MineTabTest.mine;
import static com.eltator.gamebox.MineTabTest.mineTab;
import static com.eltator.gamebox.MineTabTest.next;
import static com.eltator.gamebox.MineTabTest.returnResult;
import static com.eltator.gamebox.MineTabTest.text;
import static com.eltator.gamebox.MineTabTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eltator.gamebox.ui.gametoken.login.TokenLoginActivity;
import com.eltator.gamebox.ui.loginandregister.FindPsdNextActivity;
import com.eltator.gamebox.ui.loginandregister.login.CheckCodeActivity;
import com.eltator.gamebox.ui.loginandregister.login.FindPsdActivity;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.ui.loginandregister.register.FindPsdNextv2Activity;
import com.eltator.gamebox.ui.mine.Editor.ui.ChangePhoneActivity;
import com.eltator.gamebox.ui.mine.Editor.ui.ChangePswActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Account management (binding a phone, changing the password, setting one on a phone-only account)
 * and the forgotten password, by the new and the old flow.
 */
@RunWith(RobolectricTestRunner.class)
public class MineAccountTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void aPhoneIsBoundWithTheCodeSentToIt() throws Exception {
        // The user starts with no phone, so the final read of server state proves the bind wrote
        // the new number.
        server.server().state().user(1).phone = null;
        Activity account = accountManagement();
        AppHost.click(account, R.id.editor_changePhone);
        Activity bind = next(account);
        assertEquals(ChangePhoneActivity.class, bind.getClass());
        ((EditText) bind.findViewById(R.id.changePhone_edtPhone)).setText("13900000001");
        AppHost.click(bind, R.id.changePhone_SendCode);
        // Sending the code is asynchronous, so the test waits until the server has recorded a code
        // for that number before typing it.
        assertTrue(until(() -> server.server().lastSmsCode("13900000001") != null));
        ((EditText) bind.findViewById(R.id.changePhone_edtCode)).setText(server.server().lastSmsCode("13900000001"));
        AppHost.click(bind, R.id.changePhone_btn_Bind);
        assertTrue(until(bind::isFinishing));
        // Only after returnResult(bind, account) is the account screen expected to show the bound
        // number.
        returnResult(bind, account);
        assertEquals("13900000001", text(account, R.id.editor_phone));
        assertEquals("13900000001", server.server().state().user(1).phone);
    }

    @Test
    public void thePasswordChangesWhenTheOldOneAndTheConfirmationMatch() throws Exception {
        Activity change = changePassword("abc123", "newpass1", "newpass1");
        // Old password and matching confirmation: the screen finishes and the server holds the new
        // one.
        assertTrue(until(change::isFinishing));
        assertEquals("newpass1", server.server().state().user(1).password);
    }

    @Test
    public void aConfirmationThatDiffersIsRefusedWithTheServersMessage() throws Exception {
        Activity change = changePassword("abc123", "newpass1", "newpass2");
        // The refusal is read from the toast text; the screen stays open and the stored password
        // stays abc123.
        assertTrue(until(() -> "两次输入的密码不一致".equals(toast())));
        assertFalse(change.isFinishing());
        assertEquals("abc123", server.server().state().user(1).password);
    }

    @Test
    public void aPhoneOnlyAccountSetsAPasswordAfterTheCodeCheck() throws Exception {
        Activity main = mineTab("lilei");
        // The password is cleared after the mine tab is up but before the account screen opens, so
        // that screen reads the account as password-less and labels the row "set".
        server.server().state().user(1).password = null;
        Activity account = accountManagement(main);
        assertEquals("设置", text(account, R.id.setting_psw));
        AppHost.click(account, R.id.editor_changePsw);
        Activity check = next(account);
        assertEquals(CheckCodeActivity.class, check.getClass());
        // Tapping the timer view requests the code for the stub user's preset phone.
        AppHost.click(check, R.id.tvTime);
        assertTrue(until(() -> server.server().lastSmsCode("13800000001") != null));
        // The code input is a custom view, so editText digs out its first EditText; entering the
        // code alone advances, with no submit click.
        editText(check.findViewById(R.id.icv)).setText(server.server().lastSmsCode("13800000001"));
        Activity next = next(check);
        assertEquals(FindPsdNextv2Activity.class, next.getClass());
        ((EditText) next.findViewById(R.id.etUserName)).setText("mypass99");
        AppHost.click(next, R.id.tvLoginNext);
        assertTrue(until(next::isFinishing));
        // Saving the password closes both the new-password screen and the code check beneath it.
        assertTrue(check.isFinishing());
        assertEquals("mypass99", server.server().state().user(1).password);
        // The account screen, still open, relabels its row from "set" to "change" once the
        // password exists.
        assertEquals("修改", text(account, R.id.setting_psw));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeAndTheNewOneLogsIn() throws Exception {
        Activity main = AppHost.startApp();
        AppHost.click(main, R.id.tv_4);
        Activity login = AppHost.startNext(main);
        // tvNoLogin on the login screen leads into the new find-password flow.
        AppHost.click(login, R.id.tvNoLogin);
        Activity find = AppHost.startNext(login);
        assertTrue(AppHost.shows(find, "找回密码"));
        ((EditText) find.findViewById(R.id.etUserName)).setText("lilei");
        AppHost.click(find, R.id.tvLoginNext);
        Activity check = next(find);
        assertEquals(CheckCodeActivity.class, check.getClass());
        // There is no send click here; the code is read at once, so the username step must already
        // have sent it.
        editText(check.findViewById(R.id.icv)).setText(server.server().lastSmsCode("13800000001"));
        Activity reset = next(check);
        ((EditText) reset.findViewById(R.id.etUserName)).setText("reset888");
        AppHost.click(reset, R.id.tvLoginNext);
        assertTrue(until(reset::isFinishing));
        // A successful reset closes every screen of the chain back through login.
        assertTrue(check.isFinishing() && find.isFinishing() && login.isFinishing());
        assertEquals("reset888", server.server().state().user(1).password);
        // Logging in with the new password proves the server accepts it.
        logsIn("lilei", "reset888");
    }

    @Test
    public void theOldFlowFromTheCantLogInSheetResetsThePasswordToo() throws Exception {
        AppHost.startApp();
        // The old flow starts from the token login screen's "can't log in" choice dialog, looked
        // up by its key through dialog.
        Activity token = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), TokenLoginActivity.class));
        AppHost.click(token, R.id.tvNoBind);
        MineTabTest.dialog(token, "loginChooseDialog").getDialog().findViewById(R.id.tvForgetPsd).performClick();
        Activity find = AppHost.startNext(token);
        assertEquals(FindPsdActivity.class, find.getClass());
        ((EditText) find.findViewById(R.id.etAccount)).setText("lilei");
        AppHost.click(find, R.id.tvLoginOkNext);
        Activity reset = next(find);
        assertEquals(FindPsdNextActivity.class, reset.getClass());
        ((EditText) reset.findViewById(R.id.etPhoneCode)).setText(server.server().lastSmsCode("13800000001"));
        ((EditText) reset.findViewById(R.id.etPsd)).setText("oldflow1");
        AppHost.click(reset, R.id.tvLoginOkNext);
        assertTrue(until(reset::isFinishing));
        assertTrue(find.isFinishing());
        assertEquals("oldflow1", server.server().state().user(1).password);
        logsIn("lilei", "oldflow1");
    }

    @Test
    public void aWrongCodeIsRefusedAndThePasswordStays() throws Exception {
        AppHost.startApp();
        Activity find = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), FindPsdActivity.class));
        ((EditText) find.findViewById(R.id.etAccount)).setText("lilei");
        AppHost.click(find, R.id.tvLoginOkNext);
        Activity reset = next(find);
        String code = server.server().lastSmsCode("13800000001");
        ((EditText) reset.findViewById(R.id.etPhoneCode)).setText(code.equals("000000") ? "111111" : "000000");
        ((EditText) reset.findViewById(R.id.etPsd)).setText("oldflow1");
        AppHost.click(reset, R.id.tvLoginOkNext);
        assertTrue(until(() -> "验证码错误".equals(toast())));
        assertFalse(reset.isFinishing());
        // The stored password is still the fixture's abc123.
        assertEquals("abc123", server.server().state().user(1).password);
    }

    /** The app's login screen takes the password. */
    private static void logsIn(String user, String password) throws Exception {
        // The login screen is started directly rather than from the tab, so only the credentials
        // are under test.
        Activity login = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.etUserName)).setText(user);
        ((EditText) login.findViewById(R.id.etPsd)).setText(password);
        AppHost.click(login, R.id.tvLoginOk);
        assertTrue(until(login::isFinishing));
    }

    private Activity changePassword(String old, String password, String again) throws Exception {
        Activity account = accountManagement();
        // Waits until the password row reads "change", which means the account has a password,
        // before opening the change screen.
        assertTrue(until(() -> "修改".equals(text(account, R.id.setting_psw))));
        AppHost.click(account, R.id.editor_changePsw);
        Activity change = next(account);
        assertEquals(ChangePswActivity.class, change.getClass());
        ((EditText) change.findViewById(R.id.changePsw_old)).setText(old);
        ((EditText) change.findViewById(R.id.changePsw_news_one)).setText(password);
        ((EditText) change.findViewById(R.id.changePsw_news_two)).setText(again);
        AppHost.click(change, R.id.changePsw_ok);
        return change;
    }

    private static Activity accountManagement() throws Exception {
        return accountManagement(mineTab("lilei"));
    }

    /** Settings, then its account management, once the profile is in. */
    static Activity accountManagement(Activity main) throws Exception {
        // The profile loads asynchronously, so the settings icon is clicked only once the display
        // name has arrived.
        assertTrue(until(() -> "李雷".equals(text(mine(main), R.id.tv_user_name))));
        mine(main).findViewById(R.id.image_settings).performClick();
        Activity settings = next(main);
        AppHost.click(settings, R.id.tv_account_manager);
        Activity account = next(settings);
        // Returning only after the password row has any label lets callers assert "set" or
        // "change" without racing the load.
        assertTrue(until(() -> !text(account, R.id.setting_psw).isEmpty()));
        return account;
    }

    /** The text of the last toast, plain or the app's own. */
    static String toast() {
        // Returns null before any toast, so until conditions written as "text".equals(toast())
        // stay false instead of throwing.
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        // The app's own toasts put their text in a tv_msg child of a custom view; a toast without
        // a view or without that child falls back to the shadow's recorded text.
        TextView custom = view == null ? null : view.findViewById(R.id.tv_msg);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The first text field under the view. */
    static EditText editText(View view) {
        // Depth-first in child order: the view itself if it is an EditText, else the first match
        // in each child's subtree, else null.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
