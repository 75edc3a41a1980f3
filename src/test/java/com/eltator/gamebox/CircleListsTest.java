/*
 * Covers the circle lists reached from the circles tab: the category screen with its tabs and join
 * buttons, the circles a user has joined, the circles another user has joined, and a circle's
 * member tab and two ranking pages. Most tests log in through the app and wait for server replies.
 * Screens that no other screen opens are started directly, with the intent extras their code
 * reads. When a test needs extra circles, posts or users, the server state is changed before the
 * app starts.
 */
package com.eltator.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eltator.gamebox.ui.MyBusinessCard.AttentionCircleActivity;
import com.eltator.gamebox.ui.socialircle.GroupRankActivity;
import com.eltator.gamebox.ui.socialircle.JoinCommunityActivity;
import com.eltator.gamebox.ui.socialircle.RankNoticeActivity;
import com.eltator.gamebox.ui.socialircle.SocietyCircleMemberActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.State;

/** The circle categories, the circles a user joined, and a circle's members and member rankings. */
@RunWith(RobolectricTestRunner.class)
public class CircleListsTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void categoriesListTheirCirclesAndJoinFromTheList() throws Exception {
        Activity main = AppHost.startApp();
        LoginTest.logIn(main, "lilei", "abc123");
        // Opens the circles tab; the first card's more link then leads to the categories screen.
        AppHost.click(main, R.id.tv_2);
        assertTrue(AppHost.waitFor(() -> AppHost.shows(main, "荒岛求生"), 10000));
        RecyclerView all = main.findViewById(R.id.rv_community_all);
        all.getChildAt(0).findViewById(R.id.tv_more).performClick();
        Activity categories = AppHost.startNext(main);
        // Checks the tab texts and their order.
        assertEquals(Arrays.asList("示例", "公会", "贵宾", "生活"), AppHost.texts(categories.findViewById(R.id.magicIndicator)));
        assertTrue(AppHost.waitFor(() -> AppHost.shows(categories, "星海旅人"), 10000));
        // The account has already joined this circle, so its button says so.
        assertEquals("已加入", join(categories, "峡谷争霸").getText().toString());

