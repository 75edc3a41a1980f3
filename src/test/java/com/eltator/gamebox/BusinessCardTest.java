/*
 * Drives a user's card screen end to end. It logs an account in through the login helper, opens
 * cards from a feed avatar or from the mine tab, and checks follows, tips, post deletion and
 * sharing against both the screen and the account state held by the server rule. The helpers poll
 * the screen rather than sleep a fixed time, because the feed, the card and the tip amounts fill
 * in only after server replies. The tip tests start from 45 points for the tipper and 860 for the
 * receiver.
 */
package com.eltator.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltator.gamebox.ui.MyBusinessCard.MyBusinessCardActivity;
import com.eltator.gamebox.ui.initinfo.InitInfoActivity;
import com.eltator.gamebox.widget.SendIntegralDialogV2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** A user's card: follow, tip, their posts, and one's own card. */
@RunWith(RobolectricTestRunner.class)
public class BusinessCardTest {
    /**
     * The tests read and change account and post state through this rule.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void aFeedAvatarOpensTheCardAndAFollowShowsOnBothCards() throws Exception {
        Activity main = AppHost.startApp();
        LoginTest.logIn(main, "xiaoming", "abc123");
        Activity card = cardFromFeed(main);
        assertTrue(AppHost.waitFor(() -> AppHost.shows(card, "今晚开黑，有人一起吗？"), 10000));
        assertEquals("1", text(card, R.id.tvFans));
        assertEquals("关注", text(card, R.id.tvCancelAttention));

        // A follow must show the toast and add user id 2 to the account's follows. The fan count
        // then rises from 1 to 2 on a newly opened card, and the own card counts one followed
        // user.
        AppHost.click(card, R.id.tvCancelAttention);
        List<Integer> follows = server.server().state().account("xiaoming").follows;
        assertTrue(AppHost.waitFor(() -> "添加关注成功".equals(CircleTest.toast()) && follows.contains(2), 10000));
        assertEquals("已关注", text(card, R.id.tvCancelAttention));
        Activity again = cardFromFeed(main);
        assertTrue(AppHost.waitFor(() -> "2".equals(text(again, R.id.tvFans)), 10000));
        Activity mine = ownCard(main);
        assertTrue(AppHost.waitFor(() -> "1".equals(text(mine, R.id.tvAttention)), 10000));

        // A second tap, on the card opened later, unfollows and turns the button back.
        AppHost.click(again, R.id.tvCancelAttention);
        assertTrue(AppHost.waitFor(() -> "取消关注成功".equals(CircleTest.toast()) && !follows.contains(2), 10000));
        assertEquals("关注", text(again, R.id.tvCancelAttention));
    }

    @Test
    public void aTipMovesThePointsToTheUser() throws Exception {
        Activity card = hanmeimeisCardForXiaoming();
        View dialog = tipDialog(card);
        assertEquals("45", ((TextView) dialog.findViewById(R.id.tv_my_integral)).getText().toString());
        // The first amount, 5, is chosen.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(AppHost.waitFor(() -> "打赏成功".equals(CircleTest.toast()), 10000));
        // 45 - 5 = 40 for the tipper and 860 + 5 = 865 for the receiver.
        assertEquals(40, server.server().state().account("xiaoming").scores);
        assertEquals(865, server.server().state().account("hanmeimei").scores);
    }

    @Test
    public void aTipAboveOnesPointsIsRefused() throws Exception {
        // The points are lowered before the dialog opens, so the dialog knows the tipper has only
        // 3 and the 5-point tip is refused locally.
        server.server().state().account("xiaoming").scores = 3;
        Activity card = hanmeimeisCardForXiaoming();
        tipDialog(card).findViewById(R.id.tv_confirm).performClick();
        // Runs only the work already due, without waiting for any reply.
        AppHost.idleFor(0);
        assertEquals("积分不足", CircleTest.toast());
        assertEquals(860, server.server().state().account("hanmeimei").scores);
    }

    @Test
    public void aTipTheServerRefusesShowsItsReason() throws Exception {
        Activity card = hanmeimeisCardForXiaoming();
        View dialog = tipDialog(card);
        // The points are lowered after the dialog has shown 45, so the app sends the tip and the
        // refusal comes from the server's reply.
        server.server().state().account("xiaoming").scores = 3;
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(AppHost.waitFor(() -> "积分不足".equals(CircleTest.toast()), 10000));
        assertEquals(860, server.server().state().account("hanmeimei").scores);
    }

    @Test
    public void onesOwnCardDeletesAPostAndLinksToTheProfileEditor() throws Exception {
        Activity main = AppHost.startApp();
        LoginTest.logIn(main, "lilei", "abc123");
        Activity card = ownCard(main);
        assertTrue(AppHost.waitFor(() -> AppHost.shows(card, "新赛季上分心得"), 10000));
        // The follow button is hidden on one's own card.
        assertFalse(card.findViewById(R.id.tvCancelAttention).isShown());
        CircleTest.row(card.findViewById(R.id.vpMyBusiness), "新赛季上分心得").findViewById(R.id.imDelete).performClick();
        AppHost.idleFor(0);
        // The delete confirmation is found by its fragment tag.
        DialogFragment confirm = (DialogFragment) ((FragmentActivity) card).getSupportFragmentManager().findFragmentByTag("deletePost");
        confirm.getView().findViewById(R.id.tvEnsure).performClick();
        assertTrue(AppHost.waitFor(() -> "删除成功".equals(CircleTest.toast()), 10000));
        // Post 1 must be gone from the server state and its text gone from the card.
        assertEquals(null, server.server().state().post(1));
        assertFalse(AppHost.shows(card, "新赛季上分心得"));

        AppHost.click(card, R.id.title_right_edit);
        assertEquals(InitInfoActivity.class, AppHost.startNext(card).getClass());
    }

    @Test
    public void sharingACardToQqReachesTheShareService() throws Exception {
        Activity main = AppHost.startApp();
        Activity card = cardFromFeed(main);
        assertTrue(AppHost.waitFor(() -> AppHost.shows(card, "韩梅梅"), 10000));
        AppHost.click(card, R.id.title_right_share);
        DialogFragment share = (DialogFragment) ((FragmentActivity) card).getSupportFragmentManager().findFragmentByTag("ShareDialog");
        share.getDialog().findViewById(R.id.textView98).performClick();
        AppHost.idleFor(0);
        // Reaching the share service is checked through the log lines under that tag.
        assertTrue(ShadowLog.getLogsForTag("ShareSDK").stream().anyMatch(item -> item.msg.startsWith("QQ share")));
    }

    /** Taps the avatar of 韩梅梅's first post in the home feed and returns her card. */
    /** Starts the app, logs xiaoming in and opens hanmeimei's card from the feed. */
    private static Activity hanmeimeisCardForXiaoming() throws Exception {
        Activity main = AppHost.startApp();
        LoginTest.logIn(main, "xiaoming", "abc123");
        Activity card = cardFromFeed(main);
        assertTrue(AppHost.waitFor(() -> AppHost.shows(card, "韩梅梅"), 10000));
        return card;
    }

