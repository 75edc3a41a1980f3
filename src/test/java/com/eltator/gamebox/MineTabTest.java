/*
 * Tests the mine tab's summary, the profile completion that follows a first login, and token
 * refresh when the main screen comes back. Most of the file is shared helpers that the other mine
 * and news tests import. These helpers log in and open the mine tab, find its fragment and read
 * TextViews by id. They start the activity one screen asked for and hand results back. They find
 * fragments and dialogs after running the looper, tap list rows with real touch events and turn a
 * WheelView to an index. They also wait up to ten seconds for a condition.
 */
package com.eltator.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eltator.gamebox.ui.initinfo.InitInfoActivity;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.ui.mine.main.MineFragmentV2;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.widget.WheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import stubserver.State;

/** The mine tab: the user's summary and the profile completion after a first login. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * The rule supplies the server whose state each test seeds and checks.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void mineTabShowsCountsVipLevelPointsAndMedals() throws Exception {
        View mine = mine(mineTab("lilei"));
        // The counts are asserted only after the name shows, since the whole summary arrives in
        // one load.
        assertTrue(AppHost.waitFor(() -> "李雷".equals(text(mine, R.id.tv_user_name)), 10000));
        assertEquals("1", text(mine, R.id.tv_focus_num));
        assertEquals("1", text(mine, R.id.tv_fens_num));
        assertEquals("2", text(mine, R.id.tv_post_num));
        assertEquals("3", text(mine, R.id.tv_like_num));
        assertEquals("VIP2", text(mine, R.id.tvVIP));
        assertEquals("影响力 LV5", text(mine, R.id.tvLV));
        assertEquals("320", text(mine, R.id.tvIntegral));
        assertEquals("拥有2枚勋章", text(mine, R.id.tvMedal_num));
    }

    @Test
    public void aFirstLoginCompletesTheProfileWithABuiltInAvatar() throws Exception {
        // With zero logins, user 3 counts as a first login, so logging in leads to profile
        // completion.
        server.server().state().user(3).logins = 0;
        Activity main = mineTab("xiaoming");
        InitInfoActivity init = (InitInfoActivity) next(main);

        AppHost.click(init, R.id.ivAvatar);
        // startNext rather than next, as the avatar screen has already been requested when the
        // click returns.
        Activity avatars = AppHost.startNext(init);
        RecyclerView grid = avatars.findViewById(R.id.recyclerView);
        // The grid holds six built-in avatars once loaded.
        assertTrue(AppHost.waitFor(() -> grid.getChildCount() == 6, 5000));
        // The grid reacts to touches, so a real tap is sent rather than a performClick.
        tap(grid.getChildAt(1));
        // Picking an avatar finishes the screen at once; its result is then delivered by hand.
        assertTrue(avatars.isFinishing());
        returnResult(avatars, init);

        ((EditText) init.findViewById(R.id.etName)).setText("小明同学");
        ((View) init.findViewById(R.id.tvSex).getParent()).performClick();
        DialogFragment sex = dialog(init, "ChangSexDialog");
        WheelView wheel = sex.getDialog().findViewById(R.id.changeSex_wheelView);
        // Index 1 is 女, stored as sex 1.
        turn(wheel, 1);
        sex.getDialog().findViewById(R.id.changeSex_ok).performClick();
        assertEquals("女", text(init, R.id.tvSex));

        ((View) init.findViewById(R.id.tvBirthday).getParent()).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 4 is May and the label reads 2001-05.
        picker.updateDate(2001, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idleFor(50);
        assertEquals("2001-05", text(init, R.id.tvBirthday));

        // The condition is never true, so this only lets 500 ms of looper time pass before
        // submitting; the result is ignored.
        AppHost.waitFor(() -> false, 500);
        // The submit handler is called directly with a null view.
        init.onSubmit(null);
        assertTrue(AppHost.waitFor(init::isFinishing, 10000));
        State.User user = server.server().state().user(3);
        assertEquals("小明同学", user.nickname);
        assertEquals(1, user.sex);
        assertEquals("2001-05", user.birthDate);
        // The avatar key names an image the app uploaded from the built-in choice.
        assertNotNull(server.server().state().uploads.get(user.avatar));
        assertTrue(AppHost.waitFor(() -> "小明同学".equals(text(mine(main), R.id.tv_user_name)), 5000));
    }

    @Test
    public void aSessionRefreshedWhenTheMainScreenComesBackIsUsedByTheMessageTabAndARefusedOneLogsOut() throws Exception {
        Activity main = mineTab("lilei");
        assertTrue(until(() -> "李雷".equals(text(mine(main), R.id.tv_user_name))));
        String stored = SPUtils.getOauthToken(main);
        // With its session gone, the stored token no longer works, so coming back must refresh it.
        server.server().state().sessions.clear();
        AppHost.comeBack(main);
        // A new token replacing the stored one shows the refresh succeeded.
        assertTrue(until(() -> !stored.equals(SPUtils.getOauthToken(main))));
        AppHost.click(main, R.id.tv_3);
        // The message tab loading its likes shows the new token is what its requests use.
        assertTrue(until(() -> AppHost.shows(main, "赞了你的帖子")));

        server.server().state().sessions.clear();
        // With the refresh tokens gone too, the refresh is refused and the app clears its token.
        server.server().state().refreshTokens.clear();
        AppHost.comeBack(main);
        assertTrue(until(() -> SPUtils.getOauthToken(main).isEmpty()));
        AppHost.click(main, R.id.tv_4);
        assertEquals(LoginActivity.class, AppHost.startNext(main).getClass());
    }

    /** Logs the user in and shows the mine tab. */
    static Activity mineTab(String user) throws Exception {
        // Start the app, log in with the shared password, then switch to tab 4, the mine tab.
        Activity main = AppHost.startApp();
        LoginTest.logIn(main, user, "abc123");
        AppHost.click(main, R.id.tv_4);
        return main;
    }

    /** The mine tab's view. */
    static View mine(Activity main) {
        // The first MineFragmentV2 found is returned; with none, the test fails with an
        // AssertionError.
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragmentV2) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    static String text(Activity activity, int id) {
        // Searching from the decor view covers the whole window, dialogs aside.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of the view with that id, or "" while there is none. */
    static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // Returning "" while the view is missing lets polling conditions run before the screen
        // exists without a NullPointerException.
        return view == null ? "" : view.getText().toString();
    }

    /** Waits for the activity to ask for another one, and starts it. */
    static Activity next(Activity from) throws Exception {
        Activity[] next = new Activity[1];
        // Polls for up to ten seconds; the array carries the started activity out of the lambda.
        assertTrue(AppHost.waitFor(() -> (next[0] = AppHost.startNext(from)) != null, 10000));
        return next[0];
    }

    /** Hands the finished activity's result to the one that asked for it. */
    static void returnResult(Activity finished, Activity caller) {
        // The finished activity's own starting intent identifies the request it answers, together
        // with its result code and data.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        // Running the looper lets the caller's result handling finish before the test goes on.
        AppHost.idleFor(50);
    }

    /** The shown fragment of that type, or null. */
    static <T> T fragment(Activity activity, Class<T> type) {
        // Pending fragment transactions are run first, so a dialog just shown is found; the first
        // fragment of the type is returned.
        AppHost.idleFor(50);
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The dialog fragment shown under that tag. */
    static DialogFragment dialog(Activity activity, String tag) {
        // Returns null when nothing is shown under the tag.
        AppHost.idleFor(50);
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the middle of a row of a list, as a finger does. */
    static void tap(View row) {
        View list = (View) row.getParent();
        // The tap lands at the row's centre in its parent's coordinates: a row at left 0, width
        // 300, top 200, height 100 is tapped at (150, 250).
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger lifts 30 ms after it touched down.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.idleFor(100);
    }

    /** Turns the wheel to the item at that index and lets go. */
    static void turn(WheelView wheel, int index) {
        // The offset is index times the height of the wheel's first item: with 40 px items, index
        // 2 scrolls to 80 px.
        wheel.scrollTo(0, index * ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight());
        long now = SystemClock.uptimeMillis();
        // Lifting the finger lets the wheel settle on the item under the scroll position; 300 ms
        // of looper time lets it finish.
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        AppHost.idleFor(300);
    }

    static boolean until(Callable<Boolean> condition) throws Exception {
        // The shared ten-second wait used by the mine and social tests.
        return AppHost.waitFor(condition, 10000);
    }
}
