package cn.sirius.nga;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sirius.nga.properties.NGAProperties;

/**
 * Stand-in for the NGA ad SDK (no ad service can be reached here).
 * init succeeds and every ad loads, each answer posted to the main thread.
 */
public class NGASDK {

    public interface InitCallback {
        void success();

        void fail(Throwable throwable);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void init(Context context, String appId, final InitCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.success();
            }
        });
    }

    public void loadAd(NGAProperties properties) {
        properties.load();
    }
}
