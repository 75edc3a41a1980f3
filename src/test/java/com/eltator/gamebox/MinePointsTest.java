/*
 * Checks the points features against the stub server: sign-in and the mission list on the integral
 * task screen, the balance on the points page, and the expense records after a tip. The task
 * screen and the points page are reached through the mine tab once the profile has loaded. The
 * records page is started directly after a real login through LoginTest.logIn, so its rows can
 * name the logged-in user.
 */
package com.eltator.gamebox;

import static com.eltator.gamebox.MineAccountTest.toast;
import static com.eltator.gamebox.MineProfileTest.row;
import static com.eltator.gamebox.MineTabTest.mine;
import static com.eltator.gamebox.MineTabTest.mineTab;
import static com.eltator.gamebox.MineTabTest.next;
import static com.eltator.gamebox.MineTabTest.text;
import static com.eltator.gamebox.MineTabTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eltator.gamebox.ui.mine.IntegralActivity;
import com.eltator.gamebox.ui.mine.integral.IntegralDetailActivity;
import com.eltator.gamebox.ui.mine.integral.IntegralHelpActivity;
import com.eltator.gamebox.ui.mine.integral.IntegralTaskActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** Points: the integral tasks (sign-in, missions, help) and the points page. */
@RunWith(RobolectricTestRunner.class)
public class MinePointsTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void signingInMarksTheDayAndTheSignInMissionsPointsAreClaimedOnce() throws Exception {
        // A sign-in recorded for yesterday, relative to the run's clock, makes the streak 1, so
        // signing in today takes it to 2.
        server.server().state().user(1).signDays.add(LocalDate.now().minusDays(1).toString());
        IntegralTaskActivity tasks = tasks();
        // The balance starts at 320 before any sign-in.
        assertTrue(until(() -> "我的积分：320".equals(text(tasks, R.id.tvMyIntegral))));
        assertEquals("签到", text(tasks, R.id.tvSign));
        assertEquals("1", text(tasks, R.id.tvContinueDays));
        AppHost.click(tasks, R.id.tvSign);
        assertTrue(until(() -> "已签到".equals(text(tasks, R.id.tvSign))));
        assertFalse(tasks.findViewById(R.id.tvSign).isEnabled());
        assertEquals("2", text(tasks, R.id.tvContinueDays));
        assertEquals("10", text(tasks, R.id.tvScoreGot));
        // Signing in raises the balance by 5, from 320 to 325, while the day's reward label reads
        // 10.
        assertEquals("我的积分：325", text(tasks, R.id.tvMyIntegral));

        RecyclerView list = tasks.findViewById(R.id.recyclerView);
        View sign = row(list, "每日签到");
        // After signing in, the sign-in mission is claimable once.
        assertEquals("领取", text(sign, R.id.tvGo));
        sign.findViewById(R.id.tvGo).performClick();
        // Claiming adds 5 more, from 325 to 330; the button then reads "done" and is disabled.
        assertTrue(until(() -> "我的积分：330".equals(text(tasks, R.id.tvMyIntegral))));
        assertEquals("已完成", text(row(list, "每日签到"), R.id.tvGo));
        assertFalse(row(list, "每日签到").findViewById(R.id.tvGo).isEnabled());
        // The like mission keeps its own progress, 2 of 3.
        assertEquals("2/3", text(row(list, "给 3 条帖子点赞"), R.id.tvGo));
        assertEquals(330, server.server().state().user(1).scores);

        // onHelp is called directly with a null view rather than through a click.
        tasks.onHelp(null);
        assertEquals(IntegralHelpActivity.class, AppHost.startNext(tasks).getClass());
    }

    @Test
    public void thePointsPageShowsTheBalanceAndItsShopNeedsASystemWebView() throws Exception {
        Activity main = mineTab("lilei");
        assertTrue(until(() -> "李雷".equals(text(mine(main), R.id.tv_user_name))));
        // The third tab shows the points entry; the wait covers its view being created and shown.
        AppHost.click(main, R.id.tv_3);
        assertTrue(until(() -> main.findViewById(R.id.tv_integral) != null && main.findViewById(R.id.tv_integral).isShown()));
        main.findViewById(R.id.tv_integral).performClick();
        Activity points = next(main);
        assertEquals(IntegralActivity.class, points.getClass());
        assertEquals("320", text(points, R.id.tvIntegral));
        // The shop needs the device's System WebView, which this host has not.
        AppHost.click(points, R.id.cardSmall);
        assertEquals("请先安装System WebView", toast());
        // No activity is started when the web view is missing.
        assertEquals(null, AppHost.startNext(points));
    }

    @Test
    public void theSpentPointsRecordsNameTheUserWhoLoggedIn() throws Exception {
        // Seeds a tip record dated today at 09:00 before the app starts, so the expense list has a
        // row.
        MineSocialTest.tip(1, 3, LocalDate.now() + " 09:00:00", 20);
        Activity main = AppHost.startApp();
        LoginTest.logIn(main, "lilei", "abc123");
        Activity records = AppHost.start(new Intent(main, IntegralDetailActivity.class));
        ((ViewPager) records.findViewById(R.id.vpIntegral)).setCurrentItem(1);
        View row = row(records.findViewById(R.id.rcv_expense_calendar), "你打赏了小明");
        assertEquals("李雷", text(row, R.id.tvNickname));
    }

    private static IntegralTaskActivity tasks() throws Exception {
        Activity main = mineTab("lilei");
        assertTrue(until(() -> "李雷".equals(text(mine(main), R.id.tv_user_name))));
        mine(main).findViewById(R.id.ll_integral).performClick();
        // The cast holds only if the integral entry starts IntegralTaskActivity; any other screen
        // fails with ClassCastException.
        return (IntegralTaskActivity) next(main);
    }
}
