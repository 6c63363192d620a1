/*
 * Demo activity that builds a test-mode payment implement and wires five buttons: one to payment,
 * four to banner load, show, hide and destroy on the shared ad singleton. It also adds a
 * bottom-left label through the window manager. Each activity lifecycle event is forwarded to the
 * payment implement, so that implement must exist before onStart. The payment result callbacks are
 * left empty.
 */
package com.fenvabex.libraryaliucgame;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class MainActivity extends Activity implements IPayCallBack {

    /**
     * Assigned once in onCreate, and every lifecycle override below dereferences it.
     */
    UCGameIAPImplement implement;
    TextView textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.libs_activity_main);
        //示例创建
        implement = new UCGameIAPImplement.TestBuilder()
                .setTEST(true)
                .setActivity(this)
                .setGameId("815365")
                .setTestAmount("0.01")
                .setTestProductName("测试 解锁白雪")
                .setTestAttachInfo("lb20170505tpbsgetallcn")
                .build();

        // Called once right after build, before any forwarded lifecycle event reaches the
        // implement.
        implement.onCreart();
        //在需要调用的地方调用 init 和excute方法（具体如下） excutePay的参数为空
                findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // init runs again on every tap, always immediately before excutePay.
                        implement.init(MainActivity.this);
                        implement.excutePay("");
                    }
                });

        //加载banner广告商
        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The load is skipped silently when SDK init, started in MyApplication.onCreate,
                // has not succeeded; the tap gives no feedback.
                if (UCGameADImplement.INST.isSdkInitSuccess())
                {
                    UCGameADImplement.INST.loadBannerAd(MainActivity.this);
                }
            }
        });
        //显示banner广告商
        findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Null keeps the ad layer's current banner params.
               UCGameADImplement.INST.showBannerAd(MainActivity.this,null);
            }
        });

        //隐藏banner广告商
        findViewById(R.id.button4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike loading, hide and destroy are not gated on isSdkInitSuccess.
                UCGameADImplement.INST.hideBannerAd(MainActivity.this);
            }
        });
        //销毁banner广告商
        findViewById(R.id.button5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UCGameADImplement.INST.destroyBannerAd(MainActivity.this);
            }
        });
        //显示工具条
        textView = new TextView(this);
        textView.setText("cehsi");
        // Only size and gravity change from the defaults, so wrap-content plus LEFT|BOTTOM pins
        // the label to the bottom-left corner.
        WindowManager.LayoutParams mywmParams = new WindowManager.LayoutParams();
        mywmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mywmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mywmParams.gravity = Gravity.LEFT|Gravity.BOTTOM;
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The label is added straight to the window manager with no type or flags set, so it sits
        // outside the content layout; onDestroy removes it.
        windowManager.addView(textView,mywmParams);
    }

    /**
     * Each lifecycle override calls super first, then forwards the same event to the implement.
     */
    @Override
    protected void onStart() {
        super.onStart();
        implement.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        implement.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        implement.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        implement.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        implement.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        implement.onDestroy();
        // The label was added directly to the window manager, so it has to be removed here or it
        // outlives the activity's window.
        getWindowManager().removeView(textView);
    }

    /**
     * Both result handlers are empty, and the product id is never read.
     */
    @Override
    public void onSuccess(String productId) {

    }


    @Override
    public void onFailure() {

    }
}
