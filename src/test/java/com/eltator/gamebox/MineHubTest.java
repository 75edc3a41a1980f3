/*
 * Covers the mine tab's secondary pages: medals, gift bags, the collection, the game centre and
 * customer service. Each page is opened from the logged-in mine tab through open, and the test
 * then drives its rows and dialogs. Rows are found by their text through row, and dialogs through
 * dialog with a string key. Results are checked against the stub server's state or, where a page
 * hands off to another screen or app, against the next started intent.
 */
package com.eltator.gamebox;

import static com.eltator.gamebox.MineAccountTest.toast;
import static com.eltator.gamebox.MineProfileTest.row;
import static com.eltator.gamebox.MineTabTest.dialog;
import static com.eltator.gamebox.MineTabTest.mine;
import static com.eltator.gamebox.MineTabTest.mineTab;
import static com.eltator.gamebox.MineTabTest.next;
import static com.eltator.gamebox.MineTabTest.text;
import static com.eltator.gamebox.MineTabTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltator.gamebox.bean.MedalListBean;
import com.eltator.gamebox.component.hybird.WebViewActivity;
import com.eltator.gamebox.ui.mine.medal.MedalDetailsActivity;
import com.eltator.gamebox.ui.mine.expand.GameCenterActivity;
import com.eltator.gamebox.ui.socialircle.CommunityDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

