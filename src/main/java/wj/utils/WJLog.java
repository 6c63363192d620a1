package wj.utils;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class WJLog {
    /**
     * StartApp prints only lines logged under this tag, so app messages must go through these
     * methods to show up there.
     */
    public static final String TAG = "WJUtils";

    public static void LOGD(String msg) {
        Log.d(TAG, msg);
    }

    public static void LOGE(String msg) {
        Log.e(TAG, msg);
    }
}