    private static Activity cardFromFeed(Activity main) throws Exception {
        // Opens the home tab before looking for the post.
        AppHost.click(main, R.id.tv_1);
        // A one-element array lets the polling lambda hand the row out.
        View[] row = new View[1];
        // The row of the list as it stands once the feed has settled after the login.
        assertTrue(AppHost.waitFor(() -> {
            row[0] = CircleTest.row(main.getWindow().getDecorView(), "第一次看到极光，太美了。");
            if (row[0] == null) {
                return false;
            }
            RecyclerView list = (RecyclerView) row[0].getParent();
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            // Waits until the row's adapter item exists. The layout position counts header rows,
            // so with one header a row at layout position 3 is item 2.
            return adapter.getItem(list.getChildLayoutPosition(row[0]) - adapter.getHeaderLayoutCount()) != null;
        }, 10000));
        row[0].findViewById(R.id.fl_avatar).performClick();
        AppHost.idleFor(0);
        Activity card = AppHost.startNext(main);
        // The avatar tap must have started the card activity.
        assertTrue(card instanceof MyBusinessCardActivity);
        return card;
    }

    /** Opens the logged-in user's card from the mine tab. */
    private static Activity ownCard(Activity main) throws Exception {
        AppHost.click(main, R.id.tv_4);
        // Waits until the user block is shown before tapping it.
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.ll_userInfo).isShown(), 10000));
        AppHost.click(main, R.id.ll_userInfo);
        Activity card = AppHost.startNext(main);
        assertTrue(card instanceof MyBusinessCardActivity);
        return card;
    }

    /** Taps the tip button once the amounts have come and returns the tip dialog's view. */
    private static View tipDialog(Activity card) throws Exception {
        SendIntegralDialogV2[] dialog = new SendIntegralDialogV2[1];
        assertTrue(AppHost.waitFor(() -> {
            // The tap is repeated on each poll, because a tap before the amounts have come opens
            // no dialog; the last tip dialog among the fragments is kept.
            AppHost.click(card, R.id.tvGiveReward);
            for (Fragment fragment : ((FragmentActivity) card).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SendIntegralDialogV2) {
                    dialog[0] = (SendIntegralDialogV2) fragment;
                }
            }
            return dialog[0] != null;
        }, 10000));
        return dialog[0].getView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
