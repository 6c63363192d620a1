/*
 * Adapts the shared WJUtils engine bridge to the UC platform, routing the engine's numbered
 * requests to purchase and ad calls and reporting results back. start creates the
 * UCGameIAPImplement and sets up ads, registerIap turns purchases on and starts the pay SDK, and
 * requestIap is only honored after that. Activity events are forwarded to the purchase object, and
 * this class is itself the pay and ad callback, turning results into alerts, iapSuccess calls and
 * native callbacks.
 */
package com.fenvabex.libraryaliucgame;

import android.os.Message;
import android.view.Gravity;
import android.view.WindowManager;

import wj.utils.WJLog;
import wj.utils.WJUtils;
import wj.utils.WJUtilsInterface;

public class WJUtilsAliUC extends WJUtils implements IPayCallBack, IADCallBack {

	private static final int AD_POS_X_LEFT = -1;
	private static final int AD_POS_X_CENTER = -2;
	private static final int AD_POS_Y_TOP = -1;
	private static final int AD_POS_Y_BOTTOM = -2;
	private static final int AD_WIDTH_AUTO = 0;
	private static final int AD_WIDTH_FULLSCREEN = -1;
	private UCGameIAPImplement gameIAPImplement;
	private boolean IAPIsOpen = false;
	private boolean firstShow = true;
	private int delay = 500;

	private String paramCache;
	private boolean needReShowBanner;

	@Override
	protected boolean canExitGame() {

		// Once purchases are registered, exiting is handed to the SDK exit dialog and false tells
		// the caller not to exit now; onExit later calls exitGame. Otherwise the game may exit at
		// once.
		if (IAPIsOpen && gameIAPImplement != null) {

			gameIAPImplement.excuteGameSDKExitDelegate(new IDelegateExitCallback() {


				@Override
				public void onContinue() {
					// 继续游戏
				}

				@Override
				public void onExit() {
					exitGame();
				}
			});

			return false;
		}

		return true;
	}

	@Override
	public void start(WJUtilsInterface wjUtilsInterface) {

		super.start(wjUtilsInterface);

		// Must run before any lifecycle forwarding, since those methods dereference
		// gameIAPImplement.
		gameIAPImplement = new UCGameIAPImplement(getActivity());
		gameIAPImplement.onCreart();

		initAd();
	}

	private void initAd() {

		// Registers this class for ad events before preloading the interstitial, so its load
		// events are delivered here.
		UCGameADImplement.INST.setmAdCallBack(this);

		cancheInsertAD();

	}

	@Override
	public void registerIap() {

		// The flag is set before init, so it stays true even if init throws for a missing game id.
		IAPIsOpen = true;
		//初始化支付信息。

		gameIAPImplement.init(this);
	}

	@Override
	public void unRegisterIap() {
	}

	@Override
	protected void requestIap(String product) {
		// Requests made before registerIap are dropped without a callback.
		if (IAPIsOpen) {

			gameIAPImplement.excutePay(product);
		}
	}

	@Override
	protected String getPlatformMoreGameUrl() {
		return null;
	}

	@Override
	public void extractObbFile() {
	}

	@Override
	public void registerNotification() {
	}

	@Override
	public String getStoreName() {
		return null;
	}

	@Override
	public String getPlatformName() {
		return null;
	}

	@Override
	protected void onActivityCreate() {
	}

	@Override
	protected void onActivityStart() {
		gameIAPImplement.onStart();
	}

	@Override
	protected void onActivityResume() {
		gameIAPImplement.onResume();
	}

	@Override
	protected void onActivityPause() {
		gameIAPImplement.onPause();
	}

	@Override
	protected void onActivityStop() {
		gameIAPImplement.onStop();
	}

	public void onRestart() {
		gameIAPImplement.onRestart();
	}

	public void onDestroy() {
		gameIAPImplement.onDestroy();
		UCGameADImplement.INST.destroyBannerAd(null);
		UCGameADImplement.INST.destroyInsertAd(null);
	}

	@Override
	public void onSuccess(String productId) {

		alert("购买成功", "您已经成功购买此产品");
		iapSuccess(productId);

	}

	@Override
	public void onFailure() {

		alert("购买失败", "请稍后重试");
	}

