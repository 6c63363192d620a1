package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the NGA ad SDK (no ad service can be reached here).
 * The splash ad shows as soon as it is ready and closes when its countdown ends.
 */
public class NGAWelcomeProperties extends NGAProperties {
    private static final long COUNTDOWN = 3000;

    public NGAWelcomeProperties(Activity activity, String appId, String adId, ViewGroup container) {
    }

    public void setListener(NGAWelcomeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onReady(final NGAdController controller) {
        super.onReady(controller);
        controller.showAd();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                controller.closeAd();
            }
        }, COUNTDOWN);
    }
}
