/*
 * Wraps an ad SDK behind the single shared instance INST: init reads the app id and the per-format
 * placement ids from manifest meta-data, then starts the SDK asynchronously and tracks its
 * progress in two flags. Banner, interstitial and video ads follow the same path: a load method
 * builds a properties object with a listener and passes it to NGASDK.loadAd, the listener's
 * onReadyAd stores the controller, and the show and close methods act only once that controller is
 * non-null. The banner also owns a RelativeLayout container that it adds to the activity's
 * WindowManager using bannerParams, and needShowBanner lets a show request made before the ad is
 * ready be carried out later in onReadyAd. Listener events are forwarded to the optional
 * IADCallBack. init must run before any load method, because until then the ids are null and each
 * load only logs and returns.
 */
package com.fenvabex.libraryaliucgame;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGABannerController;
import cn.sirius.nga.properties.NGABannerListener;
import cn.sirius.nga.properties.NGABannerProperties;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

import wj.utils.AppInfoUtils;
import wj.utils.WJLog;

public class UCGameADImplement {
    /**
     * Eagerly created singleton; the constructor is private, so every caller shares these fields.
     */
    public final static UCGameADImplement INST = new UCGameADImplement();
    /**
     * Meta-data key names passed to getMetaDataString in initMetaData, not the ids themselves.
     */
    private final static String NGA_APPID = "NGA_APPID";
    private final static String NGA_BANNER_ID = "NGA_BANNER_ID";
    private final static String NGA_VIDEO_ID = "NGA_VIDEO_ID";
    private final static String NGA_INTERSTITIAL_ID = "NGA_INTERSTITIAL_ID";
    private final static String NGA_SPLASH_ID = "NGA_SPLASH_ID";

    private NGABannerProperties mBannerProperties;
    private NGAVideoProperties mVideoProperties;
    private NGAInsertProperties mInsertProperties;
    /**
     * Each controller is assigned in its listener's onReadyAd and cleared on close, so null means
     * no ad of that format is ready.
     */
    private NGABannerController mBannerController;
    private NGAVideoController mVideoController;
    private NGAInsertController mInsertController;
    /**
     * Kept from loadBannerAd so that later removeView calls go to the same window manager that
     * added the container.
     */
    private ViewManager mWindowManager;
    private RelativeLayout mBannerView;

    /**
     * 广告平台的ID set
     */
    private String mAppId;
    private String mBannerId;
    private String mInsertId;
    private String mVideoId;
    //开屏广告ID
    private String mSplashId;


    /**
     * SDK_INITING is true from the start of init until the SDK callback or the early config
     * failure; SDK_INIT_SUCCESS is set only by the success callback.
     */
    private boolean SDK_INITING;
    private boolean SDK_INIT_SUCCESS;
    /**
     * 5 * 60 * 1000 = 300000 ms; mBannerLife holds the time of the last banner onReadyAd and goes
     * back to 0 in onCloseAd.
     */
    private static final long OUT_TIME = 5 * 60 * 1000;
    private long mBannerLife = 0;

    /**
     * Measured container size captured in onShowAd; it stays 0 until a banner has shown, and
     * getBannerSizeJson substitutes defaults for 0.
     */
    private int mBannerWith = 0;
    private int mBannerHight = 0;

    /**
     * Records that a banner should be visible, so an ad that becomes ready later shows itself in
     * onReadyAd; every close, hide and destroy call resets it.
     */
    private boolean needShowBanner;

    public String getmAppId() {
        return mAppId;
    }

    public String getmSplashId() {
        return mSplashId;
    }

    public boolean isSdkInitSuccess() {
        return SDK_INIT_SUCCESS;
    }

    public boolean isSdkIniting() {
        return SDK_INITING;
    }

    public void setaClass(Class<?> aClass) {
        this.aClass = aClass;
    }

    public Class<?> getaClass() {
        return aClass;
    }

    /**
     * Assigned by init when clazz is non-null or by setaClass; this class only stores and returns
     * it.
     */
    private Class<?> aClass;

    /**
     * 广告回调
     */
    private IADCallBack mAdCallBack;


    private WindowManager.LayoutParams bannerParams;

