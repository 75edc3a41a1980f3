package com.eltator.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eltator.gamebox.ui.socialircle.GroupRankActivity;
import com.eltator.gamebox.ui.socialircle.RankNoticeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The circle categories and a circle's member rankings. */
@RunWith(RobolectricTestRunner.class)
public class CircleListsTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void categoriesListTheirCirclesAndJoinFromTheList() throws Exception {
        Activity main = AppHost.startApp();
        LoginTest.logIn(main, "lilei", "abc123");
        AppHost.click(main, R.id.tv_2);
        assertTrue(AppHost.waitFor(() -> AppHost.shows(main, "荒岛求生"), 10000));
        RecyclerView all = main.findViewById(R.id.rv_community_all);
        all.getChildAt(0).findViewById(R.id.tv_more).performClick();
        Activity categories = AppHost.startNext(main);
        assertEquals(Arrays.asList("示例", "公会", "贵宾", "生活"), AppHost.texts(categories.findViewById(R.id.magicIndicator)));
        assertTrue(AppHost.waitFor(() -> AppHost.shows(categories, "星海旅人"), 10000));
        assertEquals("已加入", join(categories, "峡谷争霸").getText().toString());

        CircleTest.find(categories.findViewById(R.id.magicIndicator), "公会").performClick();
        assertEquals(1, ((ViewPager) categories.findViewById(R.id.viewPager_classify)).getCurrentItem());
        assertTrue(AppHost.waitFor(() -> AppHost.shows(categories, "荒岛求生"), 10000));
        TextView join = join(categories, "荒岛求生");
        assertEquals("加入", join.getText().toString());
        join.performClick();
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
        assertTrue(AppHost.shows(rank, "活跃度 16"));
        assertTrue(AppHost.waitFor(() -> AppHost.shows(rank, "我"), 5000));
        // Influence: 李雷's post has more views, likes and comments.
        CircleTest.find(rank.findViewById(R.id.magic_indicator), "个人影响力").performClick();
        assertTrue(AppHost.waitFor(() -> names(rank, 1).equals(Arrays.asList("李雷", "韩梅梅")), 10000));

        AppHost.click(rank, R.id.ivRightTitle);
        Activity rules = AppHost.startNext(rank);
        assertTrue(rules instanceof RankNoticeActivity);
        assertTrue(AppHost.shows(rules, "圈子榜单"));
    }

    /** The join button of the category row that shows the circle. */
    private static TextView join(Activity categories, String name) {
        return CircleTest.row(categories.findViewById(R.id.viewPager_classify), name).findViewById(R.id.tv_join);
    }

    /** The member names on the ranking page at that index, in order. */
    private static List<String> names(Activity rank, int index) {
        ViewPager pager = rank.findViewById(R.id.vpCircleetails);
        List<String> names = new ArrayList<>();
        View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
        RecyclerView list = page == null ? null : page.findViewById(R.id.recyclerView);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvName);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }
}