        CircleTest.find(categories.findViewById(R.id.magicIndicator), "公会").performClick();
        // Tapping the second tab moves the pager to page 1.
        assertEquals(1, ((ViewPager) categories.findViewById(R.id.viewPager_classify)).getCurrentItem());
        assertTrue(AppHost.waitFor(() -> AppHost.shows(categories, "荒岛求生"), 10000));
        TextView join = join(categories, "荒岛求生");
        assertEquals("加入", join.getText().toString());
        join.performClick();
        // Joining must add circle 2 to the account's clubs on the server and flip the button's
        // text.
        List<Integer> clubs = server.server().state().account("lilei").clubs;
        assertTrue(AppHost.waitFor(() -> clubs.contains(2) && "已加入".equals(join(categories, "荒岛求生").getText().toString()), 10000));
    }

    @Test
    public void rankingsOrderTheMembersAndShowMyPlaceAndTheRules() throws Exception {
        Activity main = AppHost.startApp();
        LoginTest.logIn(main, "hanmeimei", "abc123");
        Activity circle = CircleTest.openCircle(main, "峡谷争霸");
        assertTrue(AppHost.waitFor(() -> AppHost.shows(circle, "五排开黑，一起上分"), 10000));
        AppHost.click(circle, R.id.group);
        Activity rank = AppHost.startNext(circle);
        assertTrue(rank instanceof GroupRankActivity);
        // Activity: 韩梅梅 a post, a like and a comment (16), 李雷 a post and a like (11).
        assertTrue(AppHost.waitFor(() -> names(rank, 0).equals(Arrays.asList("韩梅梅", "李雷")), 10000));
        // The activity score shown for the top member.
        assertTrue(AppHost.shows(rank, "活跃度 16"));
        // Waits for the row that marks the logged-in user's own place.
        assertTrue(AppHost.waitFor(() -> AppHost.shows(rank, "我"), 5000));
        // Influence: 李雷's post has more views, likes and comments.
        CircleTest.find(rank.findViewById(R.id.magic_indicator), "个人影响力").performClick();
        // Page 1 is the influence ranking, which reverses the order.
        assertTrue(AppHost.waitFor(() -> names(rank, 1).equals(Arrays.asList("李雷", "韩梅梅")), 10000));

        // The title's right icon opens the rules screen.
        AppHost.click(rank, R.id.ivRightTitle);
        Activity rules = AppHost.startNext(rank);
        assertTrue(rules instanceof RankNoticeActivity);
        assertTrue(AppHost.shows(rules, "圈子榜单"));
    }

    @Test
    public void theJoinedCirclesListThoseOfTheUserAndOfAnotherUser() throws Exception {
        // Adds circle 4 with one post and makes the account a member, before the app starts so
        // that the first loads see them.
        State state = server.server().state();
        State.Club farm = new State.Club();
        farm.id = 4;
        farm.name = "像素农场";
        farm.icon = "club1.png";
        farm.subtitle = "种田、养鸡、盖房子";
        state.clubs.add(farm);
        state.account("xiaoming").clubs.add(4);
        State.Post post = new State.Post();
        post.id = 50;
        post.user = 3;
        post.club = 4;
        post.content = "第一季的南瓜熟了";
        // Dated today so that the post counts as an update of today in the joined list.
        post.time = LocalDate.now() + " 09:00:00";
        state.posts.add(post);
        Activity main = AppHost.startApp();
        LoginTest.logIn(main, "xiaoming", "abc123");
        AppHost.click(main, R.id.tv_2);
        // The tab shows the number of joined circles, here 2.
        assertTrue(AppHost.waitFor(() -> AppHost.shows(main, "( 2 )"), 10000));
        // The more link in the header opens the joined list.
        main.findViewById(R.id.head_view).findViewById(R.id.tv_more).performClick();
        Activity joined = AppHost.startNext(main);
        assertEquals(JoinCommunityActivity.class, joined.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.shows(joined, "像素农场") && AppHost.shows(joined, "荒岛求生"), 10000));
        assertTrue(AppHost.texts(CircleTest.row(joined.getWindow().getDecorView(), "像素农场")).contains("今日更新：1"));
        // A circle the account has not joined stays out.
        assertFalse(AppHost.shows(joined, "峡谷争霸"));

        // Another user's joined circles: registered, and opened by nothing, so opened with the extras its code reads.
        Activity hers = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), AttentionCircleActivity.class)
                .putExtra("userid", 2).putExtra("title", "韩梅梅"));
        // The title is built from the passed name.
        assertTrue(AppHost.shows(hers, "韩梅梅加入的社团"));
        assertTrue(AppHost.waitFor(() -> AppHost.shows(hers, "峡谷争霸") && AppHost.shows(hers, "荒岛求生")
                && AppHost.shows(hers, "星海旅人"), 10000));
        // The other user's list leaves out the circle that only the first account joined.
        assertFalse(AppHost.shows(hers, "像素农场"));
    }

    @Test
    public void theMemberTabListsTheModeratorApartFromTheMembers() throws Exception {
        // Adds a new member of circle 1, and the test waits for the name the server gives it.
        State.User newcomer = server.server().state().newUser("13800000009");
        newcomer.clubs.add(1);
        // Registered, and opened by nothing: opened with the extra its code reads.
        Activity members = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), SocietyCircleMemberActivity.class)
                .putExtra("community_id", 1));
        assertTrue(AppHost.waitFor(() -> AppHost.shows(members, "玩家0009"), 10000));
        // The header holds only the moderator label and name.
        assertEquals(Arrays.asList("圈主", "韩梅梅"), AppHost.texts(members.findViewById(R.id.loTopHeader)));
        RecyclerView list = members.findViewById(R.id.recyclerView);
        // A member appears in the list, and an account outside the circle does not.
        assertTrue(PostDetailTest.row(list, "李雷") != null);
        assertTrue(PostDetailTest.row(list, "小明") == null);

        // An unknown circle id must yield the failure row with its retry text.
        Activity unknown = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), SocietyCircleMemberActivity.class)
                .putExtra("community_id", 99));
        assertTrue(AppHost.waitFor(() -> AppHost.shows(unknown, "加载失败，点击重试"), 10000));
    }

    /** The join button of the category row that shows the circle. */
    private static TextView join(Activity categories, String name) {
        return CircleTest.row(categories.findViewById(R.id.viewPager_classify), name).findViewById(R.id.tv_join);
    }

    /** The member names on the ranking page at that index, in order. */
    private static List<String> names(Activity rank, int index) {
        ViewPager pager = rank.findViewById(R.id.vpCircleetails);
        List<String> names = new ArrayList<>();
        // Uses the fragment that the adapter gives for that index; a null view yields an empty
        // list, so a polling check tries again.
        View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
        RecyclerView list = page == null ? null : page.findViewById(R.id.recyclerView);
        // Only attached rows are read, in child order, and rows without a name view are skipped.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvName);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }
}