    /**
     * Default banner window: full width, content height, pinned to the top and non-focusable so
     * input still reaches the app beneath it; showBannerAd falls back to these when given null.
     */
    private UCGameADImplement() {
        bannerParams = new WindowManager.LayoutParams();
        bannerParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 高度自适应
        bannerParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 顶部水平居中
        bannerParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // 不获取焦点
        bannerParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

    }

    /**
     * The reference itself is kept, and showBannerAd compares params by identity against it.
     */
    public void setBannerParams(WindowManager.LayoutParams bannerParams) {
        this.bannerParams = bannerParams;
    }

    public void setmAdCallBack(IADCallBack mAdCallBack) {
        this.mAdCallBack = mAdCallBack;
    }

    /**
     * init 整个广告SDK
     *
     * @param application 必须要传application
     */
    public void init(@NonNull Application application, Class<?> clazz) {
        // Set before any check so isSdkIniting reports true while the asynchronous init runs;
        // every exit path clears it.
        SDK_INITING = true;
        if (clazz != null) {
            aClass = clazz;
        }
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        initMetaData(application.getApplicationContext());
        // The placeholders "****" and "null" are treated as unconfigured, like an empty value;
        // each load method repeats this check for its own placement id.
        if (TextUtils.isEmpty(mAppId) || "****".equals(mAppId) || "null".equals(mAppId)) {
            WJLog.LOGE("init NGA AD SDK failed please check manifest config.");
            SDK_INITING = false;
            return;
        }
        // init returns before the result arrives; only these callbacks change the two flags.
        ngasdk.init(application, mAppId, new NGASDK.InitCallback() {
            @Override
            public void success() {
                SDK_INIT_SUCCESS = true;
                SDK_INITING = false;
                WJLog.LOGD("AD SDK init success");
            }

            @Override
            public void fail(Throwable throwable) {
                SDK_INIT_SUCCESS = false;
                SDK_INITING = false;
                WJLog.LOGE("AD SDK init fail=" + throwable);
            }
        });


    }

    /**
     * 从清单文件中读取广告的id
     */
    private void initMetaData(Context applicationContext) {
        // Re-read on every init call, so ids edited in the manifest take effect the next time init
        // runs.
        mAppId = AppInfoUtils.INST.getMetaDataString(applicationContext, NGA_APPID);
        mBannerId = AppInfoUtils.INST.getMetaDataString(applicationContext, NGA_BANNER_ID);
        mInsertId = AppInfoUtils.INST.getMetaDataString(applicationContext, NGA_INTERSTITIAL_ID);
        mVideoId = AppInfoUtils.INST.getMetaDataString(applicationContext, NGA_VIDEO_ID);
        mSplashId = AppInfoUtils.INST.getMetaDataString(applicationContext, NGA_SPLASH_ID);
    }

    /**
     * Each call replaces the banner container, so a previous one must leave the window first or it
     * would stay attached.
     */
    public void loadBannerAd(@NonNull Activity activity) {
        if (TextUtils.isEmpty(mBannerId) || "****".equals(mBannerId) || "null".equals(mBannerId)) {
            WJLog.LOGE("BANNER AD DO NOT OPEN.. ");
            return;
        }
        // A non-null parent means the old container is still attached to the window.
        if (mBannerView != null && mBannerView.getParent() != null) {
            mWindowManager.removeView(mBannerView);
        }
        mBannerView = new RelativeLayout(activity);
        mWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.addView(mBannerView, bannerParams);
        // The container is handed to the properties as the view the banner goes into.
        mBannerProperties = new NGABannerProperties(activity, mAppId, mBannerId, mBannerView);
        mBannerProperties.setListener(mBannerAdListener);
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        ngasdk.loadAd(mBannerProperties);
        // Hidden straight after the request, so the container stays invisible until showBannerAd
        // sets it VISIBLE.
        mBannerView.setVisibility(View.GONE);
    }

    public void destroyBannerAd(@Nullable Activity activity) {
        needShowBanner = false;
        // Skipped when onCloseAd has already dropped the view.
        if (null != mWindowManager && null != mBannerView) {
            mWindowManager.removeView(mBannerView);
            mWindowManager = null;
        }
        if (null != mBannerController) {
            mBannerController.closeAd();
            mBannerController = null;
        }
    }

