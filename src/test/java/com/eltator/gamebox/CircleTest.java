/*
 * Robolectric tests for the circle tab and a circle's page, run through the whole app against the
 * stub server that each test's rule provides. Tests may edit the stub state before or during a
 * run. Each test starts the app with AppHost, may log in, opens a circle with openCircle, and then
 * polls for shown text, because answers arrive asynchronously. The static helpers at the end are
 * reused by other test classes, so their contracts matter beyond this file. find walks the view
 * tree, row climbs from a match to its list row, and clickItem and page build on those two.
 */
package com.eltator.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.ui.post.SendPostActivity;
import com.eltator.gamebox.ui.socialircle.CircleClassifyActivity;
import com.eltator.gamebox.ui.socialircle.CommunityDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.State;

/** The circle tab and a circle's page. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void circleTabShowsTheJoinedAndAllCirclesAndMoreOpensTheCategories() throws Exception {
        Activity main = AppHost.startApp();
        LoginTest.logIn(main, "lilei", "abc123");
        // tv_2 is the same tab button that openCircle uses to reach the circle lists.
        AppHost.click(main, R.id.tv_2);
        // Waiting for both the joined count and a circle name means the joined list and the all
        // list have both loaded before the first row is used.
        assertTrue(AppHost.waitFor(() -> AppHost.shows(main, "( 2 )") && AppHost.shows(main, "荒岛求生"), 10000));
        RecyclerView all = main.findViewById(R.id.rv_community_all);
        // The more link sits on the first row of the all list, and the next activity started must
        // be the category screen.
        all.getChildAt(0).findViewById(R.id.tv_more).performClick();
        assertEquals(CircleClassifyActivity.class, AppHost.startNext(main).getClass());
    }

    @Test
    public void circlePageShowsItsTabsAndARefreshShowsTheTabsItHasNow() throws Exception {
        // A customer-service post (service = true) in club 1 is added before the app starts, so
        // the service tab has something to list on its first load.
        State.Post feedback = new State.Post();
        feedback.id = 50;
        feedback.user = 3;
        feedback.club = 1;
        feedback.service = true;
        feedback.content = "登录时闪退";
        feedback.time = "2026-08-01 09:00:00";
        server.server().state().posts.add(feedback);
        Activity circle = openCircle(AppHost.startApp(), "峡谷争霸");
        // Waiting for the circle's description and one of its posts makes sure the header and the
        // all page have loaded before the tabs are read.
        assertTrue(AppHost.waitFor(() -> AppHost.shows(circle, "五排开黑，一起上分") && AppHost.shows(circle, "今晚开黑，有人一起吗？"), 10000));
        // The tab order is checked exactly, and the news tab is present while headline 1 exists,
        // as the refresh step below shows.
        assertEquals(Arrays.asList("全部", "精品", "关注", "资讯", "客服", "礼品"), tabs(circle));
        View best = page(circle, "精品");
        assertTrue(AppHost.waitFor(() -> AppHost.texts(best).contains("新赛季上分心得"), 10000));
        // The featured tab lists the featured post but not the plain post that the all tab shows.
        assertFalse(AppHost.texts(best).contains("今晚开黑，有人一起吗？"));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(page(circle, "关注")).contains("暂时没有内容"), 10000));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(page(circle, "资讯")).contains("峡谷争霸新赛季今日开启"), 10000));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(page(circle, "客服")).contains("登录时闪退"), 10000));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(page(circle, "礼品")).contains("峡谷争霸新手礼包"), 10000));

        // Removing headline 1 leaves this circle without news, so after a refresh its news tab
        // must be gone.
        server.server().state().headlines.removeIf(headline -> headline.id == 1);
        AppHost.click(circle, R.id.iv_refresh);
        // The count is polled first because the tab strip is rebuilt asynchronously; comparing the
        // list at once could still read the old six tabs.
        assertTrue(AppHost.waitFor(() -> tabs(circle).size() == 5, 10000));
        assertEquals(Arrays.asList("全部", "精品", "关注", "客服", "礼品"), tabs(circle));
    }

    @Test
    public void joinAndLeaveACircleOnItsPage() throws Exception {
        Activity main = AppHost.startApp();
        LoginTest.logIn(main, "lilei", "abc123");
        Activity circle = openCircle(main, "荒岛求生");
        TextView join = circle.findViewById(R.id.btnAttention);
        assertTrue(AppHost.waitFor(() -> AppHost.shows(circle, "跳伞、搜物资、吃鸡"), 10000));
        assertEquals("加入", join.getText().toString());
        // clubs is the account's live list in the stub state, so the polls below see each change
        // the server makes; 2 is the id this circle is expected to have.
        List<Integer> clubs = server.server().state().account("lilei").clubs;
        join.performClick();
        // A join counts only when the toast and the server-side membership agree.
        assertTrue(AppHost.waitFor(() -> "已加入".equals(toast()) && clubs.contains(2), 10000));
        assertEquals("已加入", join.getText().toString());
        join.performClick();
        assertTrue(AppHost.waitFor(() -> "已退出".equals(toast()) && !clubs.contains(2), 10000));
        assertTrue(AppHost.waitFor(() -> "加入".equals(join.getText().toString()), 10000));
    }

    @Test
    public void joiningAsksForLoginFirst() throws Exception {
        // No login is done here, so the join button must send the user to the login screen.
        Activity circle = openCircle(AppHost.startApp(), "荒岛求生");
        assertTrue(AppHost.waitFor(() -> AppHost.shows(circle, "加入"), 10000));
        AppHost.click(circle, R.id.btnAttention);
        assertEquals(LoginActivity.class, AppHost.startNext(circle).getClass());
    }

    @Test
    public void sharingACircleEndsInTheShareServicesNotAvailable() throws Exception {
        Activity circle = openCircle(AppHost.startApp(), "峡谷争霸");
        assertTrue(AppHost.waitFor(() -> AppHost.shows(circle, "五排开黑，一起上分"), 10000));
        AppHost.click(circle, R.id.title_right_share);
        // The share dialog is looked up by its fragment tag once the click has shown it.
        DialogFragment share = (DialogFragment) ((FragmentActivity) circle).getSupportFragmentManager()
                .findFragmentByTag("shareCollectDialog");
        share.getDialog().findViewById(R.id.shareCollect_wechat).performClick();
        // One idle lets the click's work and the dialog's dismissal run.
        AppHost.idleFor(0);
        assertFalse(share.isAdded());
        boolean notAvailable = false;
        // The |= keeps the flag true once any ShareSDK log line reports the wechat share as not
        // available.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareSDK")) {
            notAvailable |= item.msg.contains("Wechat share") && item.msg.contains("is not available");
        }
        assertTrue(notAvailable);
    }

    @Test
    public void theWriteButtonOpensTheEditorWithTheCircleChosen() throws Exception {
        Activity main = AppHost.startApp();
        LoginTest.logIn(main, "lilei", "abc123");
        Activity circle = openCircle(main, "星海旅人");
        assertTrue(AppHost.waitFor(() -> AppHost.shows(circle, "开放世界的旅行日记"), 10000));
        AppHost.click(circle, R.id.fab);
        Activity editor = AppHost.startNext(circle);
        assertTrue(editor instanceof SendPostActivity);
        // The editor opens with the circle's name already set as a hashtag, so the new post needs
        // no circle chosen by hand.
        assertTrue(AppHost.waitFor(() -> AppHost.shows(editor, "#星海旅人"), 5000));
        ((EditText) editor.findViewById(R.id.edt_title)).setText("星海旅行日记");
        ((EditText) editor.findViewById(R.id.edt_content)).setText("今天去了星海的尽头看日出。");
        AppHost.click(editor, R.id.tvRightTitle);
        // Publishing ends by finishing the editor, and only after that is the server state read.
        assertTrue(AppHost.waitFor(editor::isFinishing, 10000));
        List<State.Post> posts = server.server().state().posts;
        // The new post is the last one appended to the state's posts, and club 3 is the id
        // expected for this circle.
        assertEquals("星海旅行日记", posts.get(posts.size() - 1).title);
        assertEquals(3, posts.get(posts.size() - 1).club);
    }

    /** The text of the last toast, or null. */
    static String toast() {
        // The result is null when no toast has been shown in this test.
        Toast toast = ShadowToast.getLatestToast();
        // The toast uses a custom view, so its text is read from tv_msg.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_msg)).getText().toString();
    }

    /** Opens the circle of that name from the circle tab. */
    static Activity openCircle(Activity main, String name) throws Exception {
        AppHost.click(main, R.id.tv_2);
        assertTrue(AppHost.waitFor(() -> AppHost.shows(main, name), 10000));
        // The name must appear in the all list, or row returns null and the click throws a
        // NullPointerException.
        clickItem(main.findViewById(R.id.rv_community_all), name);
        Activity circle = AppHost.startNext(main);
        assertTrue(circle instanceof CommunityDetailsActivity);
        return circle;
    }

    /** Selects the circle's tab of that title and returns its page. */
    static View page(Activity circle, String title) {
        // The tab is matched by its exact, visible title in the indicator, and the idle lets the
        // pager switch before the current item is read.
        find(circle.findViewById(R.id.magic_indicator), title).performClick();
        AppHost.idleFor(0);
        ViewPager pager = circle.findViewById(R.id.vpCircleetails);
        // The page comes from the adapter's item at the pager's current position, which is the tab
        // just selected.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    static List<String> tabs(Activity circle) {
        // These are the tab titles in the order AppHost.texts collects them from the indicator.
        return AppHost.texts(circle.findViewById(R.id.magic_indicator));
    }

    /** Taps the list row that shows the text. */
    static void clickItem(View list, String text) {
        row(list, text).performClick();
        // The idle runs the click's queued work, such as starting the next activity.
        AppHost.idleFor(0);
    }

    /** The list row under root that shows the text, or null. */
    static View row(View root, String text) {
        View view = find(root, text);
        // The loop climbs parent by parent until the parent is a RecyclerView, so the result is
        // the whole row and not the text inside it. It ends at null if it reaches the top of the
        // hierarchy first.
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** The shown text view under root with that text. */
    static TextView find(View root, String text) {
        // Hidden subtrees (INVISIBLE or GONE) are skipped whole, so text inside a collapsed view
        // never matches.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only a match of the whole text counts.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // The search is depth-first in child order, so the first match in layout order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
