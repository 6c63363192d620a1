package cn.sirius.nga.properties;

/**
 * Stand-in for the NGA ad SDK (no ad service can be reached here).
 * A loaded ad: showing and closing it report to its listener.
 */
public class NGAdController {
    private final NGAdListener listener;

    NGAdController(NGAdListener listener) {
        this.listener = listener;
    }

    public void showAd() {
        listener.onShowAd();
    }

    public void closeAd() {
        listener.onCloseAd();
    }

    public void cancelAd() {
    }
}
