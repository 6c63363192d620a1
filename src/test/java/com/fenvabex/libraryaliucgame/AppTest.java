/*
 * Robolectric tests of the app as started from its manifest: the application begins ad init before
 * each test, and the tests open the splash, game and test screens and check
 * UCGameADImplement.INST, logged messages and activity state. The ad SDK and the screens post work
 * to the main looper, so most checks follow idle or idleFor. initAdsWith edits manifest meta-data
 * in place and runs ad init again to reach the asterisk-id cases.
 */
package com.fenvabex.libraryaliucgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.fenvabex.AppActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.sirius.nga.properties.NGAdController;
import cn.uc.paysdk.SDKCore;

/**
 * The app as Android starts it: the application from the manifest, the splash, the game screen,
 * the test screen and the video ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Runs every task already due on the main looper without moving the clock; delayed posts need
     * idleFor, which advances the clock by the given time.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The messages logged so far in this test. */
    public static List<String> logged() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Sets a meta-data value in the installed manifest and inits the ad layer again. */
    static void initAdsWith(String key, String value) {
        Application app = RuntimeEnvironment.getApplication();
        // Writes into the installed package's own meta-data Bundle, so later manifest reads see
        // the new value; the manifest must already declare meta-data.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(key, value);
        UCGameADImplement.INST.init(app, null);
    }

    @After
    public void unpaid() {
        SDKCore.setPaid(false);
    }

    @Test
    public void appStartInitsAdSdkFromManifestAndPlaceholderAppIdStopsIt() {
        // The application's start has already called init before this line, and the success answer
        // is posted, so init is still in progress until idle runs it.
        assertTrue(UCGameADImplement.INST.isSdkIniting());
        idle();
        assertTrue(UCGameADImplement.INST.isSdkInitSuccess());
        assertEquals("1000001", UCGameADImplement.INST.getmAppId());
        assertEquals(AppActivity.class, UCGameADImplement.INST.getaClass());

        ShadowLog.clear();
        // With an app id of asterisks, init stops at once: after idle it is not in progress, the
        // failure message is logged and no success message is.
        initAdsWith("NGA_APPID", "****");
        idle();
        assertFalse(UCGameADImplement.INST.isSdkIniting());
        assertTrue(logged().contains("init NGA AD SDK failed please check manifest config."));
        assertFalse(logged().contains("AD SDK init success"));
    }

    @Test
    public void splashShowsAdThenOpensGameScreenOnceAndSwallowsBack() {
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle();
        // An invisible holder is the sign that the splash ad has been shown in its place.
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.splash_holder).getVisibility());
        // A full back press; 2000 ms later the splash is still open, so back neither finishes it
        // nor cuts the wait short.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idleFor(2000);
        assertFalse(splash.isFinishing());

        // 7000 ms have now passed in all. The splash finishes and starts the game screen exactly
        // once, which the second getNextStartedActivity returning null proves.
        idleFor(5000);
        assertTrue(splash.isFinishing());
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashWithPlaceholderIdOpensGameScreenAtOnce() {
        // With an asterisk splash id no ad is shown: the splash finishes on the first idle, and
        // 5000 ms more add no second start.
        initAdsWith("NGA_SPLASH_ID", "****");
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle();
        assertTrue(splash.isFinishing());
        idleFor(5000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void gameScreenStartInitsUcSdkCachesInterstitialAndDestroyDropsBanner() {
        // Lets the application's ad init finish first, so that clearing the log keeps only the
        // game screen's own messages.
        idle();
        ShadowLog.clear();
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        // The UC SDK init message is logged during setup itself; the interstitial's ready message
        // needs the posted ad answer, and so an idle.
        assertTrue(logged().contains("SDKinit: init success"));
        idle();
        assertTrue(logged().contains("onReadyAd"));

        UCGameADImplement.INST.showBannerAd(game.get(), null);
        idle();
        assertTrue(UCGameADImplement.INST.bannerIsShowen());
        game.pause().stop().destroy();
        assertFalse(UCGameADImplement.INST.bannerIsShowen());
    }

    @Test
    public void videoIsCachedOnceReadyUntilClosedAndPlaceholderIdLoadsNothing() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        UCGameADImplement.INST.loadVideoAd(activity);
        idle();
        assertTrue(UCGameADImplement.INST.videoIdIsCache());
        // The player closes the video in the ad SDK's own screen.
        java.lang.reflect.Field video = UCGameADImplement.class.getDeclaredField("mVideoController");
        video.setAccessible(true);
        ((NGAdController) video.get(UCGameADImplement.INST)).closeAd();
        assertFalse(UCGameADImplement.INST.videoIdIsCache());

        // An asterisk video id makes loadVideoAd load nothing, so the cache stays false even after
        // idle.
        initAdsWith("NGA_VIDEO_ID", "****");
        UCGameADImplement.INST.loadVideoAd(activity);
        idle();
        assertFalse(UCGameADImplement.INST.videoIdIsCache());
    }

    @Test
    public void testScreenPaysWithTestValuesOnFirstTap() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SDKCore.setPaid(true);
        activity.findViewById(R.id.button).performClick();
        idle();
        // The first message starting with "pay " holds the order as key=value pairs, which the
        // loop checks one by one.
        String order = logged().stream().filter(m -> m.startsWith("pay ")).findFirst().get();
        for (String extra : new String[]{"order_amount=0.01", "product_name=测试 解锁白雪", "game_id=815365",
                "attach_info=lb20170505tpbsgetallcn", "app_name=Game"}) {
            assertTrue(order, order.contains(extra));
        }
        assertTrue(logged().stream().anyMatch(m -> m.contains("支付金额：0.01") && m.contains("订单状态：00")));

        // A label given as plain text in the manifest has no resource id.
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        // labelRes 0 plus nonLocalizedLabel makes the label plain text. app_name follows it, and
        // the pay message is logged during the click itself, with no idle.
        info.labelRes = 0;
        info.nonLocalizedLabel = "Plain";
        ShadowLog.clear();
        activity.findViewById(R.id.button).performClick();
        assertTrue(logged().stream().anyMatch(m -> m.startsWith("pay ") && m.contains("app_name=Plain")));
    }

    @Test
    public void testScreenBannerButtonsLoadShowHideDestroyAndShowFirst() {
        idle();
        // The ad singleton outlives each test's activity, so a banner left from an earlier test is
        // destroyed before the first press.
        UCGameADImplement.INST.destroyBannerAd(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only button3 presses (i = 1, 3, 5, 7) leave the banner shown, whether they follow
        // button2, button4 or button5.
        int[] presses = {R.id.button2, R.id.button3, R.id.button4, R.id.button3, R.id.button5, R.id.button3, R.id.button4, R.id.button3, R.id.button5};
        boolean[] shown = {false, true, false, true, false, true, false, true, false};
        for (int i = 0; i < presses.length; i++) {
            activity.findViewById(presses[i]).performClick();
            idle();
            assertEquals("press " + i, shown[i], UCGameADImplement.INST.bannerIsShowen());
        }
    }
}
