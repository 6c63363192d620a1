package cn.uc.paysdk.face.commons;

/**
 * Stand-in for the UC pay SDK (no billing service can be reached here).
 */
public interface SDKCallbackListener {
    void onSuccessful(int code, Response response);

    void onErrorResponse(SDKError error);
}
