package cn.sirius.nga.properties;

/**
 * Stand-in for the NGA ad SDK (no ad service can be reached here).
 */
public interface NGAdListener {
    void onRequestAd();

    <T extends NGAdController> void onReadyAd(T controller);

    void onShowAd();

    void onCloseAd();

    void onClickAd();

    void onErrorAd(int errorCode, String message);
}
