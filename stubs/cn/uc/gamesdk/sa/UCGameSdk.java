package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;

import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;

/**
 * Stand-in for the UC game SDK (no UC service can be reached here).
 * init answers the type-0 callback with status 0 before it returns; exit asks the player with a
 * two-button dialog (exit answers 10, continue 11); the lifecycle calls do nothing.
 */
public class UCGameSdk {
    private static final UCGameSdk SDK = new UCGameSdk();
    private final SparseArray<UCCallbackListener<String>> callbacks = new SparseArray<>();

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    public void setCallback(int type, UCCallbackListener<String> listener) {
        callbacks.put(type, listener);
    }

    public void init(Activity activity, Bundle params) {
        UCCallbackListener<String> listener = callbacks.get(0);
        if (listener != null) {
            listener.callback(0, "init success");
        }
    }

    public void exit(Activity activity, final UCCallbackListener<String> listener) {
        new AlertDialog.Builder(activity)
                .setMessage("退出游戏？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.callback(10, "exit");
                    }
                })
                .setNegativeButton("继续游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.callback(11, "continue");
                    }
                })
                .show();
    }

    public void lifeCycle(Activity activity, ActivityLifeCycle lifeCycle) {
    }
}
