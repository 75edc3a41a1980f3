/*
 * Robolectric tests of the post page against the stub server. Users are lilei as user 1, hanmeimei
 * as user 2 and xiaoming as user 3, going by the ids in the asserts. Each test opens a post
 * through openPost, which logs in, finds the post's row in the home feed and clicks it. The test
 * then acts through the page's views and dialogs and checks both the screen and the server's
 * State. The helpers find a visible row by its text, scroll a list to such a row, send a real
 * touch (tap) or a click (press), read the latest toast, and return the last DialogFragment. reply
 * and comment read and write the same state, so replies must be seeded before the post opens.
 */
package com.eltator.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.EditText;
import android.view.ViewGroup;

import com.eltator.gamebox.ui.post.CommentReplyDetailActivityV2;
import com.eltator.gamebox.ui.post.PostDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** A post's page: the post, its comments, commenting, liking, collecting, deleting and sharing. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void aCommentAndACommentLikeReachTheServerAndTheScreen() throws Exception {
        Activity post = openPost("lilei", "新赛季上分心得");
        assertTrue(AppHost.waitFor(() -> AppHost.shows(post, "打野确实关键。"), 10000));
        RecyclerView comments = post.findViewById(R.id.comment_recycler_view);
        // The like goes through tap, a touch at the row's like area, rather than a click.
        View row = row(comments, "学到了，谢谢分享！");
        tap(row.findViewById(R.id.ll_like));
        // The row is looked up again on each poll, because the list may bind a new view. Text 3 of
        // the row is the like count, which must read 1.
        assertTrue(AppHost.waitFor(() -> "1".equals(AppHost.texts(row(comments, "学到了，谢谢分享！")).get(3)), 10000));
        // The like is stored on comment 1 under user id 1, the logged-in lilei.
        assertTrue(comment(1).likedBy.contains(1));

        AppHost.click(post, R.id.ll_comment);
        // The comment tap opens the input as the activity's newest dialog.
        View input = dialog(post).getView();
        ((EditText) input.findViewById(R.id.edt_comment)).setText("谢谢大家");
        input.findViewById(R.id.tv_commit).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.shows(post, "谢谢大家"), 10000));
        // The comment count on the page reads three once the new comment is in.
        assertTrue(AppHost.shows(post, "评论3"));
        // The new comment is expected at index 3 of the server's comment list.
        State.Comment last = server.server().state().comments.get(3);
        assertEquals("谢谢大家", last.content);
        assertEquals(1, last.post);
    }

    @Test
    public void aCommentsRepliesTakeAReplyAndLoseOnesOwnReply() throws Exception {
        // Comment 50 by user 3 answers comment 1 itself. Comment 51 by user 1 answers reply 50.
        // Both hang under comment 1.
        reply(50, 1, 1, 3, "同感");
        reply(51, 1, 50, 1, "我也觉得");
        Activity post = openPost("lilei", "新赛季上分心得");
        RecyclerView comments = post.findViewById(R.id.comment_recycler_view);
        assertTrue(AppHost.waitFor(() -> row(comments, "学到了，谢谢分享！") != null, 10000));
        tap(row(comments, "学到了，谢谢分享！").findViewById(R.id.tv_reply_num));
        Activity thread = AppHost.startNext(post);
        assertEquals(CommentReplyDetailActivityV2.class, thread.getClass());
        // Each reply row reads "name: content " with a trailing space. A reply to a reply puts
        // "回复" and the answered name between the two.
        assertTrue(AppHost.waitFor(() -> AppHost.shows(thread, "小明: 同感 "), 10000));
        assertTrue(AppHost.shows(thread, "李雷 回复 小明: 我也觉得 "));

        AppHost.click(thread, R.id.tv_comment);
        View input = dialog(thread).getView();
        ((EditText) input.findViewById(R.id.edt_comment)).setText("一起加油");
        press(input.findViewById(R.id.tv_commit));
        assertTrue(AppHost.waitFor(() -> AppHost.shows(thread, "李雷: 一起加油 "), 10000));
        State.Comment added = server.server().state().comments.get(server.server().state().comments.size() - 1);
        // The new reply is stored under comment 1, the comment whose thread is open.
        assertEquals(1, added.parent);

        RecyclerView replies = thread.findViewById(R.id.recycler_view);
        // A long press on lilei's own reply opens an item dialog. Child 1 of ll_items is then
        // pressed, and text_ok confirms it.
        row(replies, "李雷 回复 小明: 我也觉得 ").findViewById(R.id.tv_text).performLongClick();
        AppHost.idleFor(100);
        press(((ViewGroup) dialog(thread).getView().findViewById(R.id.ll_items)).getChildAt(1));
        press(dialog(thread).getDialog().findViewById(R.id.text_ok));
        // comment returns null once the server has removed reply 51.
        assertTrue(AppHost.waitFor(() -> comment(51) == null, 10000));
        assertFalse(AppHost.shows(thread, "李雷 回复 小明: 我也觉得 "));
    }

    @Test
    public void aTipMovesPointsAndShowsInTheTipList() throws Exception {
        Activity post = openPost("hanmeimei", "新赛季上分心得");
        assertTrue(AppHost.waitFor(() -> AppHost.shows(post, "打野节奏最重要，前期多帮线上。"), 10000));
        View tip = tipDialog(post).getView();
        RecyclerView amounts = tip.findViewById(R.id.recycler_view);
        // hanmeimei (user 2) picks the 20-point row on lilei's post. The asserts then expect lilei
        // (user 1) at 340, which is 320 plus 20, and hanmeimei at 840.
        tap(row(amounts, "20"));
        press(tip.findViewById(R.id.tv_confirm));
        assertTrue(AppHost.waitFor(() -> AppHost.shows(post, "1人打赏了20积分"), 10000));
        assertEquals(840, server.server().state().user(2).scores);
        assertEquals(340, server.server().state().user(1).scores);

        // The tip summary opens a list that names the tipper and the amount.
        AppHost.click(post, R.id.ll_integral_info);
        Activity tips = AppHost.startNext(post);
        assertTrue(AppHost.waitFor(() -> AppHost.shows(tips, "韩梅梅") && AppHost.shows(tips, "20积分"), 10000));
    }

    @Test
    public void tippingOnesOwnPostShowsTheServersRefusal() throws Exception {
        Activity post = openPost("lilei", "新赛季上分心得");
        assertTrue(AppHost.waitFor(() -> AppHost.shows(post, "打野节奏最重要，前期多帮线上。"), 10000));
        press(tipDialog(post).getView().findViewById(R.id.tv_confirm));
        // The refusal reaches the user only as this toast.
        assertTrue(AppHost.waitFor(() -> "不能打赏自己".equals(toast()), 10000));
        // lilei's points stay at 320, so the refused tip changed nothing on the server.
        assertEquals(320, server.server().state().user(1).scores);
    }

    @Test
    public void theShareDialogCollectsUncollectsAndDeletesOnesOwnPostButCannotShare() throws Exception {
        Activity post = openPost("lilei", "新赛季上分心得");
        assertTrue(AppHost.waitFor(() -> AppHost.shows(post, "打野节奏最重要，前期多帮线上。"), 10000));
        State.Post shown = server.server().state().post(1);
        AppHost.click(post, R.id.ivRightTitle);
        press(dialog(post).getDialog().findViewById(R.id.shareCollect_collect));
        // Collecting adds user id 1 to the post's collectedBy set. The wait also needs the success
        // toast.
        assertTrue(AppHost.waitFor(() -> shown.collectedBy.contains(1) && "收藏成功".equals(toast()), 10000));
        AppHost.click(post, R.id.ivRightTitle);
        // Reopened after collecting, the same item now offers to uncollect.
        assertEquals("取消收藏", text(dialog(post).getDialog().findViewById(R.id.shareCollect_collect)));
        press(dialog(post).getDialog().findViewById(R.id.shareCollect_collect));
        assertTrue(AppHost.waitFor(() -> shown.collectedBy.isEmpty() && "取消收藏成功".equals(toast()), 10000));

        AppHost.click(post, R.id.ivRightTitle);
        // The WeChat item is pressed. Success here is only that ShareSDK logged that WeChat
        // sharing is not available.
        press(dialog(post).getDialog().findViewById(R.id.shareCollect_wechat));
        boolean notAvailable = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareSDK")) {
            // The |= makes the result true if any logged ShareSDK message matches.
            notAvailable |= item.msg.contains("Wechat share") && item.msg.contains("is not available");
        }
        assertTrue(notAvailable);

        AppHost.click(post, R.id.ivRightTitle);
        press(dialog(post).getDialog().findViewById(R.id.share_mine_delete));
        // Deleting asks for confirmation in a second dialog, whose text_ok is pressed.
        press(dialog(post).getDialog().findViewById(R.id.text_ok));
        assertTrue(AppHost.waitFor(() -> "删除成功".equals(toast()), 10000));
        // post returns null once the server has dropped post 1.
        assertEquals(null, server.server().state().post(1));
    }

    @Test
    public void aModeratorPinsAPostOfHerCircleOnTheServer() throws Exception {
        Activity post = openPost("hanmeimei", "新赛季上分心得");
        assertTrue(AppHost.waitFor(() -> AppHost.shows(post, "打野节奏最重要，前期多帮线上。"), 10000));
        AppHost.click(post, R.id.ivRightTitle);
        // The permissions block shows in the share dialog for hanmeimei on this post.
        assertTrue(dialog(post).getDialog().findViewById(R.id.ll_permissions).isShown());
        press(dialog(post).getDialog().findViewById(R.id.share_hot));
        press(dialog(post).getDialog().findViewById(R.id.text_ok));
        assertTrue(AppHost.waitFor(() -> "操作成功".equals(toast()), 10000));
        assertEquals(0x11, server.server().state().post(1).status);
        AppHost.click(post, R.id.ivRightTitle);
        // Once the post is pinned, the same item offers to unpin it.
        assertEquals("取消置顶", text(dialog(post).getDialog().findViewById(R.id.share_hot)));
    }

    @Test
    public void commentsComeInPagesAsTheScreenReachesItsEnd() throws Exception {
        // Adds twelve comments, ids 101 to 112, by user 3 on post 2. %02d pads the minute, so i =
        // 5 gives minute "05" and the times sort in id order.
        for (int i = 1; i <= 12; i++) {
            State.Comment comment = new State.Comment();
            comment.id = 100 + i;
            comment.post = 2;
            comment.user = 3;
            comment.content = "第" + i + "条评论";
            comment.time = String.format("2026-07-30 10:%02d:00", i);
            server.server().state().comments.add(comment);
        }
        Activity post = openPost("lilei", "今晚开黑，有人一起吗？");
        RecyclerView comments = post.findViewById(R.id.comment_recycler_view);
        // The first page holds at least PAGE_SIZE rows and includes the latest comment, number 12,
        // but not the first.
        assertTrue(AppHost.waitFor(() -> comments.getAdapter().getItemCount() >= AppConfig.PAGE_SIZE
                && AppHost.shows(post, "第12条评论"), 10000));
        assertFalse(AppHost.shows(post, "第1条评论"));
        ViewGroup page = post.findViewById(R.id.scroll_view);
        // The child's height minus the scroll view's height is the largest scroll offset, so this
        // scrolls to the very bottom. Reaching the bottom loads the next page.
        page.scrollTo(0, page.getChildAt(0).getMeasuredHeight() - page.getMeasuredHeight());
        assertTrue(AppHost.waitFor(() -> AppHost.shows(post, "第1条评论"), 10000));
    }

    @Test
    public void aPostDeletedMeanwhileShowsThatItIsGone() throws Exception {
        Activity main = AppHost.startApp();
        RecyclerView feed = (RecyclerView) HomeFeedTest.feed(main);
        assertTrue(AppHost.waitFor(() -> feed.getAdapter().getItemCount() > 1, 10000));
        // The post is removed after the feed has loaded, so its row is still there to click while
        // the server no longer has it.
        server.server().state().posts.remove(server.server().state().post(4));
        scrollTo(feed, "第一次看到极光，太美了。").performClick();
        Activity post = AppHost.startNext(main);
        assertTrue(AppHost.waitFor(() -> AppHost.shows(post, "帖子已被删除"), 10000));
    }

    /** Logs the user in and opens the post with that text from the home feed. */
    static Activity openPost(String user, String text) throws Exception {
        Activity main = AppHost.startApp();
        LoginTest.logIn(main, user, "abc123");
        RecyclerView feed = (RecyclerView) HomeFeedTest.feed(main);
        assertTrue(AppHost.waitFor(() -> feed.getAdapter().getItemCount() > 1, 10000));
        scrollTo(feed, text).performClick();
        // Lets the click's activity start run before startNext looks for it.
        AppHost.idleFor(100);
        Activity post = AppHost.startNext(main);
        assertEquals(PostDetailActivity.class, post.getClass());
        return post;
    }

    /** The shown row of the list that holds the text, or null. */
    static View row(RecyclerView list, String text) {
        // Only the list's current child views are checked, so a row scrolled out of view gives
        // null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Scrolls the list until the row that holds the text shows, and returns that row. */
    static View scrollTo(RecyclerView list, String text) {
        // Moves one adapter position at a time until the row appears. The loop is bounded by the
        // item count, so it can still end with null.
        for (int i = 0; row(list, text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHost.idleFor(50);
        }
        return row(list, text);
    }

    /** Taps the middle of the view, as a finger does: down and up through its window. */
    static void tap(View view) {
        // With immediate set to true, the parents scroll the view fully on screen before its
        // window position is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        AppHost.idleFor(100);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The touch point is the view's centre in window coordinates. For example, a
        // 200-pixel-wide view at x = 40 is touched at x = 140.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events go to the root view so the window routes them as a finger would. The up
        // event comes 50 ms after the down event.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.idleFor(100);
    }

    /** Clicks the view and runs what the click posts. */
    static void press(View view) {
        view.performClick();
        AppHost.idleFor(100);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of the app's last toast, or null. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // The text comes from tv_msg in the toast's own view, so this relies on the app's toast
        // layout.
        return toast == null ? null : text(toast.getView().findViewById(R.id.tv_msg));
    }

    /** The dialog shown last over the activity. */
    /** Taps the tip button until the tip amounts have come in and its dialog opens. */
    private static DialogFragment tipDialog(Activity post) throws Exception {
        // The condition clicks the tip button on every poll, so a click made before the amounts
        // have loaded is repeated.
        assertTrue(AppHost.waitFor(() -> {
            AppHost.click(post, R.id.ll_send_integral);
            return dialog(post) != null;
        }, 10000));
        return dialog(post);
    }

    /**
     * Walks the fragments in the manager's order and keeps the last DialogFragment. Returns null
     * when none is present.
     */
    static DialogFragment dialog(Activity activity) {
        DialogFragment shown = null;
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                shown = (DialogFragment) fragment;
            }
        }
        return shown;
    }

    /** A reply by user under comment parent, answering comment replyTo. */
    void reply(int id, int parent, int replyTo, int user, String content) {
        State.Comment reply = new State.Comment();
        reply.id = id;
        // The reply takes its post from the parent comment, so that parent must already be in the
        // state.
        reply.post = comment(parent).post;
        reply.parent = parent;
        reply.replyTo = replyTo;
        reply.user = user;
        reply.content = content;
        // The minute comes from the id's last digit: id 50 gives 09:00 and id 51 gives 09:01.
        reply.time = "2026-07-29 09:0" + (id % 10) + ":00";
        server.server().state().comments.add(reply);
    }

    /**
     * Linear search of the server's comments by id. Returns null when no comment has that id.
     */
    State.Comment comment(int id) {
        for (State.Comment comment : server.server().state().comments) {
            if (comment.id == id) {
                return comment;
            }
        }
        return null;
    }
}
