/*
 * Exercises news items against the server run by the rule: one opened from the third page of the
 * home banner, one from a column's page, one from the news list. Columns and headlines are added
 * to the server state, and one test adds a comment. Each test follows the app from screen to
 * screen and checks the WebView's loaded URL, the list rows and the server's records. The comment
 * steps reuse the post detail tests' helpers for the input dialog, the send button, toasts, row
 * lookup and tapping. An unknown column or category id shows the load failure text.
 */
package com.eltator.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.eltator.commonlib.db.entity.GameCategoryBean;
import com.eltator.gamebox.ui.game.GameColumnActivity;
import com.eltator.gamebox.ui.game.GameColumnListActivity;
import com.eltator.gamebox.ui.game.InfoCommentActivity;
import com.eltator.gamebox.ui.game.InfoDetailActivity;
import com.eltator.gamebox.ui.game.InfoListActivity;
import com.eltator.gamebox.ui.game.adapter.InfoListAdapter;
import com.eltator.gamebox.ui.post.CommentReplyDetailActivityV2;
import com.eltator.gamebox.widget.CustomBanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

/** A news item from the home banner: its page, a comment on it, and all its comments; a column's news. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * The rule supplies the server whose state each test seeds and checks.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void aNewsItemTakesACommentThatItsCommentListShowsAndLikes() throws Exception {
        Activity news = openNews();
        WebView page = news.findViewById(R.id.web_view);
        // The item's page is loaded from the server at /news/ plus the item's id, here 1.
        assertEquals(server.server().baseUrl() + "/news/1", shadowOf(page).getLastLoadedUrl());

        AppHost.click(news, R.id.tv_comment);
        // The comment input is a dialog fragment found through the post detail tests' helper.
        View input = PostDetailTest.dialog(news).getView();
        ((EditText) input.findViewById(R.id.edt_comment)).setText("终于等到新赛季");
        PostDetailTest.press(input.findViewById(R.id.tv_commit));
        assertTrue(AppHost.waitFor(() -> "评论成功".equals(PostDetailTest.toast()), 10000));
        // The new comment is the last one in the server's list, and it belongs to news item 1.
        State.Comment comment = server.server().state().comments.get(server.server().state().comments.size() - 1);
        assertEquals(1, comment.news);

        AppHost.click(news, R.id.tv_all_comment);
        Activity all = AppHost.startNext(news);
        assertEquals(InfoCommentActivity.class, all.getClass());
        RecyclerView list = all.findViewById(R.id.all_recycler_view);
        // The row helper returns null while no row shows the text, so the wait polls until the
        // comment loads.
        assertTrue(AppHost.waitFor(() -> PostDetailTest.row(list, "终于等到新赛季") != null, 10000));
        PostDetailTest.tap(PostDetailTest.row(list, "终于等到新赛季").findViewById(R.id.ll_like));
        // likedBy is read from the comment record in the server state, so the wait sees the like
        // once the request is handled.
        assertTrue(AppHost.waitFor(() -> comment.likedBy.contains(1), 10000));
    }

    @Test
    public void aColumnsPageListsItsNewsOfEachKindUnderItsPictures() throws Exception {
        addColumnWithNews();
        // The column list (游戏专栏) is registered but nothing opens it: opened as its code is.
        Activity columns = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), GameColumnListActivity.class));
        RecyclerView grid = columns.findViewById(R.id.recycler_view);
        // The column grid shows the new column's title once it loads.
        assertTrue(AppHost.waitFor(() -> PostDetailTest.row(grid, "赛事") != null, 10000));
        PostDetailTest.tap(PostDetailTest.row(grid, "赛事"));
        Activity page = AppHost.startNext(columns);
        assertEquals(GameColumnActivity.class, page.getClass());
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertTrue(AppHost.waitFor(() -> PostDetailTest.row(list, "秋季联赛报名开始") != null, 10000));
        // The notice row also shows the text of post 4, the post its jump value names.
        assertTrue(AppHost.texts(PostDetailTest.row(list, "秋季联赛报名开始")).contains("第一次看到极光，太美了。"));
        // Only the new column's picture is in the page's banner, so it has one page.
        assertEquals(1, ((CustomBanner) page.findViewById(R.id.banner)).getViewPager().getAdapter().getCount());

        AppHost.click(page, R.id.tv_policy);
        // Switching kind lists the guide and drops the notice, which is of another kind.
        assertTrue(AppHost.waitFor(() -> PostDetailTest.row(list, "新英雄出装思路") != null, 10000));
        assertNull(PostDetailTest.row(list, "秋季联赛报名开始"));
        PostDetailTest.tap(PostDetailTest.row(list, "新英雄出装思路"));
        Activity news = AppHost.startNext(page);
        assertEquals(InfoDetailActivity.class, news.getClass());
        // Tapping the guide opens its item, loaded at /news/6 after the headline's id.
        assertEquals(server.server().baseUrl() + "/news/6", shadowOf((WebView) news.findViewById(R.id.web_view)).getLastLoadedUrl());

        Activity unknown = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), GameColumnActivity.class)
                .putExtra("data", new GameCategoryBean(99L, "没有的栏目", null)));
        assertTrue(AppHost.waitFor(() -> AppHost.shows(unknown, "加载失败，点击重试"), 10000));
    }

    @Test
    public void theNewsListShowsAColumnsNewsUnderTheTabOfItsKind() throws Exception {
        addColumnWithNews();
        // Registered, and opened by nothing: opened with the extra its code reads.
        Activity news = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), InfoListActivity.class)
                .putExtra("categoryId", 5));
        ViewPager pager = news.findViewById(R.id.view_pager);
        // The notice (type 1) is expected under the first tab and the guide (type 3) under the
        // third; the second and fourth tabs have nothing and show 暂无数据.
        String[] shown = {"秋季联赛报名开始", "暂无数据", "新英雄出装思路", "暂无数据"};
        for (int i = 0; i < shown.length; i++) {
            // The tab is found by its title in the indicator, taken from the adapter's list of
            // names.
            CircleTest.find(news.findViewById(R.id.magic_indicator), InfoListAdapter.NAMES[i]).performClick();
            // A copy of the loop index, since the lambda can capture only an effectively final
            // local.
            int tab = i;
            assertTrue(AppHost.waitFor(() -> tabShows(pager, tab, shown[tab]), 10000));
        }
        // The guide does not leak into the first tab.
        assertFalse(tabShows(pager, 0, "新英雄出装思路"));

        Activity unknown = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), InfoListActivity.class)
                .putExtra("categoryId", 99));
        assertTrue(AppHost.waitFor(() -> AppHost.shows(unknown, "加载失败，点击重试"), 10000));
    }

    /** A new column 赛事 (id 5) with a notice that tells of post 4 and a guide that tells of post 2. */
    private void addColumnWithNews() {
        State state = server.server().state();
        State.Column column = new State.Column();
        // Id 5 matches the column every headline below is put in.
        column.id = 5;
        column.title = "赛事";
        column.img = "column1.png";
        state.columns.add(column);
        // The notice's jump value names post 4 and the guide's names post 2.
        state.headlines.add(headline(5, "秋季联赛报名开始", "4", 1));
        state.headlines.add(headline(6, "新英雄出装思路", "2", 3));
    }

    private static State.Headline headline(int id, String title, String post, int type) {
        State.Headline headline = new State.Headline();
        headline.id = id;
        headline.title = title;
        // The jump value holds the post id as a string.
        headline.jumpValue = post;
        headline.column = 5;
        headline.type = type;
        return headline;
    }

    /** Whether the pager's page at that index shows the text. */
    private static boolean tabShows(ViewPager pager, int index, String text) {
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        // False while the page has no view yet, so a wait on it keeps polling.
        return page != null && AppHost.texts(page).contains(text);
    }

    @Test
    public void aReplyToANewsCommentShowsInItsThreadWhichTakesAFurtherReply() throws Exception {
        // Comment 60 on news item 1, written by user 3, gives the item a comment to reply to.
        State.Comment comment = new State.Comment();
        comment.id = 60;
        comment.news = 1;
        comment.user = 3;
        comment.content = "新英雄很强";
        comment.time = "2026-08-01 10:00:00";
        server.server().state().comments.add(comment);
        // Pointing the first headline at post 4 makes the thread show post 4's text, and its title
        // opens post 4.
        server.server().state().headlines.get(0).jumpValue = "4";
        Activity news = openNews();
        AppHost.click(news, R.id.tv_all_comment);
        Activity all = AppHost.startNext(news);
        RecyclerView list = all.findViewById(R.id.all_recycler_view);
        assertTrue(AppHost.waitFor(() -> PostDetailTest.row(list, "新英雄很强") != null, 10000));
        // Tapping the reply count opens the reply input.
        PostDetailTest.tap(PostDetailTest.row(list, "新英雄很强").findViewById(R.id.tv_reply_num));
        View input = PostDetailTest.dialog(all).getView();
        ((EditText) input.findViewById(R.id.edt_comment)).setText("确实很强");
        PostDetailTest.press(input.findViewById(R.id.tv_commit));
        // Sending the reply makes the list start the thread screen; peek leaves the request for
        // startNext to take.
        assertTrue(AppHost.waitFor(() -> shadowOf(all).peekNextStartedActivity() != null, 10000));
        Activity thread = AppHost.startNext(all);
        assertEquals(CommentReplyDetailActivityV2.class, thread.getClass());
        // A reply shows as the author's name, a colon, the text and a trailing space.
        assertTrue(AppHost.waitFor(() -> AppHost.shows(thread, "李雷: 确实很强 "), 10000));

        AppHost.click(thread, R.id.tv_comment);
        input = PostDetailTest.dialog(thread).getView();
        ((EditText) input.findViewById(R.id.edt_comment)).setText("同意");
        PostDetailTest.press(input.findViewById(R.id.tv_commit));
        assertTrue(AppHost.waitFor(() -> AppHost.shows(thread, "李雷: 同意 "), 10000));
        // The further reply is stored with comment 60 as its parent.
        assertEquals(60, server.server().state().comments.get(server.server().state().comments.size() - 1).parent);

        assertTrue(AppHost.shows(thread, "第一次看到极光，太美了。"));
        AppHost.click(thread, R.id.loPostTitle);
        // The post title opens a screen with id 4, the post the headline names.
        assertEquals(4, shadowOf(thread).getNextStartedActivity().getIntExtra("id", 0));
    }

    /** Logs lilei in and opens the news item behind the home banner's third page. */
    static Activity openNews() throws Exception {
        Activity main = AppHost.startApp();
        LoginTest.logIn(main, "lilei", "abc123");
        CustomBanner banner = HomeFeedTest.recommend(main).getView().findViewById(R.id.banner);
        ViewPager pages = banner.getViewPager();
        // Waits for the banner's three pages to load.
        assertTrue(AppHost.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3, 10000));
        // Jumps straight to the third page without smooth scrolling; the looper then runs so the
        // pager lays it out.
        pages.setCurrentItem(2, false);
        AppHost.idleFor(100);
        shown(pages).performClick();
        // The banner click starts the news item from the main screen.
        Activity news = AppHost.startNext(main);
        assertEquals(InfoDetailActivity.class, news.getClass());
        return news;
    }

    /** The page the pager shows now. */
    static View shown(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages sit side by side, so the shown one starts where the pager has scrolled: with
            // 1080 px pages, page 2 has left 2160, matching scrollX 2160.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }
}
