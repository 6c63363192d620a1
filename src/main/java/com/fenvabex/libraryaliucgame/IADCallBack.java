/*
 * Callback contract for interstitial and banner ads, each with ready, show, close and error hooks.
 */
package com.fenvabex.libraryaliucgame;

public interface IADCallBack {
    //插全屏页广告回调

    public void onInsertReady();
    public void onInsertShow();
    public void onInsertClose();
    public void onInsertError();

    //banner广告回调

    public  void onBannerReady();
    public  void onBannerShow();
    public  void onBannerClose();
    public  void onBannerError();

}
