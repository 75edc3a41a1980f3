/*
 * Drives the profile editor the way the points-task screen reaches it: logs in, opens the integral
 * tasks, presses 去完成 on the avatar mission and lands in the editor. Each step works against the
 * server run by the rule. The test clicks and fills the real screens, then checks both the text
 * the app shows and the user record in the server state. Results from child screens are handed
 * back by hand, and each server round trip is awaited by polling. A shared helper finds a list row
 * by its text, scrolling as needed; the social tests use it too.
 */
package com.eltator.gamebox;

import static com.eltator.gamebox.MineAccountTest.toast;
import static com.eltator.gamebox.MineTabTest.dialog;
import static com.eltator.gamebox.MineTabTest.mine;
import static com.eltator.gamebox.MineTabTest.mineTab;
import static com.eltator.gamebox.MineTabTest.next;
import static com.eltator.gamebox.MineTabTest.returnResult;
import static com.eltator.gamebox.MineTabTest.text;
import static com.eltator.gamebox.MineTabTest.turn;
import static com.eltator.gamebox.MineTabTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.eltator.gamebox.ui.mine.Editor.ui.InformationEditorActivity;
import com.eltator.gamebox.ui.mine.Editor.ui.MineNickActivity;
import com.eltator.gamebox.widget.WheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.State;

/** Editing the profile, reached as the server's missions lead there (jump type 14). */
@RunWith(RobolectricTestRunner.class)
public class MineProfileTest {
    /**
     * The rule supplies the server whose state the tests seed and inspect; JUnit applies a rule
     * field around each test method.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void theAvatarMissionLeadsToTheEditorWhereNicknameSexAndAvatarChange() throws Exception {
        Activity editor = editor();
        // Read once before any edit, so the later asserts on its fields rely on this being the
        // server's own record, updated in place by the app's requests.
        State.User user = server.server().state().user(1);

        AppHost.click(editor, R.id.editor_changeNike);
        // The click only asks for the nickname screen; next waits for that request and starts it.
        Activity nick = next(editor);
        ((EditText) nick.findViewById(R.id.mineNick_edt)).setText("雷雷");
        AppHost.click(nick, R.id.tvRightTitle);
        // The nickname screen finishes only after the save is accepted, so waiting for it to
        // finish also waits for the server reply.
        assertTrue(until(nick::isFinishing));
        // Robolectric does not deliver activity results by itself; without this the editor would
        // never see the new nickname.
        returnResult(nick, editor);
        assertEquals("雷雷", text(editor, R.id.editor_nike));
        assertEquals("雷雷", user.nickname);

        AppHost.click(editor, R.id.editor_changeSex);
        DialogFragment sex = dialog(editor, "ChangSexDialog");
        // Index 2 on this wheel is shown as 保密 and stored as sex 2.
        turn((WheelView) sex.getDialog().findViewById(R.id.changeSex_wheelView), 2);
        sex.getDialog().findViewById(R.id.changeSex_ok).performClick();
        // The editor updates its label only after the server answers, hence polling rather than a
        // direct assert.
        assertTrue(until(() -> "保密".equals(text(editor, R.id.editor_sex))));
        assertEquals(2, user.sex);

        AppHost.click(editor, R.id.editor_changePortrait);
        dialog(editor, "ChangPortraitDialog").getDialog().findViewById(R.id.changePortrait_album).performClick();
        // Choosing the album starts an ACTION_PICK for a result, which the test answers itself in
        // place of a gallery.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 320×240 PNG is written so the app has a decodable image to read and upload.
        File picture = new File(editor.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The lambda rereads user.avatar on each poll, so it passes once the upload is stored
        // under the key the user's avatar now names.
        assertTrue(until(() -> server.server().state().uploads.containsKey(user.avatar)));
        assertNotNull(user.avatar);
    }

    @Test
    public void aNicknameAnotherUserHasIsRefusedWithTheServersMessage() throws Exception {
        Activity editor = editor();
        AppHost.click(editor, R.id.editor_changeNike);
        // The cast keeps the concrete screen so the test can check afterwards that it stayed open.
        MineNickActivity nick = (MineNickActivity) next(editor);
        ((EditText) nick.findViewById(R.id.mineNick_edt)).setText("韩梅梅");
        AppHost.click(nick, R.id.tvRightTitle);
        // The refusal reaches the user only as a toast carrying the server's message.
        assertTrue(until(() -> "该昵称已被使用".equals(toast())));
        assertFalse(nick.isFinishing());
        // The stored nickname is still the seeded one, so the refused change left no trace.
        assertEquals("李雷", server.server().state().user(1).nickname);
    }

    /** The integral tasks, then "go do it" on the avatar mission. */
    private static Activity editor() throws Exception {
        Activity main = mineTab("lilei");
        // The name appearing shows the summary has loaded before the integral entry is used.
        assertTrue(until(() -> "李雷".equals(text(mine(main), R.id.tv_user_name))));
        mine(main).findViewById(R.id.ll_integral).performClick();
        Activity tasks = next(main);
        View row = row(tasks.findViewById(R.id.recyclerView), "更换一次头像");
        // 去完成 is the label of a mission not yet done; the button then jumps to the editor.
        assertEquals("去完成", text(row, R.id.tvGo));
        row.findViewById(R.id.tvGo).performClick();
        Activity editor = next(tasks);
        assertEquals(InformationEditorActivity.class, editor.getClass());
        // The editor fills its nickname from the server after opening, so this wait makes sure the
        // returned screen is ready to use.
        assertTrue(until(() -> "李雷".equals(text(editor, R.id.editor_nike))));
        return editor;
    }

    /** The row of the list that shows this text, once it is there, scrolling down to it. */
    static View row(RecyclerView list, String shown) throws Exception {
        // A one-element array lets the lambda hand the found row out, since a lambda may only
        // capture effectively final locals.
        View[] row = new View[1];
        // The shown text is the failure message, naming the row that never appeared.
        assertTrue(shown, until(() -> {
            // Only the rows currently laid out are children of the RecyclerView, so rows further
            // down are found only after scrolling.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppHost.texts(list.getChildAt(i)).contains(shown)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            // Each miss scrolls half the list's height so no row is skipped; a 1000 px list moves
            // 500 px per poll, and at the list's end nothing moves and the wait times out.
            list.scrollBy(0, list.getHeight() / 2);
            return false;
        }));
        return row[0];
    }
}
