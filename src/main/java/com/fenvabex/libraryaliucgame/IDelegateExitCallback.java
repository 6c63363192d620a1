/*
 * Callback with two outcomes for an exit choice: continue or exit.
 */
package com.fenvabex.libraryaliucgame;

public interface IDelegateExitCallback {
    void onContinue();
    void onExit();
}