    /**
     * Example: the first call with no ad ready sets needShowBanner and reloads; the later
     * onReadyAd calls showBannerAd(null, bannerParams), which now finds a controller and a window
     * manager, sees the same params object, and only shows.
     */
    public void showBannerAd(Activity activity, WindowManager.LayoutParams bannerParams) {
        needShowBanner = true;
        // Null keeps the current params.
        if (bannerParams == null) {
            bannerParams = this.bannerParams;
        }
        // A banner that became ready after destroyBannerAd has no window: it is loaded again.
        if (mBannerController != null && mWindowManager != null) {
            WJLog.LOGD("show");
            // Identity comparison: passing a different object with equal fields still removes and
            // re-adds the view with the new params.
            if (this.bannerParams != bannerParams) {
                mWindowManager.removeView(mBannerView);
                mWindowManager.addView(mBannerView, bannerParams);
                setBannerParams(bannerParams);
            }
            mBannerController.showAd();
            mBannerView.setVisibility(View.VISIBLE);
        } else {
            WJLog.LOGD("reLoad");
            setBannerParams(bannerParams);
            loadBannerAd(activity);
        }
    }

    /**
     * Reports the container's visibility, not whether the SDK considers the ad displayed.
     */
    public boolean bannerIsShowen() {
        if (mBannerView != null) {
            return mBannerView.getVisibility() == View.VISIBLE;
        } else {
            Log.d(WJLog.TAG, "bannerIsShowen: mBannerView is Null");
            return false;
        }
    }

    public String getBannerSizeJson() {
        // Example: before any onShowAd both sizes are 0, giving "{960,150}"; after a measured 1080
        // by 170 it gives "{1080,170}".
        String bannerSizeJson = "{" + (mBannerWith == 0 ? 960 : mBannerWith) + "," + (mBannerHight == 0 ? 150 : mBannerHight) + "}";
        Log.d(WJLog.TAG, "getBannerSizeJson: " + bannerSizeJson);
        return bannerSizeJson;
    }

    public void closeBannerAd(@Nullable Activity activity) {
        needShowBanner = false;
        // Keeps the controller, so a later showBannerAd shows this ad again instead of loading a
        // new one.
        if (mBannerController != null) {
            mBannerView.setVisibility(View.GONE);
            mBannerController.closeAd();

        }
    }

    public void hideBannerAd(@Nullable Activity activity) {
        needShowBanner = false;
        // Same as closeBannerAd but without calling closeAd, so the SDK is not told to close the
        // ad.
        if (mBannerController != null) {
            mBannerView.setVisibility(View.GONE);
        }
    }

    public void loadInsertAd(@NonNull Activity activity) {
        if (TextUtils.isEmpty(mInsertId) || "****".equals(mInsertId) || "null".equals(mInsertId)) {
            WJLog.LOGE("INSERT AD DO NOT OPEN. ");
            return;
        }
        // No container is passed, unlike the banner properties.
        mInsertProperties = new NGAInsertProperties(activity, mAppId, mInsertId, null);
        mInsertProperties.setListener(mInsertAdListener);
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        ngasdk.loadAd(mInsertProperties);
    }

    public void destroyInsertAd(@Nullable Activity activity) {
        if (null != mInsertController) {
            // Clears the controller, so the next showInsertAd starts a new load; closeInsertAd
            // leaves it set for onCloseAd to clear.
            mInsertController.cancelAd();
            mInsertController.closeAd();
            mInsertController = null;
        }
    }

    /**
     * Showing is two-step when nothing is cached: this call only loads, and a later call shows
     * once onReadyAd has stored the controller.
     */
    public void showInsertAd(Activity activity) {
        if (mInsertController != null) {
            mInsertController.showAd();
        } else {
            loadInsertAd(activity);
        }
    }

    public void closeInsertAd(@Nullable Activity activity) {
        if (mInsertController != null) {
            mInsertController.cancelAd();
            mInsertController.closeAd();
        }
    }

    /**
     * This class has no video show method; whether a video is ready is checked through
     * videoIdIsCache.
     */
    public void loadVideoAd(Activity activity) {
        if (TextUtils.isEmpty(mVideoId) || "****".equals(mVideoId) || "null".equals(mVideoId)) {
            WJLog.LOGE("VIDEO AD DO NOT OPEN. ");
            return;
        }
        mVideoProperties = new NGAVideoProperties(activity, mAppId, mVideoId);
        mVideoProperties.setListener(mVideoAdListener);
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        ngasdk.loadAd(mVideoProperties);
    }

