/*
 * Checks the app's start path against the stub server: the splash hands over to the main feed and
 * the circle tab loads clubs. The message, mine and publish entries route to login until someone
 * signs in. The message tab and its unread badge follow messages added to the server's state, and
 * back needs two presses to leave. Each test begins from the server state the rule resets.
 */
package com.eltator.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;

/** The start: splash, the four tabs, and the login gate in front of the personal ones. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void splashClosesOnTheFeedOfTheServersPosts() throws Exception {
        AppHost.grantPermissions();
        Activity main = AppHost.launch();
        Activity splash = AppHost.passSplash(main);
        assertTrue(splash instanceof SplashActivity && splash.isFinishing());
        // The expected text is a post from the server's seeded data, so seeing it shows the feed
        // was fetched and drawn after the splash closed.
        assertTrue(AppHost.waitFor(() -> AppHost.shows(main, "第一次看到极光，太美了。"), 10000));
    }

    @Test
    public void circleTabShowsTheClubs() throws Exception {
        Activity main = AppHost.startApp();
        AppHost.click(main, R.id.tv_2);
        assertTrue(AppHost.waitFor(() -> AppHost.shows(main, "荒岛求生"), 10000));
    }

    @Test
    public void messageMineAndPublishAskForLoginFirst() throws Exception {
        // No login happens in this test, so every personal entry must divert to the login screen.
        Activity main = AppHost.startApp();
        AppHost.click(main, R.id.tv_3);
        assertEquals(LoginActivity.class, AppHost.startNext(main).getClass());
        AppHost.click(main, R.id.tv_4);
        assertEquals(LoginActivity.class, AppHost.startNext(main).getClass());
        AppHost.click(main, R.id.iv_add);
        assertEquals(LoginActivity.class, AppHost.startNext(main).getClass());
    }

    @Test
    public void messageTabShowsTheUsersMessagesOnceLoggedIn() throws Exception {
        State state = server.server().state();
        // Adds a like message from user 2 to user 1 about post 5; the row's title view is then
        // expected to show that post's title.
        state.addMessage(1, state.user(2), "like", 1, "赞了你的视频", state.post(5));
        Activity main = AppHost.startApp();
        LoginTest.logIn(main, "lilei", "abc123");
        AppHost.click(main, R.id.tv_3);
        assertTrue(AppHost.waitFor(() -> AppHost.shows(main, "赞了你的视频"), 10000));
        View liked = PostDetailTest.row(main.findViewById(R.id.RecyclerView_message), "赞了你的视频");
        assertEquals("精彩操作集锦", PostDetailTest.text(liked.findViewById(R.id.textView82)));
    }

    @Test
    public void theMessageTabsDotCountsTheUnreadAndHidesOnceTheyAreRead() throws Exception {
        State state = server.server().state();
        // An integral message from user 3 to user 1 is added; with it the badge is expected to
        // read 2.
        state.addMessage(1, state.user(3), "integral", 3, "送给你 20 积分", state.post(1));
        Activity main = AppHost.startApp();
        LoginTest.logIn(main, "lilei", "abc123");
        TextView dot = main.findViewById(R.id.tv_Messages);
        assertTrue(AppHost.waitFor(() -> dot.getVisibility() == View.VISIBLE && "2".contentEquals(dot.getText()), 10000));
        AppHost.click(main, R.id.tv_3);
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.tv_like) != null && main.findViewById(R.id.tv_like).isShown(), 10000));
        // Opening the like and comment sub-lists marks their messages read on the server. Integral
        // messages are left out of the check below, so the new one may stay unread while the badge
        // still hides.
        main.findViewById(R.id.tv_like).performClick();
        main.findViewById(R.id.tv_comment).performClick();
        assertTrue(AppHost.waitFor(() -> server.server().state().messages.stream().allMatch(message -> message.read || message.to != 1 || "integral".equals(message.category)), 10000));
        // Coming back to the main activity makes it refresh the badge, which must then be gone.
        AppHost.comeBack(main);
        assertTrue(AppHost.waitFor(() -> dot.getVisibility() == View.GONE, 10000));
    }

    @Test
    public void backTwiceLeaves() throws Exception {
        Activity main = AppHost.startApp();
        // The first back press only warns; the second finishes the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
