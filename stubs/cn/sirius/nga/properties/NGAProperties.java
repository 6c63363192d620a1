package cn.sirius.nga.properties;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the NGA ad SDK (no ad service can be reached here).
 * One ad request: loading posts onRequestAd, then onReadyAd with a controller of its kind.
 */
public abstract class NGAProperties {
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected NGAdListener listener;

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestAd();
                onReady(newController());
            }
        });
    }

    protected void onReady(NGAdController controller) {
        listener.onReadyAd(controller);
    }

    protected NGAdController newController() {
        return new NGAdController(listener);
    }
}
