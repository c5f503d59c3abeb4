/*
 * Dispatch point between native game code and Android. sdkCallFunc and callFunc take a command
 * name plus generic string, int and float arguments and route it to GameActivity hooks, device
 * queries or helper classes, returning an int or a string. callLuaFunction goes the other way,
 * passing a code and message into native code. All dispatch uses the activity stored by init, so
 * init must run first; any exception inside dispatch is logged and turned into the method's
 * fallback result.
 */
package com.game.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.Log;

import com.game.utils.ClipUtils;

public class GameHelper {

	private static String TAG = "cocos2dx";

	private static Activity sActivity = null;
	private static GameHelper sInstance = null;
	/**
	 * Set to true by PermisstionUtil once phone-state access is granted; the idfa and carrier_name
	 * branches read it, and nothing here sets it back to false.
	 */
	public static  boolean isPermission = false;

	/**
	 * Lazy creation with no locking; the static dispatch methods do not use this instance.
	 */
	public static GameHelper getInstance() {
		if (sInstance == null) {
			sInstance = new GameHelper();
		}
		return sInstance;
	}

	public static void  init(Activity activity){
		sActivity = activity;
	}

	/**
	 * Hands the Lua function name, code and message to the native method implemented in the loaded
	 * native library.
	 */
	public static void callLuaFunction(String LuaFunctionName, int err,
			String msg) {
		nativeCallLuaFunc(LuaFunctionName, err, msg);
	}

	private static native void nativeCallLuaFunc(final String LuaFunctionName,
			final int err, final String msg);

