package cn.sirius.nga.properties;

import android.app.Activity;

/**
 * Stand-in for the NGA ad SDK (no ad service can be reached here).
 */
public class NGAVideoProperties extends NGAProperties {
    public NGAVideoProperties(Activity activity, String appId, String adId) {
    }

    public void setListener(NGAVideoListener listener) {
        this.listener = listener;
    }

    @Override
    protected NGAdController newController() {
        return new NGAVideoController(listener);
    }
}
