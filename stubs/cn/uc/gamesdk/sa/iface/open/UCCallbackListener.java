package cn.uc.gamesdk.sa.iface.open;

/**
 * Stand-in for the UC game SDK (no UC service can be reached here).
 */
public interface UCCallbackListener<T> {
    void callback(int statusCode, T data);
}
