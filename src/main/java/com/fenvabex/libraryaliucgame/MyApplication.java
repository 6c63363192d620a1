/*
 * At process start, looks up an activity class by name and hands the result to the ad singleton,
 * then initializes that singleton.
 */
package com.fenvabex.libraryaliucgame;

import android.app.Application;

import wj.utils.WJLog;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        /**
         * 判断类是否存在
         */
        Class aClass = null;
        try {
            aClass = Class.forName("com.fenvabex.AppActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            WJLog.LOGE("ERROR: do not find AppActivity.class.");
        }
        // When the lookup fails, null is passed, and setaClass still runs before init.
        UCGameADImplement.INST.setaClass(aClass);

        UCGameADImplement.INST.init(this,null);


    }

}
