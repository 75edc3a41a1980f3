/*
 * Tests of the home tab's recommend feed: sorting, pull-to-refresh, paging at the list's end,
 * banner and headline links, a feed stripped of headlines and banner, a video's activity label,
 * and a message link. The helpers at the end find the RecommendFragment among HomeFragmentV2's
 * child fragments, along with its list and adapter. Most tests change the stub state and drive
 * views with clicks, touches or scrolls. They then poll the adapter's data or the shown text until
 * the asynchronous load arrives.
 */
package com.eltator.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.ui.act.ActDetailActivity;
import com.eltator.gamebox.ui.game.HomeFragmentV2;
import com.eltator.gamebox.ui.game.RecommendFragment;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.ui.post.PostDetailActivity;
import com.eltator.gamebox.ui.socialircle.CommunityDetailsActivity;
import com.eltator.gamebox.widget.CustomBanner;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

/** The home tab's feed: its sort, refresh, paging, banner and headlines. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void theNewestSortPutsTheLatestPostFirst() throws Exception {
        Activity main = AppHost.startApp();
        View feed = feed(main);
        // The first page holds six posts from the stub state before any change.
        assertTrue(AppHost.waitFor(() -> adapter(feed).getData().size() == 6, 10000));
        // The follow sort needs a login first.
        AppHost.click(main, R.id.tvSort);
        PopupWindow sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) sorts.getContentView()).getChildAt(2).performClick();
        assertEquals(LoginActivity.class, AppHost.startNext(main).getClass());
        assertTrue(AppHost.shows(main, "综合排序"));
        AppHost.click(main, R.id.tvSort);
        sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) sorts.getContentView()).getChildAt(1).performClick();
        assertTrue(AppHost.waitFor(() -> adapter(feed).getData().size() == 6
                && ((CustomItemBean) adapter(feed).getItem(0)).getId() == 6, 10000));
        assertTrue(AppHost.shows(main, "最新推荐"));
    }

    @Test
    public void aPullReloadsAndTheEndLoadsTheNextPage() throws Exception {
        Activity main = AppHost.startApp();
        View feed = feed(main);
        assertTrue(AppHost.waitFor(() -> adapter(feed).getData().size() == 6, 10000));
        // Eight newer posts are added only after the first load, so only a reload can show them.
        for (int i = 0; i < 8; i++) {
            State.Post post = new State.Post();
            post.id = 100 + i;
            post.user = 2;
            post.club = 1;
            post.content = "新帖 " + i;
            post.time = "2026-08-01 10:0" + i + ":00";
            server.server().state().posts.add(post);
        }
        PtrFrameLayout pull = recommend(main).getView().findViewById(R.id.ptr_layout);
        // The header's scroll runs on the animation clock, which stands still while the looper idles.
        pull.setDurationToClose(0);
        pull.setDurationToCloseHeader(0);
        long now = SystemClock.uptimeMillis();
        // The finger goes down at y 100, moves in 20-pixel steps to 700 and lifts there. Each
        // event's time grows with y, so the gesture reads as a steady drag.
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 700; y += 20) {
            pull.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 800, MotionEvent.ACTION_UP, 100, 700, 0));
        // After the reload the first page is full at PAGE_SIZE items, and the remaining posts come
        // only with the next page.
        assertTrue(AppHost.waitFor(() -> adapter(feed).getData().size() == AppConfig.PAGE_SIZE, 10000));
        ((RecyclerView) feed).scrollToPosition(adapter(feed).getItemCount() - 1);
        assertTrue(AppHost.waitFor(() -> adapter(feed).getData().size() == 14, 10000));
    }

    @Test
    public void theBannerAndAHeadlineOpenTheirTargets() throws Exception {
        // The second headline is given id 9 before the app starts, and the post opened from
        // headline row 1 is checked by its text.
        server.server().state().headlines.get(1).id = 9;
        Activity main = AppHost.startApp();
        CustomBanner banner = recommend(main).getView().findViewById(R.id.banner);
        assertTrue(AppHost.waitFor(() -> banner.getViewPager().getChildCount() > 0, 10000));
        // The banner jumps to its first page without animation, so the page clicked is the one
        // shown.
        banner.getViewPager().setCurrentItem(0, false);
        AppHost.idleFor(100);
        NewsTest.shown(banner.getViewPager()).performClick();
        Activity club = AppHost.startNext(main);
        assertEquals(CommunityDetailsActivity.class, club.getClass());
        RecyclerView headlines = recommend(main).getView().findViewById(R.id.reTopPosts);
        // The first start's guide lies over the screen until a tap takes it away.
        PostDetailTest.tap(main.getWindow().getDecorView());
        PostDetailTest.tap(headlines.getChildAt(1));
        Activity post = AppHost.startNext(main);
        assertEquals(PostDetailActivity.class, post.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.shows(post, "第一次看到极光，太美了。"), 10000));
    }

    @Test
    public void withoutHeadlinesOrBannerTheFeedShowsEveryKindOfPost() throws Exception {
        server.server().state().headlines.clear();
        server.server().state().banners.clear();
        State.Post post = new State.Post();
        post.id = 100;
        post.user = 2;
        post.club = 1;
        post.time = "2026-08-01 10:00:00";
        post.images.add("post3a.png");
        // The new post carries an image and also the video of the first stubbed post that has one;
        // get throws if none has.
        post.video = server.server().state().posts.stream().filter(p -> p.video != null).findFirst().get().video;
        server.server().state().posts.add(post);
        Activity main = AppHost.startApp();
        RecyclerView feed = (RecyclerView) feed(main);
        // Seven posts are expected: the six stubbed ones plus this one.
        assertTrue(AppHost.waitFor(() -> adapter(feed).getData().size() == 7, 10000));
        assertTrue(feed.isShown());
        // Each position is scrolled to and given 50 ms so every row kind gets bound; the test
        // passes as long as nothing throws.
        for (int i = 0; i < adapter(feed).getItemCount(); i++) {
            feed.scrollToPosition(i);
            AppHost.idleFor(50);
        }
    }

    @Test
    public void aVideosActivityLabelOpensTheActivity() throws Exception {
        Activity main = AppHost.startApp();
        RecyclerView list = (RecyclerView) feed(main);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() > 1, 10000));
        // Scrolls until the row with that text is shown, then clicks its circle-name label, which
        // on this video leads to an activity.
        PostDetailTest.scrollTo(list, "精彩操作集锦").findViewById(R.id.tv_community_name).performClick();
        AppHost.idleFor(100);
        Activity act = AppHost.startNext(main);
        assertEquals(ActDetailActivity.class, act.getClass());
        // The activity screen must receive id 1 as its extra.
        assertEquals(1, act.getIntent().getIntExtra("id", 0));
    }

    @Test
    public void aMessageOpensThePostItTellsOf() throws Exception {
        Activity main = AppHost.startApp();
        LoginTest.logIn(main, "lilei", "abc123");
        AppHost.click(main, R.id.tv_3);
        // tv_3 opens the messages tab, and the wait is for a like notification to appear there.
        assertTrue(AppHost.waitFor(() -> AppHost.shows(main, "赞了你的帖子"), 10000));
        RecyclerView messages = main.findViewById(R.id.RecyclerView_message);
        PostDetailTest.row(messages, "赞了你的帖子").performClick();
        AppHost.idleFor(100);
        Activity post = AppHost.startNext(main);
        assertEquals(PostDetailActivity.class, post.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.shows(post, "打野节奏最重要，前期多帮线上。"), 10000));
    }

    static RecommendFragment recommend(Activity main) {
        // Searches the activity's fragments for HomeFragmentV2, then its child fragments for the
        // feed fragment, and fails the test if none is attached.
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeFragmentV2) {
                for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                    if (child instanceof RecommendFragment) {
                        return (RecommendFragment) child;
                    }
                }
            }
        }
        throw new AssertionError("no feed");
    }

    static View feed(Activity main) {
        return recommend(main).getView().findViewById(R.id.recycler_view);
    }

    static BaseQuickAdapter<?, ?> adapter(View feed) {
        // The cast requires the feed list to use a BaseQuickAdapter.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) feed).getAdapter();
    }
}