	@Override
	protected boolean onHandleMessage(Message msg) {
		boolean bCalled = true;

		// The parent handler sees each message first; only codes it leaves unhandled reach the
		// switch, and codes with empty cases still count as handled.
		if (super.onHandleMessage(msg)) {
			bCalled = true;
		} else {
			int actionType = msg.what;
			// The bundle's param string is only used by showBanner.
			String param = msg.getData().getString("param");

			switch (actionType) {
			case 12: {
				showBanner(param);
				firstShow = false;
			}
			break;
			case 31: {
				showInterstitial();
			}
			break;
			case 13: {
				hideBanner();
			}
			break;
			case 35: {
				removeBanner();
			}
			break;
			case 51: {
				showInterstitial();
			}
			break;
			case 19: {

			}
			break;
			case 25: {
			}
			break;

			case 41: {
			}
			break;
			case 20: {
			}
			break;
			case 42: {
			}
			break;
			case 21: {
			}
			break;
			default: {
				bCalled = false;
			}
			break;
			}
		}

		return bCalled;
	}

	@Override
	protected String onHandleRetStringMessage(int actionType, String param) {
		String result;
		// Codes 36 and 57 both report banner visibility as Y or N; unknown codes go to the parent.
		switch (actionType) {
		case 36: {
			boolean isShowing = UCGameADImplement.INST.bannerIsShowen();

			result = isShowing ? "Y" : "N";
		}
		break;
		case 102: {
			result = UCGameADImplement.INST.getBannerSizeJson();

		}
		break;
		case 52: {
			result = "1";

		}
		break;
		case 57: {
			boolean isShowing = UCGameADImplement.INST.bannerIsShowen();
			result = isShowing ? "Y" : "N";

		}
		break;
		case 79: {
			result = "0";
		}
		break;
		default:
			result = super.onHandleRetStringMessage(actionType, param);
			break;
		}

		return result;
	}

	private void showBanner(String param) {
		WJLog.LOGD("show banner" + param);
		// Expects at least five comma-separated integers: index 0 is ignored and 1 to 4 are x, y,
		// width and height. For example "0,-2,-1,-1,0" gives full width, wrap-content height and
		// center plus top gravity; too few fields or non-numbers throw.
		String[] rec = param.split(",");
		int posX = Integer.parseInt(rec[1]);
		int posY = Integer.parseInt(rec[2]);
		int width = Integer.parseInt(rec[3]);
		int height = Integer.parseInt(rec[4]);

		WindowManager.LayoutParams params = new WindowManager.LayoutParams();

		if (width == AD_WIDTH_AUTO) {
			params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		} else if (width == AD_WIDTH_FULLSCREEN) {
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
		} else {
			params.width = width;
		}

		// Height reuses the width codes, 0 for wrap content and -1 for full size.
		if (height == AD_WIDTH_AUTO) {
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		} else if (height == AD_WIDTH_FULLSCREEN) {
			params.height = WindowManager.LayoutParams.MATCH_PARENT;
		} else {
			params.height = height;
		}

		// Any x other than -2 means left, and any y other than -1 means bottom.
		params.gravity = ((posX == AD_POS_X_CENTER) ? Gravity.CENTER
				: Gravity.LEFT)
				| ((posY == AD_POS_Y_TOP) ? Gravity.TOP : Gravity.BOTTOM);
		// Not focusable, so the banner window does not take key input focus from the game.
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		UCGameADImplement.INST.showBannerAd(getActivity(), params);

	}

	private void hideBanner() {
		WJLog.LOGD("hide banner");
		UCGameADImplement.INST.hideBannerAd(null);
	}

	private void removeBanner() {
		UCGameADImplement.INST.destroyBannerAd(null);
	}

	private void cancheInsertAD() {
		UCGameADImplement.INST.loadInsertAd(getActivity());
	}

	private void showInterstitial() {
		WJLog.LOGD("showInterstitial");
		UCGameADImplement.INST.showInsertAd(getActivity());
	}

	@Override
	public void onBannerReady() {

	}

	@Override
	public void onBannerError() {

	}

	@Override
	public void onBannerShow() {

	}

	@Override
	public void onBannerClose() {

	}

	@Override
	public void onInsertReady() {

	}

	@Override
	public void onInsertError() {

	}

	@Override
	public void onInsertShow() {

	}

	@Override
	public void onInsertClose() {

		// Loads the next interstitial as soon as one closes, then notifies the native side.
		cancheInsertAD();
		callbackCocos2d();
	}

	private void callbackCocos2d() {
		call_cpp_back(0, "", 54);
		call_cpp_back(1, "", 53);
		call_cpp_back(0, "", 55);
	}

}
