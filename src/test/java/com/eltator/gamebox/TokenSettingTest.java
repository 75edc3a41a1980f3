package com.eltator.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.eltator.gamebox.ui.gametoken.mytoken.ScanActivity;
import com.eltator.gamebox.ui.gametoken.mytoken.TokenSettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;

/** The token's settings and its scan-to-log-in entry. */
@RunWith(RobolectricTestRunner.class)
public class TokenSettingTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void gameProtectionTurnsOffOnTheServerAndNotAgainWithinThirtySeconds() throws Exception {
        Activity home = TokenHomeTest.bind(TokenHomeTest.openTokenHome(), R.id.tvAdjustTime, "lilei", "13800000001");
        AppHost.click(home, R.id.tvRightTitle);
        Activity settings = AppHost.startNext(home);
        assertEquals(TokenSettingActivity.class, settings.getClass());
        assertTrue(AppHost.shows(settings, "lilei"));
        assertEquals(R.drawable.icon_switch_on, switchImage(settings));
        State.User lilei = server.server().state().account("lilei");

        AppHost.click(settings, R.id.swiAccount);
        assertTrue(AppHost.waitFor(() -> "游戏保护已关闭".equals(TokenHomeTest.toast()), 10000));
        assertEquals(0, lilei.safe);
        assertEquals(R.drawable.icon_switch_off, switchImage(settings));
        assertTrue(AppHost.waitFor(() -> AppHost.shows(home, "账号未保护"), 3000));

        AppHost.click(settings, R.id.swiAccount);
        assertTrue(TokenHomeTest.toast().startsWith("您的操作过于频繁"));
        assertEquals(0, lilei.safe);
        assertEquals(R.drawable.icon_switch_off, switchImage(settings));
    }

    @Test
    public void withoutACameraTheScanScreenOpensNoLogin() throws Exception {
        Activity home = TokenHomeTest.bind(TokenHomeTest.openTokenHome(), R.id.tvAdjustTime, "lilei", "13800000001");
        AppHost.click(home, R.id.ivScan);
        Activity scan = AppHost.startNext(home);
        assertEquals(ScanActivity.class, scan.getClass());
        AppHost.waitFor(() -> false, 500);
        assertNull(shadowOf(scan).peekNextStartedActivity());
        assertNull(shadowOf(home).peekNextStartedActivity());
        AppHost.click(scan, R.id.return_back_iv);
        assertTrue(scan.isFinishing());
    }

    private static int switchImage(Activity settings) {
        return shadowOf(((ImageView) settings.findViewById(R.id.swiAccount)).getDrawable()).getCreatedFromResId();
    }
}
