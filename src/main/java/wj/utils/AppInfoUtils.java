package wj.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the application's manifest meta-data.
 */
public class AppInfoUtils {
    public final static AppInfoUtils INST = new AppInfoUtils();

    private AppInfoUtils() {
    }

    /**
     * @return the value as a string (a number as its digits), or "null" when the key is missing
     */
    public String getMetaDataString(Context context, String key) {
        Bundle metaData = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            WJLog.LOGE("meta-data not found: " + e);
        }
        // The ternary is typed Object, so String.valueOf turns a missing key, a missing bundle or
        // a failed lookup into the text "null", never a null reference. A number such as 1000001
        // comes back as "1000001".
        return String.valueOf(metaData == null ? null : metaData.get(key));
    }
}
