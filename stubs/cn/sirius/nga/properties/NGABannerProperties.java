package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the NGA ad SDK (no ad service can be reached here).
 */
public class NGABannerProperties extends NGAProperties {
    public NGABannerProperties(Activity activity, String appId, String adId, ViewGroup container) {
    }

    public void setListener(NGABannerListener listener) {
        this.listener = listener;
    }

    @Override
    protected NGAdController newController() {
        return new NGABannerController(listener);
    }
}
