/*
 * Shows a splash ad before launching the game activity class that the ad helper supplies. onCreate
 * polls the ad SDK every 200 ms until it finishes initializing, then either shows the ad or moves
 * on, while a separate 1.5 s timer moves on if the ad has not appeared yet. The ad listener hides
 * the placeholder image when the ad shows, which disarms that timer, and moves on when the ad
 * closes or fails. closeAd checks isClose so it starts the game at most once.
 */
package com.fenvabex.libraryaliucgame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAWelcomeListener;
import cn.sirius.nga.properties.NGAWelcomeProperties;
import cn.sirius.nga.properties.NGAdController;

import wj.utils.WJLog;

/**
 * Splash activity
 */
public class WelcomeActivity extends Activity {

    private static final String TAG = "WelcomeActivity";
    private static final String SKIP_TEXT = "点击跳过 %d";
    private NGAWelcomeProperties properties;
    private ViewGroup container;
    /**
     * Set by closeAd or onResume; also stops the polling runnable from showing an ad after
     * leaving.
     */
    private boolean isClose;
    /**
     * Armed at the end of onResume and cleared by onPause.
     */
    private boolean canCloseAd = false;

    private ImageView splashHolder;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.libs_activity_splash);
        container = this.findViewById(R.id.splash_container);
        splashHolder = findViewById(R.id.splash_holder);
        final Activity activity = this;
        // Waits for the ad SDK to finish initializing before showing the splash ad
        Runnable showAdRunnable = new Runnable() {
            @Override
            public void run() {
                if (isClose) {
                    return;
                }
                // While the SDK is still initializing the runnable reposts itself after 200 ms; an
                // init that finished but failed skips the ad.
                if (!UCGameADImplement.INST.isSdkIniting()) {
                    if (!UCGameADImplement.INST.isSdkInitSuccess()) {
                        WelcomeActivity.this.closeAd();
                    } else {
                        showAd(activity);
                    }
                } else {
                    splashHolder.postDelayed(this, 200);
                }
            }
        };
        splashHolder.post(showAdRunnable);

        splashHolder.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The holder stays visible until onShowAd hides it, so this closes only when no ad
                // has appeared within 1500 ms.
                if(splashHolder.getVisibility()==View.VISIBLE){
                    closeAd();
                }
            }
        }, 1500);

    }

    /**
     * Shows the splash ad, or closes the splash if no splash id is set.
     *
     * @param activity this Activity
     */
    public void showAd(Activity activity) {


        // An empty splash id or the literal strings "****" or "null" means no splash ad is
        // configured.
        if(TextUtils.isEmpty(UCGameADImplement.INST.getmSplashId())||
                "****".equals(UCGameADImplement.INST.getmSplashId())||
                "null".equals(UCGameADImplement.INST.getmSplashId())){
            WJLog.LOGE("SPLASH AD DO NOT OPEN.. ");
            closeAd();
        }else{
            properties = new NGAWelcomeProperties(activity,
                    UCGameADImplement.INST.getmAppId(), UCGameADImplement.INST.getmSplashId(), container);
            properties.setListener(mAdListener);
            NGASDK ngasdk = NGASDKFactory.getNGASDK();
            ngasdk.loadAd(properties);
        }


    }


    NGAWelcomeListener mAdListener = new NGAWelcomeListener() {
        @Override
        public void onShowAd() {

            // Hiding the holder keeps the 1500 ms timer from closing over a showing ad.
            splashHolder.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onCloseAd() {
            closeAd();
        }

        @Override
        public void onClickAd() {
        }

        @Override
        public void onTimeTickAd(long tickTime) {
        }

        @Override
        public void onErrorAd(int errorCode, String msg) {

            WJLog.LOGE("onErrorAd errorCode:" + errorCode + ", message:" + msg);
            closeAd();
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T controller) {
        }

        @Override
        public void onRequestAd() {
        }
    };

    /**
     * Opens the game activity once and finishes the splash.
     */
    private void closeAd() {
        // The timer, the poll and the listener can all call this, so the flag makes only the first
        // call launch the game.
        if (!isClose) {
            isClose = true;
            startActivity(new Intent(WelcomeActivity.this, UCGameADImplement.INST.getaClass()));
            WelcomeActivity.this.finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        canCloseAd = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume only arms the flag; the launch happens only on a later onResume with
        // no onPause in between, because onPause clears it.
        if (canCloseAd) {
            isClose = true;
            startActivity(new Intent(WelcomeActivity.this, UCGameADImplement.INST.getaClass()));
            WelcomeActivity.this.finish();
        }
        canCloseAd = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back and Home key events are consumed so they cannot dismiss the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