	public static int sdkCallFunc(String args1, String args2, int args3,
			float args4, String args5) {
		Log.d(TAG,
				"== sdkCallFunc ==" + args1 + ",arg1:" + args2 + ",arg2:"
						+ String.valueOf(args3) + ",arg3:"
						+ String.valueOf(args4) + ",arg4:" + args5);
		// Stays -1 for unknown names and for branches that only perform an action; an exception
		// keeps whatever value was set before it.
		int ret = -1;
		try {
			// Each matched branch clears bTodo, so only unmatched names reach the log at the end.
			Boolean bTodo = true;

			if (args1.equals("login")) {
				((GameActivity) sActivity).login();
				bTodo = false;
			} else if (args1.equals("openMall")) {
				((GameActivity) sActivity).openMall(args2);
				bTodo = false;
			} else if (args1.equals("sdkInit")) {
				((GameActivity) sActivity).sdkInit();
				bTodo = false;
			} else if (args1.equals("switchAccount")) {
				((GameActivity) sActivity).switchAccount();
				bTodo = false;
			} else if (args1.equals("isSwitchAccount")) {
				// The boolean answer becomes 1 or 0 because the return type is int; bTodo is
				// borrowed for the value, then cleared.
				bTodo = ((GameActivity) sActivity).isSwitchAccount();
				if (bTodo == true) {
					ret = 1;
				} else {
					ret = 0;
				}
				bTodo = false;
			} else if (args1.equals("isShowAccountCenter")) {
				bTodo = ((GameActivity) sActivity).isShowAccountCenter();

				if (bTodo == true) {
					ret = 1;
				} else {
					ret = 0;
				}
				bTodo = false;
			} else if (args1.equals("showAccountCenter")) {
				((GameActivity) sActivity).showAccountCenter();
				bTodo = false;
			} else if (args1.equals("exit")) {
				((GameActivity) sActivity).exit();
				bTodo = false;
			} else if (args1.equals("sdkexit")) {
				((GameActivity) sActivity).sdkexit();
				bTodo = false;
			} else if (args1.equals("verified")) {
				((GameActivity) sActivity).verified(args2);
				bTodo = false;
			} else if (args1.equals("privacy")) {
				((GameActivity) sActivity).privacy();
				bTodo = false;
			} else if (args1.equals("bindMobile")) {
				((GameActivity) sActivity).bindMobile();
				bTodo = false;
			} else if (args1.equals("submitExtraData")) {
				((GameActivity) sActivity).submitExtraData(args2);
				bTodo = false;
			} else if (args1.equals("pay")) {
				((GameActivity) sActivity).pay(args2);
				bTodo = false;
			} else if (args1.equals("TrackingIO_event")) {
				((GameActivity) sActivity).trackingIOEvent(args2, args5);
				bTodo = false;
			} else if (args1.equals("freeSpace")) {
			   ApiForCocos2d instance = ApiForCocos2d.getInstance();
				// The space figure is narrowed with an int cast before return.
				ret = (int) instance.freeSpace();
				bTodo = false;
			} else if (args1.equals("totalSpace")) {
				ApiForCocos2d instance = ApiForCocos2d.getInstance();
				ret = (int) instance.totalSpace();
				bTodo = false;
			} else if (args1.equals("wifiState")) {
				ret = ((GameActivity) sActivity).getWifiManager()
						.getWifiState();
				bTodo = false;
			} else if (args1.equals("signalStrength")) {
				// The signal and battery branches read statics kept by GameActivity's listeners,
				// so both report 0 until the first event arrives.
				ret = GameActivity.getSignalStrength();
				bTodo = false;
			} else if (args1.equals("speechInit")) {
				bTodo = false;
			} else if (args1.equals("speechRecognize")) {
				bTodo = false;
			} else if (args1.equals("batteryLevel")) {
				ret = GameActivity.getBatteryLevel()
				;bTodo = false; }else if(args1.equals("audioInit")){
				// AudioRecorder booleans become 1 or 0; audioStop and audioSetVolume leave ret at
				// -1.
				ret = AudioRecorder.getInstance().init(args3,args2)?1:0;
				bTodo = false;

			}else if(args1.equals("audioStart")){
				ret = AudioRecorder.getInstance().start()?1:0;
				bTodo = false;

			}else if(args1.equals("audioStop")){
				AudioRecorder.getInstance().stop();
				bTodo = false;

			}else if(args1.equals("audioSetVolume")){
				AudioRecorder.getInstance().setVolume(args3);
				bTodo = false;

			}else if(args1.equals("audioGetVolume")){
				ret = AudioRecorder.getInstance().getVolume();

				bTodo = false;
			}else if(args1.equals("audioIsRecording")){
				ret = AudioRecorder.getInstance().isRecording()?1:0;

				bTodo = false;
			}


			// A second, separate if chain whose names never match the first, so at most one branch
			// runs overall. For webcam, args3 picks the action and format: 1 takes a png photo, 2
			// opens the gallery for png, 3 and 4 do the same for jpg; any other args3 leaves
			// webcam unhandled and logged.
			if (args3 == 1 && args1.equals("webcam")) {
				WebcamActivity.startService(sActivity, "TakePhoto", args2,
						args5, "png");

				bTodo = false;
			} else if (args3 == 2 && args1.equals("webcam")) {
				WebcamActivity
						.startService(sActivity, "OpenPhotoGallery", args2, args5,"png");

				bTodo = false;
			} else if (args3 == 3 && args1.equals("webcam")) {
				WebcamActivity.startService(sActivity, "TakePhoto", args2,
						args5, "jpg");

				bTodo = false;
			} else if (args3 == 4 && args1.equals("webcam")) {
				WebcamActivity.startService(sActivity, "OpenPhotoGallery", args2,
						args5,"jpg");

				bTodo = false;
			} else if (args1.equals("openUrl")) {
				// Opens args2 as a URI with the view action; if no activity can handle it, the
				// exception is caught below.
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri content_url = Uri.parse(args2);
				intent.setData(content_url);
				sActivity.startActivity(intent);
				bTodo = false;

			} else if (args1.equals("sendPhoneCode")) {

				bTodo = false;

			}else if (args1.equals("checkPermission")){
				//在主线程中调用checkPermission
				PermisstionUtil.checkPermissionByMainThread(sActivity);
				bTodo = false;
			}

			if (bTodo == true) {
				Log.i(TAG, "sdkCallFunc_todo==" + args1);
			}

		} catch (Exception e) {

			Log.i(TAG, "Exception===" + args1);
			e.printStackTrace();
		}

		return ret;

	}

