/*
 * Connects the game to the UC game SDK and its pay SDK for in-app purchases, lifecycle forwarding
 * and the exit dialog. init stores the pay callback, reads the game id from manifest meta-data,
 * registers this object as the SDK callback and starts the SDK. The SDK's status callback then
 * marks it ready, and only after that does excutePay build a pay intent and hand it to the pay
 * SDK. Pay results come back through onSuccessful or onErrorResponse and are reported to the
 * IPayCallBack, mostly posted to the main thread. TestBuilder makes an instance whose pay intent
 * uses fixed test values instead of the product table.
 */
package com.fenvabex.libraryaliucgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import org.json.JSONException;
import org.json.JSONObject;

import wj.utils.AppInfoUtils;
import wj.utils.WJLog;
import wj.utils.XmlUtils;

/**
 * Listens to both SDKs: UCCallbackListener receives game SDK status, SDKCallbackListener receives
 * pay results, and ILifeCycle receives activity events to forward.
 */
public class UCGameIAPImplement implements UCCallbackListener<String>, SDKCallbackListener, ILifeCycle {

	/**
	 * Manifest meta-data key that initMetaData reads the game id from.
	 */
	private static final String GAME_ID = "GAME_ID";
	private Activity mGameActivity;
	/**
	 * Set by callback when the game SDK reports status 0; excutePay refuses to pay until it is
	 * true.
	 */
	private boolean mSDKInitSuccessful = false;
	/**
	 * Set when a pay response of type 100 arrives with code 1; only initAliUCGamePaySDK reads it,
	 * to skip setup once both flags are true.
	 */
	private boolean mPayServiceInitSucc = false;
	private String mGameId;

	/**
	 * When true, creatPurshase fills the pay intent from the test fields below and onSuccessful
	 * logs the parsed order; only TestBuilder sets it.
	 */
	private boolean TEST = false;
	private String testAmount;
	private String testProductName;
	private String testAttachInfo;
	private String testGameId;

	private IPayCallBack payCallBack;

	/**
	 * Bound to the main looper so pay results from SDK threads reach the pay callback on the UI
	 * thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	public UCGameIAPImplement(Activity activity) {

		mGameActivity = activity;
	}

	/**
	 * Stores the callback, reads the game id and starts the UC SDK.
	 *
	 * @param payCallBack
	 */
	public void init(IPayCallBack payCallBack) {

		setPayCallBack(payCallBack);

		// Order matters: the callback is set before the SDK can report results, and initMetaData
		// throws IllegalArgumentException before any SDK call if the game id is missing.
		initMetaData();

		initAliUCGamePaySDK();

	}

	/**
	 * Reads GAME_ID from the manifest meta-data.
	 */
	private void initMetaData() {
		mGameId = AppInfoUtils.INST.getMetaDataString(mGameActivity.getApplicationContext(), GAME_ID);
		// Rejects an empty id or the literal four-asterisk value; the exception propagates out of
		// init, so the SDK is never started.
		if (TextUtils.isEmpty(mGameId) || mGameId.equals("****")) {
			throw new IllegalArgumentException("No correct definition of parameters before opening IAP services.");
		}

	}

