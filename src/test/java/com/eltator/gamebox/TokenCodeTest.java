/*
 * Checks the one-time code on the token home against the stub server's validation, and the ways
 * its clock is corrected. AppConstant.offset is a static shift in seconds on the app's clock. The
 * tests move it directly, or through the time correction screen by the server's time or by hand.
 * The @After resets it to 0 so later tests start uncorrected. The server's clockSkew puts its
 * clock SKEW seconds ahead, which makes the app's codes invalid until the offset matches.
 */
package com.eltator.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eltator.gamebox.api.ApiToken;
import com.eltator.gamebox.bean.GetTimeBean;
import com.eltator.gamebox.constant.AppConstant;
import com.eltator.gamebox.control.PostDataControl;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import kankan.wheel.widget.WheelView;

/** The one-time code that the token home shows, and the correction of its clock. */
@RunWith(RobolectricTestRunner.class)
public class TokenCodeTest {
    /**
     * Ten minutes, in seconds; far enough that codes from an uncorrected clock fail, and used as
     * seconds both by the server skew and serverTime.
     */
    private static final long SKEW = 600;

    @Rule
    public final StubServerRule server = new StubServerRule();

    @After
    public void forgetTheClockCorrection() {
        AppConstant.offset = 0;
    }

    @Test
    public void theHomeShowsSixDigitsThatTheTokenServerAcceptsAndRedrawsThem() throws Exception {
        Activity home = boundHome();
        String shown = TokenHomeTest.digits(home);
        assertEquals(6, shown.length());
        assertTrue(server.server().tokenCodeValid(TokenHomeTest.serial(), shown));
        int progress = ((ProgressBar) home.findViewById(R.id.pbMyToken)).getProgress();
        // The progress bar stays within 0 to 30, its position inside the current code step.
        assertTrue(progress >= 0 && progress <= 30);
        assertTrue(AppHost.shows(home, "lilei"));
        assertTrue(AppHost.shows(home, "账号保护中"));
        // The next step's code replaces it within a second.
        AppConstant.offset += 30;
        assertTrue(AppHost.waitFor(() -> !TokenHomeTest.digits(home).equals(shown), 3000));
        assertTrue(server.server().tokenCodeValid(TokenHomeTest.serial(), TokenHomeTest.digits(home)));
    }

    @Test
    public void theServersTimeCorrectsTheCodeWhenItsClockDiffers() throws Exception {
        server.server().state().clockSkew = SKEW;
        Activity home = boundHome();
        // With the server 600 seconds ahead, the uncorrected code must be refused.
        assertFalse(server.server().tokenCodeValid(TokenHomeTest.serial(), TokenHomeTest.digits(home)));
        Activity adjust = adjustTime(home);
        AppHost.click(adjust, R.id.tvAdjustingTime);
        assertTrue(AppHost.waitFor(() -> "校准成功".equals(TokenHomeTest.toast()), 10000));
        assertTrue(AppHost.waitFor(() -> server.server().tokenCodeValid(TokenHomeTest.serial(), TokenHomeTest.digits(home)), 3000));
        TextView shown = adjust.findViewById(R.id.tvPersionAdjust);
        // The screen then shows the corrected time as HH:mm, which must equal the server's.
        assertTrue(AppHost.waitFor(() -> serverTime().equals(shown.getText().toString()), 3000));
    }

    @Test
    public void theTimeSetByHandCorrectsTheCode() throws Exception {
        server.server().state().clockSkew = SKEW;
        Activity home = boundHome();
        Activity adjust = adjustTime(home);
        // Near the end of a minute, the hand-set HH:mm could roll into the next minute before
        // confirming; waiting 5 seconds past second 55 lands early in the next minute.
        if (System.currentTimeMillis() / 1000 % 60 > 55) {
            AppHost.waitFor(() -> false, 5000);
        }
        AppHost.click(adjust, R.id.tvPersionAdjust);
        DialogFragment dialog = (DialogFragment) TokenBindTest.waitForFragment(adjust, "hangAdjustTimeDialog");
        WheelView hours = dialog.getView().findViewById(R.id.hour_wv);
        WheelView minutes = dialog.getView().findViewById(R.id.mins_wv);
        String[] time = serverTime().split(":");
        // The parsed hour and minute are used directly as wheel item indexes.
        hours.setCurrentItem(Integer.parseInt(time[0]));
        minutes.setCurrentItem(Integer.parseInt(time[1]));
        dialog.getView().findViewById(R.id.right_bottom_tv).performClick();
        // Confirming must set the offset to exactly SKEW seconds.
        assertEquals(SKEW, AppConstant.offset);
        assertTrue(AppHost.waitFor(() -> server.server().tokenCodeValid(TokenHomeTest.serial(), TokenHomeTest.digits(home)), 3000));
    }

    @Test
    public void theTokenServerAnswersOnlyRequestsSignedByTheAppsRule() {
        // getPostParams builds the request with its sign field; with it ret is 1, and once sign is
        // removed the server answers with its sign error message.
        Map<String, Object> signed = PostDataControl.getPostParams("get_time");
        GetTimeBean time = ApiToken.getDefault().getTime(signed).blockingFirst();
        assertEquals(1, time.getRet());
        signed.remove("sign");
        GetTimeBean unsigned = ApiToken.getDefault().getTime(signed).blockingFirst();
        assertNotEquals(1, unsigned.getRet());
        assertEquals("签名错误", unsigned.getMsg());
    }

    /** lilei bound through the app; the token home that shows it. */
    private static Activity boundHome() throws Exception {
        Activity home = TokenHomeTest.bind(TokenHomeTest.openTokenHome(), R.id.tvAdjustTime, "lilei", "13800000001");
        // Waits until all six digits are drawn before returning the home.
        assertTrue(AppHost.waitFor(() -> TokenHomeTest.digits(home).length() == 6, 3000));
        return home;
    }

    /** The settings' time correction screen. */
    private static Activity adjustTime(Activity home) throws Exception {
        AppHost.click(home, R.id.tvRightTitle);
        Activity settings = AppHost.startNext(home);
        AppHost.click(settings, R.id.tvAdjustTime);
        return AppHost.startNext(settings);
    }

    /** HH:mm on the token server's clock. */
    private String serverTime() {
        // Current epoch seconds plus SKEW, back to milliseconds, formatted in the JVM's default
        // time zone; a device clock at 10:00:30 gives 10:10.
        return new SimpleDateFormat("HH:mm").format(new Date((System.currentTimeMillis() / 1000 + SKEW) * 1000));
    }
}
