/*
 * Covers the social entries of the mine tab and the message history screen against the server run
 * by the rule. The tests change follows, tips and messages in the server state. They open a list,
 * find a row by its text with the profile tests' row helper, act on it and then check the screen
 * and the state. The history tests switch ViewPager tabs, and one picks another month on a wheel
 * dialog. That month pick needs the pull-to-refresh layout's durations set to zero first, so the
 * refresh it starts completes at once. The helpers open an entry once the summary has loaded or
 * reach the history through the message tab.
 */
package com.eltator.gamebox;

import static com.eltator.gamebox.MineProfileTest.row;
import static com.eltator.gamebox.MineTabTest.fragment;
import static com.eltator.gamebox.MineTabTest.mine;
import static com.eltator.gamebox.MineTabTest.mineTab;
import static com.eltator.gamebox.MineTabTest.next;
import static com.eltator.gamebox.MineTabTest.text;
import static com.eltator.gamebox.MineTabTest.turn;
import static com.eltator.gamebox.MineTabTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.eltator.gamebox.Dialog.ChangDateDialog;
import com.eltator.gamebox.ui.mine.information.GiveewardFragment;
import com.eltator.gamebox.ui.mine.information.MineMessagesActivity;
import com.eltator.gamebox.ui.post.PostDetailActivity;
import com.eltator.gamebox.widget.WheelView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubserver.State;

