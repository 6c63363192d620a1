/*
 * Each test starts a fresh AppActivity, whose bridge becomes WJUtils's static instance, then sends
 * actions through sendMessage and sendRetStringMessage as the game would. Posted actions run only
 * when the main looper is drained, so checks follow idle. Results are read from dialogs, from the
 * call_cpp_back lines AppActivity logs, and from the process-wide ad singleton, and the paid flag
 * is reset after each test.
 */
package wj.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.fenvabex.libraryaliucgame.AppTest.idle;
import static com.fenvabex.libraryaliucgame.AppTest.logged;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.WindowManagerGlobal;
import android.widget.RelativeLayout;

import com.fenvabex.AppActivity;
import com.fenvabex.libraryaliucgame.IPayCallBack;
import com.fenvabex.libraryaliucgame.UCGameADImplement;
import com.fenvabex.libraryaliucgame.UCGameIAPImplement;
import com.fenvabex.libraryaliucgame.WJUtilsAliUC;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;

/**
 * The game's requests on the started game screen, sent through the bridge's entry points.
 */
@RunWith(RobolectricTestRunner.class)
public class GameBridgeTest {
    /**
     * The buy tests expect this id in iapinfo.xml, with price 6.00 and its name in the order.
     */
    private static final String PRODUCT = "lb20170505tpbsgetallcn";
    private AppActivity game;

    private static String alertTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /**
     * Counts attached window roots that are RelativeLayouts, taken here as the banner's windows.
     */
    private static long bannerWindows() {
        return WindowManagerGlobal.getInstance().getWindowViews().stream().filter(v -> v instanceof RelativeLayout).count();
    }

    @Before
    public void startGame() {
        // The order matters: let the app's ad init finish, destroy any banner a former test left
        // on the singleton, start the game, let its posted ad answers run, then clear the log so
        // each test sees only its own messages.
        idle();
        UCGameADImplement.INST.destroyBannerAd(null);
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        ShadowLog.clear();
    }

    @After
    public void unpaid() {
        SDKCore.setPaid(false);
    }

    @Test
    public void buyUnpaidPaysProductFromDataFileAndAlertsFailure() {
        // sendMessage only posts to the main handler, so nothing is paid until idle.
        WJUtils.sendMessage(WJUtils.ACTION_REQUEST_IAP, PRODUCT);
        idle();
        String order = logged().stream().filter(m -> m.startsWith("pay ")).findFirst().get();
        for (String extra : new String[]{"order_amount=6.00", "product_name=解锁全部", "game_id=815365",
                "attach_info=" + PRODUCT, "app_name=Game"}) {
            assertTrue(order, order.contains(extra));
        }
        assertEquals("购买失败", alertTitle());
        // When unpaid, the game gets no call_cpp_back at all, only the alert.
        assertFalse(logged().stream().anyMatch(m -> m.startsWith("call_cpp_back")));
    }

    @Test
    public void buyPaidAlertsSuccessAndHandsProductBackToGame() {
        SDKCore.setPaid(true);
        WJUtils.sendMessage(WJUtils.ACTION_REQUEST_IAP, PRODUCT);
        idle();
        assertEquals("购买成功", alertTitle());
        // When paid, the product goes back with status 1 under the buy action, the path of
        // iapSuccess.
        assertTrue(logged().contains("call_cpp_back status=1 value=" + PRODUCT + " actionType=" + WJUtils.ACTION_REQUEST_IAP));
    }

    @Test
    public void buyRulesUnknownProductUnpaidStatusAndPayBeforeInit() throws Exception {
        // An id missing from iapinfo.xml makes the lookup return null; an error is logged and no
        // order is paid.
        WJUtils.sendMessage(WJUtils.ACTION_REQUEST_IAP, "no_such_product");
        idle();
        assertTrue(logged().contains("Error: get IAP info failed."));
        assertFalse(logged().stream().anyMatch(m -> m.startsWith("pay ")));

        final List<String> results = new ArrayList<>();
        IPayCallBack callBack = new IPayCallBack() {
            @Override
            public void onFailure() {
                results.add("failure");
            }

            @Override
            public void onSuccess(String productId) {
                results.add(productId);
            }
        };
        // A new IAP object that was never initialised, so excutePay only logs the init error.
        UCGameIAPImplement iap = new UCGameIAPImplement(game);
        iap.setPayCallBack(callBack);
        iap.excutePay(PRODUCT);
        assertTrue(logged().contains("please init iap SDK correct"));

        JSONObject order = new JSONObject().put("CP_ORDER_ID", "1").put("TRADE_ID", "2").put("PAY_MONEY", "6.00")
                .put("PAY_TYPE", "0").put("ORDER_STATUS", "01").put("ORDER_FINISH_TIME", "20260101000000")
                .put("PRO_NAME", "解锁全部").put("ATTACH_INFO", PRODUCT);
        // Order status "01" calls neither callback.
        iap.onSuccessful(1, new Response(101, order.toString()));
        idle();
        assertTrue(results.isEmpty());
        // Status "00" alone, without the other order fields, ends in onFailure.
        iap.onSuccessful(1, new Response(101, "{\"ORDER_STATUS\":\"00\"}"));
        idle();
        assertEquals(List.of("failure"), results);
        // The full order with status "00" calls onSuccess with the ATTACH_INFO product, the second
        // entry after the earlier failure.
        iap.onSuccessful(1, new Response(101, order.put("ORDER_STATUS", "00").toString()));
        idle();
        assertEquals(PRODUCT, results.get(1));
    }

