package com.fenvabex.libraryaliucgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

import wj.utils.WJLog;

/**
 * Starts the app as Android would, in Robolectric, and prints the app's log step by step: the
 * application from the manifest, the launcher intent to the splash, the splash ad, the game screen.
 * Its name keeps it out of the test run; README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * This is an index into ShadowLog's list, so each step prints only the lines added since the
     * previous step.
     */
    private int printed;

    /** Prints the log lines since the last step, then the step. */
    private void step(String what) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; printed < logs.size(); printed++) {
            ShadowLog.LogItem item = logs.get(printed);
            if (WJLog.TAG.equals(item.tag)) {
                System.out.println("    log " + item.tag + ": " + item.msg);
            }
        }
        System.out.println(what);
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Whatever activity the intent names is built, so the launcher target and the splash's
        // next screen are followed as the app sets them.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        step("application started from the manifest: " + app.getClass().getName());
        // Lets the posted ad init answer arrive before the splash opens.
        shadowOf(Looper.getMainLooper()).idle();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        step("ad SDK init done; launcher intent: " + launcher.getComponent().getClassName());

        Activity splash = launch(launcher);
        shadowOf(Looper.getMainLooper()).idle();
        boolean adShown = splash.findViewById(R.id.splash_holder).getVisibility() != View.VISIBLE;
        step("splash screen open, splash ad shown: " + adShown);
        // This allows at most 20 × 500 ms = 10 s of looper time, and stops early once the splash
        // is finishing.
        for (int i = 0; i < 20 && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        Intent game = shadowOf(splash).getNextStartedActivity();
        step("splash ad closed, splash finishing: " + splash.isFinishing() + "; opens " + game.getComponent().getClassName());

        launch(game);
        shadowOf(Looper.getMainLooper()).idle();
        step("game screen started: UC SDK init and interstitial cache logged above");
    }
}