/** Medals, gift bags, the collection, the game hub and customer service. */
@RunWith(RobolectricTestRunner.class)
public class MineHubTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void aMedalIsWornThenTakenOff() throws Exception {
        Activity medals = open(R.id.tvMedal);
        State.User user = server.server().state().user(1);
        // Opens the details dialog of the medal whose id is 2 and taps wear.
        wearButton(medals, "活跃达人").performClick();
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) medals.findViewById(R.id.rcvSystemMessage)).getAdapter();
        // The list reloads after wearing; the worn row carries is_wear 3, which is the same marker
        // the later test counts.
        assertTrue(until(() -> rows.getData().stream().anyMatch(row -> ((MedalListBean.DataBean.ListBean) row).getMedal_id() == 2 && ((MedalListBean.DataBean.ListBean) row).getIs_wear() == 3)));
        assertEquals(2, user.wearMedal);
        // The dialog is reopened so its button reflects the new state and reads "take off".
        View takeOff = wearButton(medals, "活跃达人");
        assertEquals("卸下", ((TextView) takeOff).getText().toString());
        takeOff.performClick();
        // Taking the medal off sets the server's worn medal to 0.
        assertTrue(until(() -> user.wearMedal == 0));
    }

    @Test
    public void theWornMedalComesFirstWithTheDayItWasGotAndStaysTheOnlyOneWorn() throws Exception {
        State.User user = server.server().state().user(1);
        // Medal 2 is preset as worn before the page loads, so it should come first among the three
        // rows.
        user.wearMedal = 2;
        Activity medals = open(R.id.tvMedal);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) medals.findViewById(R.id.rcvSystemMessage)).getAdapter();
        assertTrue(until(() -> rows.getData().size() == 3));
        assertEquals(2, ((MedalListBean.DataBean.ListBean) rows.getItem(0)).getMedal_id());
        View wear = wearButton(medals, "新人报到");
        // The day the medal was got is read from the dialog's root view, beside the wear button.
        assertEquals("2026-07-20 获得", ((TextView) wear.getRootView().findViewById(R.id.tvTime)).getText().toString());
        wear.performClick();
        // Wearing medal 1 moves the server's choice to it and leaves exactly one row marked worn.
        assertTrue(until(() -> user.wearMedal == 1 && rows.getData().stream().filter(row -> ((MedalListBean.DataBean.ListBean) row).getIs_wear() == 3).count() == 1));
    }

    @Test
    public void aRefusedMedalShowsTheServersMessage() throws Exception {
        Activity medals = open(R.id.tvMedal);
        View wear = wearButton(medals, "活跃达人");
        // The medal is removed on the server only after the dialog is open, so the client still
        // offers wear and the server refuses; the worn medal stays 1.
        server.server().state().user(1).medals.remove(Integer.valueOf(2));
        wear.performClick();
        assertTrue(until(() -> "还没有获得该勋章".equals(toast())));
        assertEquals(1, server.server().state().user(1).wearMedal);
    }

    @Test
    public void aMedalsPageShowsItsNameAndHowItIsGot() throws Exception {
        State.Medal medal = new State.Medal();
        medal.id = 4;
        medal.name = "摄影达人";
        medal.icon = "medal2.png";
        medal.intro = "发布 10 张游戏截图";
        server.server().state().medals.add(medal);
        // Registered, and opened by nothing: opened with the extras its code reads.
        Activity details = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MedalDetailsActivity.class)
                .putExtra("medal_id", 4).putExtra("is_wear", 0).putExtra("medal_time", "2026-08-01"));
        // The name and intro come from the server's medal 4; the date comes from the extra, with
        // the suffix appended straight after it.
        assertTrue(until(() -> AppHost.shows(details, "摄影达人") && AppHost.shows(details, "发布 10 张游戏截图")));
        assertTrue(AppHost.shows(details, "2026-08-01获得"));
    }

    @Test
    public void aPickedGiftBagShowsItsCodeWhichIsCopied() throws Exception {
        // Gift 0 is recorded as picked by user 1 with a code, so the dialog opened from its check
        // button should show that code.
        server.server().state().gifts.get(0).picked.put(1, "XG-0999");
        Activity gifts = open(R.id.tvGiftBag);
        row(gifts.findViewById(R.id.rcvSystemMessage), "峡谷争霸新手礼包").findViewById(R.id.tv_check).performClick();
        DialogFragment code = dialog(gifts, "我的礼包");
        assertTrue(AppHost.texts(code.getDialog().getWindow().getDecorView()).contains("XG-0999"));
        code.getDialog().findViewById(R.id.text_receive).performClick();
        // Gives the copy a short idle before the clipboard is read.
        AppHost.idleFor(50);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("XG-0999", clipboard.getText().toString());
        assertEquals("复制成功", toast());
    }

    @Test
    public void theCollectionListsTheCollectedPosts() throws Exception {
        // Only post 4 is collected by user 1, so the posts page should list it and not another
        // post.
        server.server().state().post(4).collectedBy.add(1);
        Activity collection = open(R.id.tvCollection);
        ViewPager pages = collection.findViewById(R.id.vp_MineCollect);
        View news = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView();
        // The news page at index 0 shows its end-of-list text and not the collected post.
        assertTrue(until(() -> AppHost.texts(news).contains("没有更多收藏了")));
        assertFalse(AppHost.texts(news).contains("第一次看到极光，太美了。"));
        // Switching to the second page lets its fragment load its list.
        pages.setCurrentItem(1);
        assertEquals("帖子", pages.getAdapter().getPageTitle(1));
        View posts = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView();
        assertTrue(until(() -> AppHost.texts(posts).contains("第一次看到极光，太美了。")));
        assertFalse(AppHost.texts(posts).contains("今晚开黑，有人一起吗？"));
    }

    @Test
    public void theGameCentreOpensAGamesLinkAndItsCircle() throws Exception {
        Activity hub = open(R.id.tvGameCenter);
        AppHost.click(hub, R.id.tvGameCenter);
        Activity centre = next(hub);
        assertEquals(GameCenterActivity.class, centre.getClass());
        RecyclerView list = centre.findViewById(R.id.recycler_view);
        row(list, "荒岛求生").findViewById(R.id.llCommunity).performClick();
        // The circle screen is checked only by its started intent, not by running it.
        Intent circle = shadowOf(centre).getNextStartedActivity();
        assertEquals(CommunityDetailsActivity.class.getName(), circle.getComponent().getClassName());
        row(list, "五人对战").findViewById(R.id.tvGameStart).performClick();
        Activity game = next(centre);
        assertEquals(WebViewActivity.class, game.getClass());
        // The start button opens the game's link in the in-app web view through the url extra.
        assertEquals("http://games.gamebox.example/moba/", game.getIntent().getStringExtra("url"));
    }

    @Test
    public void customerServiceChatsInTheBrowserAndCallsTheLine() throws Exception {
        // The call permission is granted up front so the phone button can start the call intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        Activity service = open(R.id.tvService);
        AppHost.click(service, R.id.tvWebGameService);
        Intent chat = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // Chat opens outside the app through an ACTION_VIEW intent.
        assertTrue(chat.getDataString().startsWith("https://tb.53kf.com/"));
        AppHost.click(service, R.id.tvHandTourPhone);
        Intent call = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes to the service line as a tel: URI.
        assertEquals("tel:4000000001", call.getDataString());
    }

    /** The wear button of the medal's details, opened from its row. */
    private static View wearButton(Activity medals, String medal) throws Exception {
        // Tapping the row opens the details dialog, and its wear button is returned; callers
        // reopen it to see the updated state.
        row(medals.findViewById(R.id.rcvSystemMessage), medal).performClick();
        DialogFragment details = dialog(medals, "medalDialog");
        return details.getDialog().findViewById(R.id.tvWear);
    }

    /** Opens an entry of the mine tab once the user's summary is in. */
    private static Activity open(int entry) throws Exception {
        Activity main = mineTab("lilei");
        // The entry is clicked only once the summary has loaded; next then returns the activity
        // that the click started.
        assertTrue(until(() -> "李雷".equals(text(mine(main), R.id.tv_user_name))));
        mine(main).findViewById(entry).performClick();
        return next(main);
    }
}