    @Test
    public void exitAsksUcSdkContinueStaysExitClosesAndBackDoesTheSame() {
        WJUtils.sendMessage(WJUtils.ACTION_EXIT_GAME, "");
        idle();
        // With IAP registered, the exit action opens a dialog, and its negative button leaves the
        // game open.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(game.isFinishing());

        // Back goes through onBackPressed to the same exit action, and the positive button then
        // finishes the screen.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());

        // Without IAP the game exits at once.
        AppActivity other = Robolectric.buildActivity(AppActivity.class).setup().get();
        // A bridge started without registerIap becomes the static instance, so exit finishes this
        // screen with no dialog.
        new WJUtilsAliUC().start(other);
        WJUtils.sendMessage(WJUtils.ACTION_EXIT_GAME, "");
        idle();
        assertTrue(other.isFinishing());
    }

    @Test
    public void bannerMessagesShowHideRemoveAndAnswerQueries() {
        // The ad layer is one per process: the size is {960,150} until a show has measured the banner.
        assertTrue(WJUtils.sendRetStringMessage(102, "").matches("\\{[1-9]\\d*,[1-9]\\d*\\}"));
        // runOneTask runs only the posted show action. The ad SDK's own load answer is posted
        // behind it, so query 36 stays "N" until idle runs it.
        WJUtils.sendMessage(12, "0,-2,-1,-1,0");
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("N", WJUtils.sendRetStringMessage(36, ""));
        idle();
        assertEquals("Y", WJUtils.sendRetStringMessage(36, ""));
        assertEquals("Y", WJUtils.sendRetStringMessage(57, ""));
        WJUtils.sendMessage(13, "");
        idle();
        assertEquals("N", WJUtils.sendRetStringMessage(57, ""));
        WJUtils.sendMessage(12, "0,-2,-1,-1,0");
        idle();
        assertEquals("Y", WJUtils.sendRetStringMessage(36, ""));
        WJUtils.sendMessage(35, "");
        idle();
        assertEquals("N", WJUtils.sendRetStringMessage(36, ""));
    }

    @Test
    public void bannerRemovedBeforeReadyOrAfterItsOwnCloseShowsAgain() {
        // Action 35 is posted before the first show's ad answer arrives; a later 12 with another
        // param still ends in a shown banner.
        WJUtils.sendMessage(12, "0,-2,-1,-1,0");
        WJUtils.sendMessage(35, "");
        idle();
        WJUtils.sendMessage(12, "0,-1,-2,0,0");
        idle();
        assertEquals("Y", WJUtils.sendRetStringMessage(36, ""));

        // After the banner is closed from the ad singleton, no banner window is left, and the
        // later 35 keeps 36 at "N".
        UCGameADImplement.INST.closeBannerAd(game);
        idle();
        assertEquals(0, bannerWindows());
        WJUtils.sendMessage(35, "");
        idle();
        assertEquals("N", WJUtils.sendRetStringMessage(36, ""));
    }

    @Test
    public void interstitialShowsAndItsCloseCachesAnotherAndTellsGame() {
        WJUtils.sendMessage(31, "");
        idle();
        assertTrue(logged().contains("onShowAd"));
        ShadowLog.clear();
        UCGameADImplement.INST.closeInsertAd(game);
        // closeInsertAd tells the game synchronously and in this order: action 54 with status 0,
        // action 53 with status 1, action 55 with status 0.
        assertEquals(List.of("call_cpp_back status=0 value= actionType=54", "call_cpp_back status=1 value= actionType=53",
                "call_cpp_back status=0 value= actionType=55"),
                logged().stream().filter(m -> m.startsWith("call_cpp_back")).toList());
        // Another interstitial is ready only after idle, and action 51 then shows it.
        idle();
        assertTrue(logged().contains("onReadyAd"));
        ShadowLog.clear();
        WJUtils.sendMessage(51, "");
        idle();
        assertTrue(logged().contains("onShowAd"));
    }

    @Test
    public void otherMessagesAnswerOrAreTakenAndUnknownOnesAreNot() {
        assertEquals("1", WJUtils.sendRetStringMessage(52, ""));
        assertEquals("0", WJUtils.sendRetStringMessage(79, ""));
        // An unknown query answers the empty string.
        assertEquals("", WJUtils.sendRetStringMessage(999, ""));
        for (int taken : new int[]{19, 20, 21, 25, 41, 42}) {
            // sInstance is package-private and reachable because this test shares its package;
            // calling onHandleMessage directly checks that each code is taken (true) without
            // posting.
            assertTrue(WJUtils.sInstance.onHandleMessage(Message.obtain(null, taken)));
        }
        assertFalse(WJUtils.sInstance.onHandleMessage(Message.obtain(null, 999)));
    }
}
