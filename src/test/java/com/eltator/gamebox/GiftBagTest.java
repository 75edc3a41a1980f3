/*
 * Tests of a circle's gift tab: a gift's detail, claiming its key through a dialog, copying the
 * key, a refused claim, a claim answered after its dialog closed, and a gift added to the stub
 * state. giftTab logs a user in and brings up the gift page, and claimDialog opens the claim
 * dialog from a list row, so each test starts from the same point. Server results are checked on
 * the stub state's accounts, and screen results through CircleTest's toast and page helpers.
 */
package com.eltator.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.eltator.gamebox.ui.socialircle.GiftBagActivity;
import com.eltator.gamebox.ui.socialircle.GiftBagFragmen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.State;

/** A circle's gift bags: the detail, claiming a key and copying it. */
@RunWith(RobolectricTestRunner.class)
public class GiftBagTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void claimingAGiftSpendsThePointsAndShowsTheKeyToCopy() throws Exception {
        Activity circle = giftTab("lilei");
        CircleTest.clickItem(CircleTest.page(circle, "礼品"), "星海旅人补给包");
        Activity detail = AppHost.startNext(circle);
        assertTrue(detail instanceof GiftBagActivity);
        // The detail must show the point cost and the claim label before the claim button is used.
        assertTrue(AppHost.waitFor(() -> AppHost.shows(detail, "需要消耗: 50积分") && AppHost.shows(detail, "领取"), 10000));

        AppHost.click(detail, R.id.giftBag_btn);
        // dialog idles first, so the fragment just shown is committed before it is looked up by
        // tag.
        View dialog = dialog(detail, "giftBagDialog");
        dialog.findViewById(R.id.text_receive).performClick();
        assertTrue(AppHost.waitFor(() -> "领取成功".equals(CircleTest.toast()), 10000));
        // After a successful claim the same dialog shows the key.
        assertEquals("礼包码: XH-2001", ((TextView) dialog.findViewById(R.id.text_consume)).getText().toString());
        State.User lilei = server.server().state().account("lilei");
        // The account holds 270 points after the claim that costs 50.
        assertEquals(270, lilei.scores);
        assertTrue(AppHost.shows(detail, "查看"));
        // The list row now reads as claimed, so the claim reaches the gift page as well.
        assertTrue(AppHost.texts(CircleTest.page(circle, "礼品")).contains("已领取"));

        // A second tap on the same button copies the key to the clipboard instead of claiming
        // again.
        dialog.findViewById(R.id.text_receive).performClick();
        AppHost.idleFor(0);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("XH-2001", clipboard.getText().toString());
    }

    @Test
    public void aClaimBelowTheGiftsLevelShowsTheServersRefusal() throws Exception {
        FragmentActivity circle = (FragmentActivity) giftTab("xiaoming");
        DialogFragment claim = claimDialog(circle);
        claim.getView().findViewById(R.id.text_receive).performClick();
        // The refusal text comes from the server as a toast, and the account keeps 45 points.
        assertTrue(AppHost.waitFor(() -> "等级不足，需要达到 Lv3".equals(CircleTest.toast()), 10000));
        assertEquals(45, server.server().state().account("xiaoming").scores);
    }

    @Test
    public void aClaimAnsweredAfterItsDialogClosedStillMarksTheGiftClaimed() throws Exception {
        FragmentActivity circle = (FragmentActivity) giftTab("lilei");
        DialogFragment claim = claimDialog(circle);
        // The server answers only once back has closed the dialog.
        synchronized (server.server()) {
            claim.getView().findViewById(R.id.text_receive).performClick();
            claim.getDialog().onBackPressed();
            AppHost.idleFor(0);
        }
        // The gift still turns to claimed and the points drop, even though no dialog was left to
        // show the answer.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(CircleTest.page(circle, "礼品")).contains("已领取"), 10000));
        assertEquals(270, server.server().state().account("lilei").scores);
    }

    @Test
    public void aNewGiftShowsItsFourSectionsAndAnUnknownOneTheServersMessage() throws Exception {
        State.Gift gift = new State.Gift();
        gift.id = 9;
        gift.club = 3;
        gift.title = "星海旅人周年礼包";
        gift.profile = "周年纪念头像框";
        gift.area = "星海二区";
        gift.valid = "2026-10-01 至 2026-10-31";
        gift.method = "在活动页输入礼包码";
        // The new gift belongs to club 3, the circle that giftTab opens, so it shows up in that
        // circle's gift list.
        server.server().state().gifts.add(gift);
        Activity circle = giftTab("lilei");
        CircleTest.clickItem(CircleTest.page(circle, "礼品"), "星海旅人周年礼包");
        Activity detail = AppHost.startNext(circle);
        // All four detail texts must appear somewhere under the window's decor view.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(detail.getWindow().getDecorView())
                .containsAll(Arrays.asList(gift.profile, gift.area, gift.valid, gift.method)), 10000));

        // The detail is started directly with an id that no gift in the state is expected to have.
        AppHost.start(new Intent(detail, GiftBagActivity.class).putExtra("id", 99));
        assertTrue(AppHost.waitFor(() -> "礼包不存在".equals(CircleTest.toast()), 10000));
    }

    /** Logs the user in and opens the circle 星海旅人 on its gift tab. */
    private static Activity giftTab(String user) throws Exception {
        Activity main = AppHost.startApp();
        LoginTest.logIn(main, user, "abc123");
        Activity circle = CircleTest.openCircle(main, "星海旅人");
        assertTrue(AppHost.waitFor(() -> AppHost.shows(circle, "开放世界的旅行日记"), 10000));
        View gifts = CircleTest.page(circle, "礼品");
        assertTrue(AppHost.waitFor(() -> AppHost.texts(gifts).contains("星海旅人补给包"), 10000));
        return circle;
    }

    /** Taps the claim button of 星海旅人补给包 in the gift list and returns the dialog it opens. */
    private static DialogFragment claimDialog(FragmentActivity circle) {
        // textView53 is the claim button inside the gift's row.
        CircleTest.row(CircleTest.page(circle, "礼品"), "星海旅人补给包").findViewById(R.id.textView53).performClick();
        AppHost.idleFor(0);
        DialogFragment claim = null;
        // The dialog is a child of the gift tab fragment, so it is found in that fragment's child
        // manager. If no gift tab is attached, the result stays null.
        for (Fragment tab : circle.getSupportFragmentManager().getFragments()) {
            if (tab instanceof GiftBagFragmen) {
                claim = (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("GetGiftBagDialog");
            }
        }
        return claim;
    }

    private static View dialog(Activity activity, String tag) {
        AppHost.idleFor(0);
        // This throws if no dialog with that tag is shown.
        return ((DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }
}
