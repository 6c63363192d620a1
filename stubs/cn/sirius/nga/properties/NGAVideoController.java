package cn.sirius.nga.properties;

/**
 * Stand-in for the NGA ad SDK (no ad service can be reached here).
 * The video stays cached until it is closed.
 */
public class NGAVideoController extends NGAdController {
    private boolean closed;

    NGAVideoController(NGAdListener listener) {
        super(listener);
    }

    @Override
    public void closeAd() {
        closed = true;
        super.closeAd();
    }

    public boolean hasCacheAd() {
        return !closed;
    }
}
