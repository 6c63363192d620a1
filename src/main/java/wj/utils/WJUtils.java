package wj.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The bridge between the game and the platform. The game sends action numbers through
 * sendMessage and sendRetStringMessage; a platform subclass handles them, and results go back
 * to the game through call_cpp_back.
 */
public abstract class WJUtils {
    /** The game asks to buy the product whose id is the param. */
    public static final int ACTION_REQUEST_IAP = 1;
    /** The game asks to exit. */
    public static final int ACTION_EXIT_GAME = 2;

    /**
     * This is set only by start, and the last started instance receives every game message. Either
     * entry point throws NullPointerException before the first start.
     */
    static WJUtils sInstance;
    private WJUtilsInterface mInterface;
    /**
     * This is bound to the main looper, so actions sent from any thread are handled on the main
     * thread, in the order they were sent.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onHandleMessage(msg);
        }
    };

    /**
     * Entry point of the game: the action is handled on the main thread.
     */
    public static void sendMessage(int actionType, String param) {
        // The action number travels as msg.what and the param under the key "param", which is the
        // key onHandleMessage reads back.
        Message msg = sInstance.mHandler.obtainMessage(actionType);
        Bundle data = new Bundle();
        data.putString("param", param);
        msg.setData(data);
        sInstance.mHandler.sendMessage(msg);
    }

    /**
     * Entry point of the game: the query is answered at once.
     */
    public static String sendRetStringMessage(int actionType, String param) {
        // Unlike sendMessage, this runs on the caller's thread and returns before anything else is
        // queued.
        return sInstance.onHandleRetStringMessage(actionType, param);
    }

    /**
     * @param wjUtilsInterface the game screen
     */
    public void start(WJUtilsInterface wjUtilsInterface) {
        mInterface = wjUtilsInterface;
        sInstance = this;
        onActivityCreate();
    }

    public Activity getActivity() {
        // The screen passed to start must be an Activity, or this cast throws ClassCastException.
        return (Activity) mInterface;
    }

    /**
     * Handles the buy and exit actions.
     *
     * @return false for any other action
     */
    protected boolean onHandleMessage(Message msg) {
        // handleMessage ignores the result. A subclass can call this first and treat false as an
        // action it still has to handle.
        switch (msg.what) {
            case ACTION_REQUEST_IAP:
                requestIap(msg.getData().getString("param"));
                return true;
            case ACTION_EXIT_GAME:
                // When this is false the game stays open, yet the action still counts as handled.
                if (canExitGame()) {
                    exitGame();
                }
                return true;
            default:
                return false;
        }
    }

    protected String onHandleRetStringMessage(int actionType, String param) {
        // "" is the answer to every query a subclass does not handle.
        return "";
    }

    protected boolean canExitGame() {
        return true;
    }

    protected void exitGame() {
        getActivity().finish();
    }

    protected void alert(String title, String message) {
        new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    protected void iapSuccess(String productId) {
        // A successful purchase reaches the game as status 1, with the product id as the value and
        // action 1.
        call_cpp_back(1, productId, ACTION_REQUEST_IAP);
    }

    protected void call_cpp_back(int status, String value, int actionType) {
        mInterface.call_cpp_back(status, value, actionType);
    }

    public void onStart() {
        onActivityStart();
    }

    public void onResume() {
        onActivityResume();
    }

    public void onPause() {
        onActivityPause();
    }

    public void onStop() {
        onActivityStop();
    }

    public abstract void registerIap();

    public abstract void unRegisterIap();

    protected abstract void requestIap(String product);

    protected abstract String getPlatformMoreGameUrl();

    public abstract void extractObbFile();

    public abstract void registerNotification();

    public abstract String getStoreName();

    public abstract String getPlatformName();

    protected abstract void onActivityCreate();

    protected abstract void onActivityStart();

    protected abstract void onActivityResume();

    protected abstract void onActivityPause();

    protected abstract void onActivityStop();
}
