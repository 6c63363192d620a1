package cn.sirius.nga;

/**
 * Stand-in for the NGA ad SDK (no ad service can be reached here).
 */
public class NGASDKFactory {
    private static final NGASDK SDK = new NGASDK();

    public static NGASDK getNGASDK() {
        return SDK;
    }
}