/** The social lists of the mine tab and the message history. */
@RunWith(RobolectricTestRunner.class)
public class MineSocialTest {
    /**
     * The rule supplies the server whose state each test seeds and checks.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void unfollowingFromMyFollowsDropsTheRow() throws Exception {
        Activity follows = open(R.id.ll_attention);
        // The seeded state has user 1 following 韩梅梅, user 2, which the final assert checks is
        // gone.
        View row = row(follows.findViewById(R.id.rcvSystemMessage), "韩梅梅");
        row.findViewById(R.id.tvCancelAttention).performClick();
        // The row leaves the list only after the server accepts the unfollow.
        assertTrue(until(() -> !AppHost.shows(follows, "韩梅梅")));
        assertFalse(server.server().state().user(1).follows.contains(2));
    }

    @Test
    public void aFanIsFollowedBack() throws Exception {
        // Making user 3 follow user 1 adds 小明 to the fans before the list loads.
        server.server().state().user(3).follows.add(1);
        Activity fans = open(R.id.ll_brother);
        // 韩梅梅 is already followed back, so her row offers cancel rather than follow.
        assertEquals(View.VISIBLE, row(fans.findViewById(R.id.rcvSystemMessage), "韩梅梅")
                .findViewById(R.id.tvCancelAttention).getVisibility());
        View row = row(fans.findViewById(R.id.rcvSystemMessage), "小明");
        row.findViewById(R.id.tvAttention).performClick();
        assertTrue(until(() -> server.server().state().user(1).follows.contains(3)));
        // The row is looked up again on each poll since the list may rebind its rows after the
        // follow.
        assertTrue(until(() -> row(fans.findViewById(R.id.rcvSystemMessage), "小明")
                .findViewById(R.id.tvCancelAttention).getVisibility() == View.VISIBLE));
    }

    @Test
    public void likesReceivedNameTheLikerAndOpenTheLikedPost() throws Exception {
        Activity likes = open(R.id.ll_like);
        View row = row(likes.findViewById(R.id.rcvSystemMessage), "韩梅梅");
        assertTrue(AppHost.texts(row).contains("赞了你的帖子"));
        row.performClick();
        // The post screen is checked from the started intent, without starting it.
        Intent post = shadowOf(likes).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
    }

    @Test
    public void myPostsListTheUsersOwnPosts() throws Exception {
        Activity posts = open(R.id.ll_post);
        assertTrue(until(() -> AppHost.shows(posts, "新赛季上分心得") && AppHost.shows(posts, "精彩操作集锦")));
        // This post belongs to another user, so it must not appear among the user's own posts.
        assertFalse(AppHost.shows(posts, "今晚开黑，有人一起吗？"));
    }

    @Test
    public void theMessageTabsEntriesOpenTheHistoryOnTheirTab() throws Exception {
        Activity main = mineTab("lilei");
        // The history opens on its first tab, the system notices.
        Activity history = history(main);
        assertTrue(until(() -> AppHost.shows(history, "欢迎来到游戏社区，完善资料可领取积分。")));

        main.findViewById(R.id.tv_comment).performClick();
        Activity comments = next(main);
        // The comment entry opens the same history screen on tab 2, the replies.
        assertEquals(2, ((ViewPager) comments.findViewById(R.id.vpSystemMessage)).getCurrentItem());
        assertTrue(until(() -> AppHost.shows(comments, "学到了，谢谢分享！")));
        // Opening the replies marks every reply message read on the server.
        assertTrue(until(() -> server.server().state().messages.stream()
                .filter(message -> "reply".equals(message.category)).allMatch(message -> message.read)));
        ((ViewPager) comments.findViewById(R.id.vpSystemMessage)).setCurrentItem(3);
        assertTrue(until(() -> AppHost.shows(comments, "赞了你的帖子")));
    }

    @Test
    public void pointsRecordsFollowTheMonthPicked() throws Exception {
        LocalDate now = LocalDate.now();
        // The other month is January, or February when the current month is January, so the two
        // tips always fall in different months; in March it is 1.
        int other = now.getMonthValue() == 1 ? 2 : 1;
        tip(3, 1, now + " 09:00:00", 20);
        // The 15th exists in every month, so withDayOfMonth cannot fail.
        tip(3, 1, now.withMonth(other).withDayOfMonth(15) + " 09:00:00", 30);
        Activity records = history(mineTab("lilei"));
        ((ViewPager) records.findViewById(R.id.vpSystemMessage)).setCurrentItem(1);
        assertTrue(until(() -> AppHost.shows(records, "+20积分")));
        assertFalse(AppHost.shows(records, "+30积分"));

        // As on a device with animations off: the refresh that the pick starts moves its header at once.
        PtrFrameLayout refresh = fragment(records, GiveewardFragment.class).getView().findViewById(R.id.ptr_layout);
        // Both durations at zero make the header close without animation.
        refresh.setDurationToCloseHeader(0);
        refresh.setDurationToClose(0);
        AppHost.click(records, R.id.tvAllTime);
        ChangDateDialog picker = fragment(records, ChangDateDialog.class);
        // The wheel is turned to index other minus 1, taking January as index 0, so February sits
        // at index 1.
        turn((WheelView) picker.getDialog().findViewById(R.id.changeSex_wheelView), other - 1);
        picker.getDialog().findViewById(R.id.changeSex_ok).performClick();
        assertTrue(until(() -> AppHost.shows(records, "+30积分") && !AppHost.shows(records, "+20积分")));
        // The header shows the picked year and month with the month padded to two digits, so month
        // 1 reads 01月.
        assertTrue(AppHost.shows(records, String.format("%d年%02d月", now.getYear(), other)));
    }

    /** One user tips another for a post at that time. */
    static void tip(int from, int to, String time, int points) {
        State.Tip tip = new State.Tip();
        tip.from = from;
        tip.to = to;
        // Every tip made here is for post 1.
        tip.post = 1;
        tip.value = points;
        tip.time = time;
        // The static server accessor lets this static helper reach the current test's state.
        StubServerRule.server().state().tips.add(tip);
    }

    /** The message tab's notice entry opens the history. */
    private static Activity history(Activity main) throws Exception {
        // tv_3 is the message tab; its notice entry appears only once the tab is shown.
        AppHost.click(main, R.id.tv_3);
        assertTrue(until(() -> main.findViewById(R.id.tv_notice) != null && main.findViewById(R.id.tv_notice).isShown()));
        main.findViewById(R.id.tv_notice).performClick();
        Activity history = next(main);
        assertEquals(MineMessagesActivity.class, history.getClass());
        return history;
    }

    /** Opens an entry of the mine tab once the user's summary is in. */
    private static Activity open(int entry) throws Exception {
        Activity main = mineTab("lilei");
        // The name appearing shows the summary has loaded, so the entry counts and links are in
        // place.
        assertTrue(until(() -> "李雷".equals(text(mine(main), R.id.tv_user_name))));
        mine(main).findViewById(entry).performClick();
        return next(main);
    }
}
