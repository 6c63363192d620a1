package com.fenvabex.libraryaliucgame;

/**
 * Activity lifecycle steps that an SDK wrapper forwards to its SDK.
 */
public interface ILifeCycle {
    void onCreart();
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onRestart();
    void onDestroy();
}
