/*
 * Hosts the game screen: onCreate makes the Ali UC bridge, starts it with this Activity as the
 * target of call_cpp_back and registers IAP, and each later lifecycle step goes to the bridge
 * after the framework call. Results the bridge hands back are only logged here.
 */
package com.fenvabex;

import android.app.Activity;
import android.os.Bundle;

import com.fenvabex.libraryaliucgame.WJUtilsAliUC;

import wj.utils.WJLog;
import wj.utils.WJUtils;
import wj.utils.WJUtilsInterface;

/**
 * The game screen. In the real app the C++ game runs here and receives call_cpp_back; the game
 * is not rebuilt, so call_cpp_back only logs what the game would receive.
 */
public class AppActivity extends Activity implements WJUtilsInterface {

    private WJUtilsAliUC mWJUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWJUtils = new WJUtilsAliUC();
        // start must run before registerIap and any forwarded step, because it stores this screen
        // and sets the static instance that WJUtils.sendMessage posts through.
        mWJUtils.start(this);
        mWJUtils.registerIap();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mWJUtils.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWJUtils.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWJUtils.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mWJUtils.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mWJUtils.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWJUtils.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // There is no super call, so back never finishes the screen here; it posts the exit
        // action, and the bridge decides on the main thread whether and how to exit.
        WJUtils.sendMessage(WJUtils.ACTION_EXIT_GAME, "");
    }

    @Override
    public void call_cpp_back(int status, String value, int actionType) {
        WJLog.LOGD("call_cpp_back status=" + status + " value=" + value + " actionType=" + actionType);
    }
}
