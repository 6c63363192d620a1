package cn.uc.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the UC pay SDK (no billing service can be reached here).
 * A payment answers unpaid, on the main thread; only a test's own call to setPaid makes it paid,
 * and then the answer is a type-101 response whose order comes from the pay intent.
 */
public class SDKCore {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static boolean sPaid;

    /** For tests only. */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    public static void pay(Activity activity, final Intent intent, final SDKCallbackListener listener) {
        Log.d("SDKCore", "pay " + intent.getExtras());
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (!sPaid) {
                    listener.onErrorResponse(new SDKError(-1, "not paid"));
                    return;
                }
                Date now = new Date();
                try {
                    JSONObject data = new JSONObject()
                            .put("CP_ORDER_ID", "cp" + now.getTime())
                            .put("TRADE_ID", "t" + now.getTime())
                            .put("PAY_MONEY", intent.getStringExtra("order_amount"))
                            .put("PAY_TYPE", "0")
                            .put("ORDER_STATUS", "00")
                            .put("ORDER_FINISH_TIME", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(now))
                            .put("PRO_NAME", intent.getStringExtra("product_name"))
                            .put("ATTACH_INFO", intent.getStringExtra("attach_info"));
                    listener.onSuccessful(1, new Response(101, data.toString()));
                } catch (JSONException e) {
                    listener.onErrorResponse(new SDKError(-2, e.toString()));
                }
            }
        });
    }
}