	/**
	 * Defaults to -1 as text and becomes error on any exception; names not matched here go to
	 * GameActivity.callFunc, whose result is returned directly.
	 */
	public static String callFunc(String args1, String args2, int args3,
			float args4, String args5) {
		Log.d("gamecore", "== callFunc ==" + args1 + ",arg1:" + args2
				+ ",arg2:" + String.valueOf(args3) + ",arg3:"
				+ String.valueOf(args4) + ",arg4:" + args5);
		String message = "-1";
		try {

			Boolean bTodo = true;
			if (args1.equals("idfa")) {
				String deviceId = "none";
				// Without the permission flag the answer is none; with it, the telephony device id
				// is used, and when that is null or empty the secure Android id replaces it.
				if(isPermission){
					TelephonyManager tm = (TelephonyManager) sActivity
							.getSystemService(Context.TELEPHONY_SERVICE);
					deviceId = tm.getDeviceId();
					if (deviceId == null || deviceId.equals("")) {
						deviceId = Settings.Secure.getString(sActivity.getContentResolver(),
								Settings.Secure.ANDROID_ID);
					}
				}
				message = deviceId;
				bTodo = false;
			} else if (args1.equals("getuiId")) {
				message = "";
				bTodo = false;
			} else if (args1.equals("getDeviceName")) {

				bTodo = false;
				// Example: brand b, device d and model m give b_d(m).
				message=Build.BRAND + "_" + Build.DEVICE + "(" + Build.MODEL + ")";

			} else if (args1.equals("ip")) {
				bTodo = false;
				WifiInfo wifiInfo = ((GameActivity) sActivity).getWifiManager()
						.getConnectionInfo();
				int ipAddress = wifiInfo.getIpAddress();
				String ip = Formatter.formatIpAddress(ipAddress);
				message = ip;
			} else if (args1.equals("app_name")) {
				bTodo = false;
				message = ((GameActivity) sActivity).getApplicationName();
			} else if (args1.equals("package_name")) {
				bTodo = false;
				message = sActivity.getPackageName();
			} else if (args1.equals("package_version")) {
				bTodo = false;

				PackageInfo info = sActivity.getPackageManager()
						.getPackageInfo(sActivity.getPackageName(), 0);

				message = info.versionName;
			} else if (args1.equals("system_version")) {
				bTodo = false;

				message = "android_" + Build.VERSION.RELEASE;

			} else if (args1.equals("carrier_name")) {
				if(isPermission) {

					TelephonyManager tm = (TelephonyManager) sActivity
							.getSystemService(Context.TELEPHONY_SERVICE);
					// The subscriber id's leading digits choose one of four fixed labels; a
					// missing or empty id gets its own label.
					String IMSI = tm.getSubscriberId();
					if (IMSI == null || IMSI.equals("")) {
						message = "无卡";
					} else {
						if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
							message = "中国移动";
							// 46000 46002运营商代码
						} else if (IMSI.startsWith("46001")) {
							message = "中国联通";
						} else if (IMSI.startsWith("46003")) {
							message = "中国电信";
						} else {
							message = "其它";
						}

					}
				}else{
					message = "none";
				}
				bTodo = false;


			} else if (args1.equals("channel")) {
				bTodo = false;

				message = ((GameActivity) sActivity).getChannel();
			} else if (args1.equals("bindPhone")) {
				bTodo = false;

				((GameActivity) sActivity).bindPhone(args2, args5);
				// bindPhone only triggers the activity hook, so the caller gets an empty string
				// unless the hook throws.
				message = "";

			} else if (args1.equals("getBindPhone")) {
				bTodo = false;

				message = ((GameActivity) sActivity).getBindPhone();

			} else if (args1.equals("GetClipboard")) {
				bTodo = false;

				message = ClipUtils.GetClipboard();

			} else if (args1.equals("WriteClip")) {
				bTodo = false;
				ClipUtils.WriteClip(args2);
				message = "0";

			} else if(args1.equals("hasNotchInScreen")){
				bTodo = false;
				// Only the first notch check in NotchScreenUtils is consulted here, not the
				// combined isNotchScreen.
				boolean hasNotchInScreen = NotchScreenUtils.hasNotchInScreen(sActivity.getApplicationContext());
				if(hasNotchInScreen){
					message = "yes";
				}else{
					message = "no";
				}
			}

			if (bTodo == true) {
				// The fallback result bypasses message, so an exception inside the activity method
				// is still caught here and becomes error.
				return ((GameActivity) sActivity).callFunc(args1, args2, args3,
						args4, args5);
			}

		} catch (Exception e) {
			e.printStackTrace();

			Log.i(TAG, "Exception===" + args1);
			message = "error";

		}

		return message;

	}

	public static void speechRecognize(String messageString, byte[] audioData,
			int length) {

		// Only logs the sizes; a null audioData makes the length lookup throw.
		Log.v(TAG, messageString + "==" + audioData.length + "===" + length);

	}

}
