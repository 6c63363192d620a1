package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the NGA ad SDK (no ad service can be reached here).
 */
public class NGAInsertProperties extends NGAProperties {
    public NGAInsertProperties(Activity activity, String appId, String adId, ViewGroup container) {
    }

    public void setListener(NGAInsertListener listener) {
        this.listener = listener;
    }

    @Override
    protected NGAdController newController() {
        return new NGAInsertController(listener);
    }
}