    /**
     * Banner广告应该的的回调监听
     */

    private NGABannerListener mBannerAdListener = new NGABannerListener() {
        @Override
        public void onRequestAd() {
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T controller) {
            WJLog.LOGD("onReadyAd ");
            if (null != mAdCallBack)
                mAdCallBack.onBannerReady();
            // The cast assumes the SDK passes a banner controller to the banner listener.
            mBannerController = (NGABannerController) controller;
            mBannerLife = System.currentTimeMillis();
            // Carries out a showBannerAd request that arrived before the ad was ready.
            if (needShowBanner) {
                if (null != mBannerController) {
                    showBannerAd(null, bannerParams);
                }
            }
        }

        @Override
        public void onErrorAd(int errorCode, String message) {
            if (null != mAdCallBack)
                mAdCallBack.onBannerError();
            WJLog.LOGE("onErrorAd errorCode:" + errorCode + ", message:" + message);
        }

        @Override
        public void onShowAd() {
            WJLog.LOGD("onShowAd ");
            if (null != mAdCallBack)
                mAdCallBack.onBannerShow();
            // Read here because the container has content once the ad has shown; the values feed
            // getBannerSizeJson.
            mBannerWith = mBannerView.getMeasuredWidth();
            mBannerHight = mBannerView.getMeasuredHeight();
        }

        @Override
        public void onCloseAd() {
            WJLog.LOGD("onCloseAd ");
            if (null != mAdCallBack)
                mAdCallBack.onBannerClose();
            // Clearing the controller and view here makes the next showBannerAd fall through to a
            // fresh loadBannerAd; the container leaves the window first.
            mBannerController = null;
            mBannerLife = 0;
            if (mBannerView != null) {
                mBannerView.setVisibility(View.GONE);
                if (mBannerView.getParent() != null) {
                    mWindowManager.removeView(mBannerView);
                }
                mBannerView = null;
            }
        }

        @Override
        public void onClickAd() {
        }
    };

    /**
     * 插屏广告监听
     */
    private NGAInsertListener mInsertAdListener = new NGAInsertListener() {

        @Override
        public void onShowAd() {
            WJLog.LOGD("onShowAd");
            if (null != mAdCallBack)
                mAdCallBack.onInsertShow();
        }

        @Override
        public void onRequestAd() {
            WJLog.LOGD("onRequestAd");
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T controller) {
            WJLog.LOGD("onReadyAd");
            if (null != mAdCallBack)
                mAdCallBack.onInsertReady();
            // After this, showInsertAd shows directly instead of loading.
            mInsertController = (NGAInsertController) controller;
        }

        @Override
        public void onCloseAd() {
            WJLog.LOGD("onCloseAd");
            // Cleared before the callback, so a callback that calls showInsertAd gets a fresh load
            // rather than the closed ad.
            mInsertController = null;
            if (null != mAdCallBack)
                mAdCallBack.onInsertClose();
        }

        @Override
        public void onClickAd() {
        }

        @Override
        public void onErrorAd(int errorCode, String message) {
            WJLog.LOGE("onErrorAd errorCode:" + errorCode + ", message:" + message);
            if (null != mAdCallBack)
                mAdCallBack.onInsertError();
        }
    };

    /**
     * 视频广告监听
     */

    private NGAVideoListener mVideoAdListener = new NGAVideoListener() {
        @Override
        public void onShowAd() {

        }

        @Override
        public void onClickAd() {

        }

        @Override
        public void onCloseAd() {
            mVideoController = null;
            WJLog.LOGD("onCloseAd");
        }

        @Override
        public void onErrorAd(int errorCode, String message) {
            WJLog.LOGE("onErrorAd code=" + errorCode);
        }

        @Override
        public void onRequestAd() {
            WJLog.LOGD("onRequestAd");
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T controller) {
            // Kept only so videoIdIsCache can query it; onCloseAd clears it.
            mVideoController = (NGAVideoController) controller;
            WJLog.LOGD("onReadyAd");
        }

        @Override
        public void onCompletedAd() {
            WJLog.LOGD("onCompletedAd");
        }
    };

    /**
     * False when no video is ready; otherwise true only if the controller also reports a cached
     * ad.
     */
    public boolean videoIdIsCache() {
        return null != mVideoController && mVideoController.hasCacheAd();
    }
}
