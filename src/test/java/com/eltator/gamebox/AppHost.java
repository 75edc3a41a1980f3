package com.eltator.gamebox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Plays the host's part for the app under Robolectric, as a phone with an IMEI would: starts the
 * manifest's launcher activity, starts the activities that the app asks for, runs the main thread
 * while the stand-in server answers, lets the clock pass, and reads the texts on screen.
 */
public final class AppHost {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE", "android.permission.CAMERA"};

    /** The phone's IMEI, which the token server gives a serial for. */
    public static final String IMEI = "860000000000001";

    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    private AppHost() {
    }

    /**
     * Ends the activities started since the last call and forgets the session held in memory, as
     * when the app's process ends; the next test starts the app afresh.
     */
    public static void closeApp() {
        for (ActivityController<? extends Activity> controller : STARTED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // Already finished or destroyed by the app itself.
            }
        }
        STARTED.clear();
        AppConfig.get().clear();
    }

    /** Grants the runtime permissions that the user would grant. */
    public static void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);
    }

    /**
     * Starts the app as a device does: the launcher activity, the splash screen that it opens, and
     * the splash's time; returns the launcher activity once the splash has closed.
     */
    public static Activity startApp() throws Exception {
        grantPermissions();
        Activity main = launch();
        passSplash(main);
        return main;
    }

    /** Shows the splash screen that the launcher opened until it closes, and returns it. */
    public static Activity passSplash(Activity main) throws Exception {
        Activity splash = startNext(main);
        waitFor(() -> false, 1500);
        idleFor(3000);
        waitFor(splash::isFinishing, 5000);
        return splash;
    }

    /** Starts the activity that the manifest names as the launcher, on the phone with its IMEI. */
    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        return start(main.setClassName(app, info.activityInfo.name));
    }

    /** Starts the activity that the given one asked for last, or returns null when it asked for none. */
    public static Activity startNext(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    /** Brings a started activity back to the front, as when the one over it closes: stop, start, resume. */
    public static void comeBack(Activity activity) {
        for (ActivityController<? extends Activity> controller : STARTED) {
            if (controller.get() == activity) {
                controller.pause().stop().restart().resume();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with that id in the activity, as a tap does. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the shown texts under the activity's window include this one. */
    public static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    /**
     * Runs the main thread, with the app's clock keeping pace with real time, until the condition
     * holds; false after timeoutMillis.
     */
    public static boolean waitFor(Callable<Boolean> condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            idleFor(20);
            if (condition.call()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    /** Lets the app's clock pass, running what falls due. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts of the shown text views under root, in drawing order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
