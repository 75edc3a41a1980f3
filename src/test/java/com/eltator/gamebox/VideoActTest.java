/*
 * Drives the video post page and its activity page under Robolectric against the server held by
 * StubServerRule. openVideo starts the app, logs in if asked, and taps the video's row in the home
 * feed. Each test then acts through the page's views and dialogs and checks both the screen and
 * the server state. The dialog, tap, scroll and toast helpers come from PostDetailTest. The checks
 * read the logged-in account as user 3 and the video's author as user 1.
 */
package com.eltator.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.eltator.gamebox.ui.act.ActDetailActivity;
import com.eltator.gamebox.ui.act.VideoDetailActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;

/** A video post's page (player, like, follow, comment, tip) and the activity that gathers videos. */
@RunWith(RobolectricTestRunner.class)
public class VideoActTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void aVideoPlaysAndTakesALikeAFollowACommentAndATip() throws Exception {
        Activity video = openVideo(true);
        assertTrue(AppHost.waitFor(() -> AppHost.shows(video, "精彩操作集锦"), 10000));
        // The player's shared manager has to report playing once the title shows.
        assertTrue(GSYVideoManager.instance().isPlaying());
        State state = server.server().state();

        AppHost.click(video, R.id.ll_like);
        // After the like, the page must show the text "2" and the server's post 5 must list user 3
        // in likedBy.
        assertTrue(AppHost.waitFor(() -> state.post(5).likedBy.contains(3) && AppHost.shows(video, "2"), 10000));
        AppHost.click(video, R.id.iv_follow);
        assertTrue(AppHost.waitFor(() -> state.user(3).follows.contains(1), 10000));

        // Two clicks, ll_comment and then tv_comment, open the input dialog whose edit text and
        // commit button are read from PostDetailTest.dialog.
        AppHost.click(video, R.id.ll_comment);
        AppHost.click(video, R.id.tv_comment);
        View input = PostDetailTest.dialog(video).getView();
        ((EditText) input.findViewById(R.id.edt_comment)).setText("这波操作太秀了");
        PostDetailTest.press(input.findViewById(R.id.tv_commit));
        assertTrue(AppHost.waitFor(() -> AppHost.shows(video, "这波操作太秀了") && AppHost.shows(video, "1条评论"), 10000));
        // The newest comment is the last element of the server's list, and it has to belong to
        // post 5.
        assertEquals(5, state.comments.get(state.comments.size() - 1).post);

        // The tip is confirmed with whatever the dialog offers by default. Afterwards the tipper,
        // user 3, must hold 40 points and the author, user 1, 325.
        AppHost.click(video, R.id.ll_reward);
        PostDetailTest.press(PostDetailTest.dialog(video).getView().findViewById(R.id.tv_confirm));
        assertTrue(AppHost.waitFor(() -> "打赏成功".equals(PostDetailTest.toast()), 10000));
        assertEquals(40, state.user(3).scores);
        assertEquals(325, state.user(1).scores);
    }

    @Test
    public void theVideosActivityListsItsVideosAndOpensThem() throws Exception {
        Activity video = openVideo(false);
        assertTrue(AppHost.waitFor(() -> AppHost.shows(video, "极限操作挑战赛"), 10000));
        AppHost.click(video, R.id.tv_act_name);
        Activity act = AppHost.startNext(video);
        assertEquals(ActDetailActivity.class, act.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.shows(act, "上传你最秀的一波操作，票数最高的前三名得积分。"), 10000));
        RecyclerView videos = act.findViewById(R.id.recycler_view);
        // The activity's list has to settle at exactly one row before it is tapped.
        assertTrue(AppHost.waitFor(() -> videos.getChildCount() == 1, 10000));
        PostDetailTest.tap(videos.getChildAt(0));
        Activity again = AppHost.startNext(act);
        assertEquals(VideoDetailActivity.class, again.getClass());
        // The row reopens the same post, passing id 5 as the "id" extra.
        assertEquals(5, again.getIntent().getIntExtra("id", 0));
    }

    @Test
    public void aReplyToAVideosCommentShowsInItsList() throws Exception {
        // Seeds comment 60 on post 5 by user 2 before the page opens, so it arrives with the first
        // comment load.
        State.Comment comment = new State.Comment();
        comment.id = 60;
        comment.post = 5;
        comment.user = 2;
        comment.content = "好看";
        comment.time = "2026-07-31 13:00:00";
        server.server().state().comments.add(comment);
        Activity video = openVideo(true);
        AppHost.click(video, R.id.ll_comment);
        RecyclerView comments = video.findViewById(R.id.recycler_view);
        assertTrue(AppHost.waitFor(() -> PostDetailTest.row(comments, "好看") != null, 10000));
        // Clicking the row's llComment opens the reply dialog; idleFor(100) lets it appear before
        // its view is read.
        PostDetailTest.row(comments, "好看").findViewById(R.id.llComment).performClick();
        AppHost.idleFor(100);
        View input = PostDetailTest.dialog(video).getView();
        ((EditText) input.findViewById(R.id.edt_comment)).setText("谢谢");
        PostDetailTest.press(input.findViewById(R.id.tv_commit));
        // A reply row joins the new text, "//@", the replied user's name, " :" and the original
        // text, which gives the string checked here.
        assertTrue(AppHost.waitFor(() -> PostDetailTest.row(comments, "谢谢//@韩梅梅 :好看") != null, 10000));
        // The reply is stored as the newest comment, with the replied comment's id 60 as its
        // parent.
        assertEquals(60, server.server().state().comments.get(server.server().state().comments.size() - 1).parent);
    }

    /** Opens the video post from the home feed, logged in as xiaoming or not. */
    private static Activity openVideo(boolean logIn) throws Exception {
        Activity main = AppHost.startApp();
        if (logIn) {
            LoginTest.logIn(main, "xiaoming", "abc123");
        }
        RecyclerView feed = (RecyclerView) HomeFeedTest.feed(main);
        // The feed loads asynchronously; it has to hold more than one item before scrollTo
        // searches it.
        assertTrue(AppHost.waitFor(() -> feed.getAdapter().getItemCount() > 1, 10000));
        // scrollTo scrolls the feed until a row with this title is shown and returns that row's
        // view to click.
        PostDetailTest.scrollTo(feed, "精彩操作集锦").performClick();
        Activity video = AppHost.startNext(main);
        assertEquals(VideoDetailActivity.class, video.getClass());
        return video;
    }
}
