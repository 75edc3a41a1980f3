/*
 * Robolectric tests that drive the message screen against the stub server. Each test changes the
 * rule's shared server state before the screen opens. One test tops user 1's messages up to
 * fifteen, then scrolls to the last row twice, checking a full first page, then all fifteen, then
 * the end-of-list text. The other test removes every message for user 1 and expects the empty
 * view. The helper logs in through the app's main screen, then starts the message activity
 * directly.
 */
package com.eltator.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.eltator.gamebox.base.BaseLoadMoreActivity;
import com.eltator.gamebox.ui.find.main.MessageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

/** The paged lists (BaseLoadMoreActivity), on the latest-messages screen. */
@RunWith(RobolectricTestRunner.class)
public class PagedListTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void pagesAppendUntilAShortPageEndsTheList() throws Exception {
        // Counts the seeded messages already addressed to user 1, so the loop below adds just
        // enough to make fifteen in all.
        int mine = 0;
        for (State.Message message : server.server().state().messages) {
            mine += message.to == 1 ? 1 : 0;
        }
        for (int i = 0; i < 15 - mine; i++) {
            State.Message message = new State.Message();
            message.id = 100 + i;
            message.to = 1;
            message.category = "notice";
            message.itemType = 5;
            message.content = "通知 " + i;
            message.time = "2026-08-01 10:00:00";
            server.server().state().messages.add(message);
        }
        BaseLoadMoreActivity list = openMessages("lilei");
        // The first load holds exactly one page of PAGE_SIZE rows.
        assertTrue(AppHost.waitFor(() -> list.adapter.getData().size() == AppConfig.PAGE_SIZE, 10000));

        RecyclerView recycler = list.findViewById(R.id.rcvSystemMessage);
        // Scrolling to the last row is what asks for the next page.
        recycler.scrollToPosition(list.adapter.getItemCount() - 1);
        // The second page brings the total to fifteen, which is shorter than a full page step and
        // so ends the list.
        assertTrue(AppHost.waitFor(() -> list.adapter.getData().size() == 15, 10000));
        recycler.scrollToPosition(list.adapter.getItemCount() - 1);
        // A further scroll to the end only shows "没有更多了".
        assertTrue(AppHost.waitFor(() -> AppHost.shows(list, "没有更多了"), 5000));
        // The extra scroll must not have added rows.
        assertEquals(15, list.adapter.getData().size());
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyView() throws Exception {
        // With no message left for user 1, the first page comes back empty.
        server.server().state().messages.removeIf(message -> message.to == 1);
        BaseLoadMoreActivity list = openMessages("lilei");
        assertTrue(AppHost.waitFor(() -> AppHost.shows(list, "没有任何新消息"), 10000));
    }

    private static BaseLoadMoreActivity openMessages(String user) throws Exception {
        LoginTest.logIn(AppHost.startApp(), user, "abc123");
        return (BaseLoadMoreActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
    }
}
