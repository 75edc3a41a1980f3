/*
 * Checks that a feed post's like count rises by one on the first tap and holds on a repeated tap.
 * The app is restarted twice between steps, each time using the stored session, against the test's
 * stub server.
 */
package com.eltator.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home feed. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void aLikeCountsOnce() throws Exception {
        LoginTest.logIn(AppHost.startApp(), "hanmeimei", "abc123");
        // The app starts again with the stored session.
        AppHost.closeApp();
        Activity main = AppHost.startApp();
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.ll_like) != null, 10000));
        // The starting count is read from the like label of the first feed row and must parse as
        // an integer.
        int before = Integer.parseInt(likes(main));
        AppHost.click(main, R.id.ll_like);
        assertTrue(AppHost.waitFor(() -> likes(main).equals(String.valueOf(before + 1)), 10000));

        // The server remembers the like.
        AppHost.closeApp();
        Activity again = AppHost.startApp();
        assertTrue(AppHost.waitFor(() -> again.findViewById(R.id.ll_like) != null, 10000));
        assertEquals(String.valueOf(before + 1), likes(again));
        AppHost.click(again, R.id.ll_like);
        // The condition never holds, so this only lets 1.5 seconds of work run and its result is
        // ignored. The count must still be one above the start.
        AppHost.waitFor(() -> false, 1500);
        assertEquals(String.valueOf(before + 1), likes(again));
    }

    private static String likes(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_like_num)).getText().toString();
    }
}
