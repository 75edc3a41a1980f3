/*
 * Drives the home toolbar's sign-in buttons against the stub server, then walks the sign-in
 * history. One test seeds today's sign-in for user 1 and follows it to a single day's picture and
 * its download. The other test picks an earlier month from the date popup. Each test starts the
 * app through AppHost and logs in with LoginTest's helper before touching the toolbar.
 */
package com.eltator.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.eltator.gamebox.ui.game.SignHistoryActivity;
import com.eltator.gamebox.ui.game.SignInfoDetailActivity;
import com.eltator.gamebox.ui.mine.integral.IntegralTaskActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.LocalDate;


/** The home tab's sign-in buttons, the sign-in history by month and one day's picture. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void theBarOpensTheSignInAndADaysPictureSaves() throws Exception {
        String today = LocalDate.now().toString();
        // Today's date is seeded on user 1 before the app starts, so the history list marks today
        // as signed, which the wait below checks; the test relies on the account logged in next
        // being user 1.
        server.server().state().user(1).signDays.add(today);
        Activity main = AppHost.startApp();
        LoginTest.logIn(main, "lilei", "abc123");
        // Signing in itself happens on the points-task screen (the mine tab's).
        AppHost.click(main, R.id.toolbar_right_image);
        assertEquals(IntegralTaskActivity.class, AppHost.startNext(main).getClass());

        AppHost.click(main, R.id.toolbar_left_image);
        Activity history = AppHost.startNext(main);
        assertEquals(SignHistoryActivity.class, history.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.shows(history, today) && AppHost.shows(history, "已打卡"), 10000));
        // The picture sits in the same row as the date, so the lookup climbs from tv_date to the
        // root view and takes the first iv_image found there.
        PostDetailTest.tap(history.findViewById(R.id.tv_date).getRootView().findViewById(R.id.iv_image));
        Activity day = AppHost.startNext(history);
        assertEquals(SignInfoDetailActivity.class, day.getClass());
        AppHost.click(day, R.id.iv_download);
        assertTrue(AppHost.waitFor(() -> PostDetailTest.toast() != null
                && PostDetailTest.toast().startsWith("图片已保存至"), 10000));
        // The toast carries the saved path after its fixed prefix, so cutting off the prefix's
        // length leaves the file path; a non-empty file shows the image was actually written.
        File saved = new File(PostDetailTest.toast().substring("图片已保存至".length()));
        assertTrue(saved.length() > 0);
    }

    @Test
    public void anEarlierMonthShowsItsDays() throws Exception {
        Activity main = AppHost.startApp();
        LoginTest.logIn(main, "lilei", "abc123");
        AppHost.click(main, R.id.toolbar_left_image);
        Activity history = AppHost.startNext(main);
        // Before any choice, the title shows today's year and month, with the month number
        // unpadded.
        assertTrue(AppHost.waitFor(() -> AppHost.shows(history, LocalDate.now().getYear() + "年" + LocalDate.now().getMonthValue() + "月"), 10000));
        AppHost.click(history, R.id.ivRightTitle);
        PopupWindow dates = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup content = (ViewGroup) dates.getContentView();
        ViewGroup years = (ViewGroup) content.getChildAt(0);
        // The popup's first child is the year list; only the entry whose text is exactly 2026年 is
        // pressed, and nothing is pressed if it is absent.
        for (int i = 0; i < years.getChildCount(); i++) {
            if (PostDetailTest.text(years.getChildAt(i)).equals("2026年")) {
                PostDetailTest.press(years.getChildAt(i));
            }
        }
        // Child 6 of the month list is its seventh entry, which the checks below expect to be
        // July, listing its last days.
        PostDetailTest.press(((ViewGroup) content.getChildAt(1)).getChildAt(6));
        assertTrue(AppHost.waitFor(() -> AppHost.shows(history, "2026-07-30") && AppHost.shows(history, "2026-07-31"), 10000));
        assertTrue(AppHost.shows(history, "2026年7月"));
    }
}