	private void initAliUCGamePaySDK() {
		// Skips setup once both the SDK and the pay service have reported success, so calling init
		// again after that does nothing.
		if (!mSDKInitSuccessful || !mPayServiceInitSucc) {
			// Registers this object for callback codes 0 and 1; callback only acts on 0.
			UCGameSdk.defaultSdk().setCallback(0, this);
			UCGameSdk.defaultSdk().setCallback(1, this);

			try {
				// An IllegalArgumentException here is only printed, leaving mSDKInitSuccessful
				// false so later pay requests are just logged and dropped.
				UCGameSdk.defaultSdk().init(mGameActivity, new Bundle());
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Starts a purchase for the given product id.
	 *
	 * @param productId
	 */
	public void excutePay(String productId) {

		// Needs both a successful SDK init and a callback; otherwise the request is only logged
		// and no failure is reported.
		if (mSDKInitSuccessful && payCallBack != null) {

			Intent purchase = creatPurshase(productId);

			if (purchase == null) {

				WJLog.LOGD("Purshase is null");

			} else {
				try {

					// Results arrive later through onSuccessful or onErrorResponse; only an
					// exception thrown during this call is reported as a failure here.
					SDKCore.pay(mGameActivity, purchase, this);
				} catch (Exception e) {
					e.printStackTrace();
					payCallBack.onFailure();
				}

			}

		} else {
			WJLog.LOGD("please init iap SDK correct");
		}
	}

	/**
	 * Builds the pay intent from the IAP info of the given product id.
	 *
	 * @param productId
	 * @return the pay intent, or null if no IAP info was found
	 */
	private Intent creatPurshase(String productId) {

		Intent purchase = null;
		// Test mode ignores productId entirely.
		if (TEST) {
			purchase = new Intent();
			purchase.putExtra("app_name", getAppName(mGameActivity.getApplicationContext()));
			purchase.putExtra("order_amount", testAmount);
			purchase.putExtra("product_name", testProductName);
			purchase.putExtra("attach_info", testAttachInfo);
			purchase.putExtra("game_id", testGameId);
		} else {
			// Looks up price and name for the product id; a null result makes excutePay log and
			// drop the request.
			XmlUtils.IapInfo iapInfo = XmlUtils.getInstance(mGameActivity).getIapInfoByPID(productId);

			if (iapInfo == null) {
				WJLog.LOGE("Error: get IAP info failed.");
				return purchase;
			}
			purchase = new Intent();
			purchase.putExtra("app_name", getAppName(mGameActivity.getApplicationContext()));
			purchase.putExtra("order_amount", iapInfo.getProductPrice());
			purchase.putExtra("product_name", iapInfo.getProductName());
			// The product id travels as attach_info and returns in the pay result as ATTACH_INFO,
			// which onSuccessful passes to onSuccess.
			purchase.putExtra("attach_info", iapInfo.getProductID());
			purchase.putExtra("game_id", mGameId);
		}
		return purchase;
	}

	/**
	 * Shows the UC SDK exit dialog and reports the user's choice.
	 *
	 * @param delegateExitCallback 回调
	 */
	public void excuteGameSDKExitDelegate(final IDelegateExitCallback delegateExitCallback) {
		UCGameSdk.defaultSdk().exit(mGameActivity, new UCCallbackListener<String>() {

			@Override
			public void callback(int statusCode, String data) {
				// Status 10 means the user chose to exit; any other status is treated as
				// continuing the game.
				if (10 == statusCode) {
					delegateExitCallback.onExit();
				} else {
					delegateExitCallback.onContinue();
				}
			}
		});
	}

	@Override
	public void onSuccessful(int code, Response response) {
		// Type 100 is the pay service init result and type 101 a pay result; other types are
		// ignored.
		if (response.getType() == 100) {
			if (code == 1) {
				WJLog.LOGD("支付初始化成功啦! " + code);
				mPayServiceInitSucc = true;//初始化成功

			}
		} else if (response.getType() == 101) {
			if (code == 0) {
				// This failure is reported on the calling thread, not through handler, and the
				// data is still parsed afterwards.
				payCallBack.onFailure();
			}
			response.setMessage("00");
			String dataStr = response.getData();
			// A null data string ends processing with nothing reported beyond the code 0 case.
			if (dataStr != null) {
				try {
					JSONObject data = new JSONObject(response.getData());
					// getString throws JSONException if any of these keys is missing, which is
					// then reported as a failure; EXT_INFO and ATTACH_INFO use optString and yield
					// an empty string when absent.
					String CpOrderId = data.getString("CP_ORDER_ID");
					String TradeId = data.getString("TRADE_ID");
					String PayMoney = data.getString("PAY_MONEY");
					String PayType = data.getString("PAY_TYPE");
					String OrderStatus = data.getString("ORDER_STATUS");
					String OrderFinishTime = data.getString("ORDER_FINISH_TIME");
					String ProductName = data.getString("PRO_NAME");
					String ProductExt = data.optString("EXT_INFO");
					final String ProductID = data.optString("ATTACH_INFO");//商品id
					if (TEST) {
						Log.d("UCGAMEM IAP", "onSuccessful: {"
								+ "\n订单号：" + CpOrderId
								+ "\n交易号：" + TradeId
								+ "\n支付金额：" + PayMoney
								+ "\n支付类型：" + PayType
								+ "\n订单状态：" + OrderStatus
								+ "\n订单完成时间：" + OrderFinishTime
								+ "\n道具名称：" + ProductName
								+ "\n商品扩展信息：" + ProductExt
								+ "\n透传信息：" + ProductID
								+ "\n}");
					}
					String successStatus = "00";
					// Only ORDER_STATUS exactly "00" triggers onSuccess; any other status produces
					// no callback. For example, ATTACH_INFO "coin_100" with status "00" calls
					// onSuccess("coin_100") on the main thread.
					if (!TextUtils.isEmpty(OrderStatus) && successStatus.equals(OrderStatus)) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								payCallBack.onSuccess(ProductID);
							}
						});
					}
				} catch (JSONException e) {
					e.printStackTrace();
					handler.post(new Runnable() {
						@Override
						public void run() {
							payCallBack.onFailure();
						}
					});
				}
			}
		}

	}

	@Override
	public void onErrorResponse(SDKError sdkError) {
		String message = sdkError.getMessage();
		int code = sdkError.getCode();
		WJLog.LOGD("pay failed code " + code + " message " + message);
		// Every SDK error, whatever its code, is reported as a plain failure on the main thread.
		handler.post(new Runnable() {
			@Override
			public void run() {
				payCallBack.onFailure();
			}
		});

	}

	/**
	 * SDK回调
	 */
	@Override
	public void callback(int statusCode, String data) {
		// Only status 0 is handled, marking the game SDK ready; the data string is only logged.
		switch (statusCode) {
			case 0:
				WJLog.LOGD("SDKinit: " + data);
				mSDKInitSuccessful = true;
				break;

			default:
				break;
		}

	}

	@Override
	public void onCreart() {

		// Each lifecycle method forwards the matching event to the game SDK with the activity
		// given to the constructor.
		UCGameSdk.defaultSdk().lifeCycle(mGameActivity, ActivityLifeCycle.LIFE_ON_CREATE);
	}

	@Override
	public void onStart() {

		UCGameSdk.defaultSdk().lifeCycle(mGameActivity, ActivityLifeCycle.LIFE_ON_START);
	}

	@Override
	public void onResume() {

		UCGameSdk.defaultSdk().lifeCycle(mGameActivity, ActivityLifeCycle.LIFE_ON_RESUME);
	}

	@Override
	public void onPause() {

		UCGameSdk.defaultSdk().lifeCycle(mGameActivity, ActivityLifeCycle.LIFE_ON_PAUSE);
	}

	@Override
	public void onStop() {

		UCGameSdk.defaultSdk().lifeCycle(mGameActivity, ActivityLifeCycle.LIFE_ON_STOP);
	}

	@Override
	public void onRestart() {

		UCGameSdk.defaultSdk().lifeCycle(mGameActivity, ActivityLifeCycle.LIFE_ON_RESTART);
	}

	@Override
	public void onDestroy() {

		UCGameSdk.defaultSdk().lifeCycle(mGameActivity, ActivityLifeCycle.LIFE_ON_DESTROY);
	}

	/**
	 * Public so a callback can be set without init; init also calls it.
	 */
	public void setPayCallBack(IPayCallBack payCallBack) {
		this.payCallBack = payCallBack;
	}

	/**
	 * These test setters are private and only TestBuilder.build uses them.
	 */
	private void setTEST(boolean TEST) {
		this.TEST = TEST;
	}

	private void setTestAmount(String testAmount) {
		this.testAmount = testAmount;
	}

	private void setTestProductName(String testProductName) {
		this.testProductName = testProductName;
	}

	private void setTestAttachInfo(String testAttachInfo) {
		this.testAttachInfo = testAttachInfo;
	}

	private void setTestGameId(String testGameId) {
		this.testGameId = testGameId;
	}

	private String getAppName(Context context) {
		String appName = null;//应用名字
		try {
			PackageManager PM = context.getPackageManager();
			PackageInfo packageInfo = PM.getPackageInfo(context.getPackageName(), 0);//获取包对象信息
			int lableRcsId = packageInfo.applicationInfo.labelRes;//获取应用名字的ID
			// Prefers the label resource so the localized string is used, falling back to the
			// package manager's label when no resource id is set; returns null if the package
			// lookup fails.
			appName = lableRcsId != 0 ? context.getResources().getString(lableRcsId) : PM.getApplicationLabel(packageInfo.applicationInfo).toString();//获取应用名字
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return appName;

	}

	/**
	 * Collects test values, the activity and a callback, and build copies them into a new
	 * instance; build does not call init, so init must still be called to start the SDK.
	 */
	public static class TestBuilder {

		private boolean TEST = false;

		private String testAmount;
		private String testProductName;
		private String testAttachInfo;
		private String testGameId;
		private Activity activity;
		private IPayCallBack testPayCallBack;

		public TestBuilder setTEST(boolean TEST) {
			this.TEST = TEST;
			return this;
		}

		public TestBuilder setTestAmount(String testAmount) {
			this.testAmount = testAmount;
			return this;
		}

		public TestBuilder setTestProductName(String testProductName) {
			this.testProductName = testProductName;
			return this;
		}

		public TestBuilder setTestAttachInfo(String testAttachInfo) {
			this.testAttachInfo = testAttachInfo;
			return this;
		}

		public TestBuilder setGameId(String testGameId) {
			this.testGameId = testGameId;
			return this;
		}

		public TestBuilder setActivity(Activity activity) {
			this.activity = activity;
			return this;
		}

		public TestBuilder setTestPayCallBack(IPayCallBack testPayCallBack) {
			this.testPayCallBack = testPayCallBack;
			return this;
		}

		public UCGameIAPImplement build() {
			UCGameIAPImplement iapImplement = new UCGameIAPImplement(activity);
			iapImplement.setTEST(TEST);
			iapImplement.setTestAmount(testAmount);
			iapImplement.setTestAttachInfo(testAttachInfo);
			iapImplement.setTestProductName(testProductName);
			iapImplement.setTestGameId(testGameId);
			iapImplement.setPayCallBack(testPayCallBack);
			return iapImplement;
		}

	}

}
