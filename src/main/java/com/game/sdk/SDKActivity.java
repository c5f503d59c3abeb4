/*
 * Adapts the QuickSDK channel SDK to the game's ISDKActivity contract. The host activity forwards
 * lifecycle events, which are passed on to Sdk together with the activity stored by onCreate. The
 * game calls login, pay and submitExtraData with #-separated strings, which are split into
 * GameRoleInfo and OrderInfo objects. Results come back later through notifiers registered in
 * onCreate; these hop to the UI thread and report to CocosPlayerBridge. onCreate must run before
 * any other call, because every Sdk, User and Payment call passes the stored activity, and pay
 * reuses the role creation time kept by submitExtraData.
 */
package com.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.game.channel.IGameChannel;
import com.game.core.CocosPlayerBridge;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SDKActivity implements ISDKActivity{

	private final String TAG = "SDKActivity";
	/**
	 * Supplies the value of getSubChannel; the constructor always sets it to a GameChannel.
	 */
	private IGameChannel mChannel;
	/**
	 * Host activity captured in onCreate; it is null until then and is passed to every SDK call
	 * below.
	 */
	private Activity self;
	//产品代码和key用于sdk的初始化
	private static String mProductCode = "YOUR_PRODUCT_CODE";
	private static String mProductKey = "YOUR_PRODUCT_KEY";
	/**
	 * Static, so it is shared by all instances; submitExtraData sets it and pay reads it, and it
	 * stays null until role data has been submitted once.
	 */
	private static String mRoleCreateTime;

	public SDKActivity(){
		mChannel = new GameChannel();
	}

	@Override
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		// Stored before the SDK calls below, because the notifiers and all later lifecycle
		// forwarding read self.
		self = activity;
		
		// 设置游戏横竖屏 true：横屏---false竖屏
		QuickSDK.getInstance().setIsLandScape(false);

		// Notifiers are set here, before Sdk.onCreate and before the game can call sdkInit, login
		// or pay, whose results arrive only through them.
		initQkNotifiers();

		Sdk.getInstance().onCreate(activity);
	}

	@Override
	public void onNewIntent(Intent intent) {
		Sdk.getInstance().onNewIntent(intent);
	}

	@Override
	public void onStart() {
		Sdk.getInstance().onStart(self);
	}

	@Override
	public void onDestroy() {
		Sdk.getInstance().onDestroy(self);
	}

	@Override
	public void onRestart() {
		Sdk.getInstance().onRestart(self);
	}

	@Override
	public void onResume() {
		Sdk.getInstance().onResume(self);
	}

	@Override
	public void onPause() {
		Sdk.getInstance().onPause(self);
	}

	/**
	 * Configuration changes, focus changes, state saving, back presses and permission results are
	 * not forwarded to the SDK; these bodies are empty.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void onStop() {
		Sdk.getInstance().onStop(self);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

	}

	@Override
	public void onBackPressed() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Sdk.getInstance().onActivityResult(self, requestCode, resultCode, data);
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

	}

	@Override
	public void sdkInit() {
		// Needs self, so it only works after onCreate; success or failure comes back only through
		// the InitNotifier, which just logs it.
		Sdk.getInstance().init(self, mProductCode, mProductKey);

	}

	@Override
	public void login() {
		User.getInstance().login(self);
	}

	@Override
	public void switchAccount() {
		// Switching is done by logging out; the LogoutNotifier's onSuccess then tells the game
		// through sdkBackSwitchAccount.
		User.getInstance().logout(self);		
	}

	@Override
	public void openMall(String mall) {

	}

	@Override
	public String getSubChannel() {
		return mChannel.getSubChannel();

	}

	@Override
	public void attachBaseContext(Context base) {

	}

	@Override
	public boolean isSwitchAccount() {
		// Always true, telling the game that this channel switches accounts through switchAccount.
		return true;
	}

	@Override
    public void submitExtraData(String data) {
		
		// At least 15 fields are required. The negative limit keeps trailing empty fields, so
		// "…#guildName##" still yields 15 elements.
		String[] fields = data.split("#", -1);
		String dataType = fields[0];                 // 1
		String server_id = fields[1];                //2
		String server_name = fields[2];              //3
		String role_id = fields[3];                  //4
		String role_name = fields[4];                //5
		String role_createTime = fields[5];          //6
		String role_level = fields[6];               //7
		String role_Coins = fields[7];               //8
		String role_vipLevel = fields[8];            //9
		String role_combat = fields[9];              //10
		String role_gender = fields[10];             //11
		String guildId = fields[11];                 //12
		String guildName = fields[12];               //13
		String guildMemberRank = fields[13];         //14
		// Any fields after the fifteenth are ignored.
		String guildMemberCount = fields[14];        //15
		// Only dataType "2" sets this flag, which becomes the last argument of setGameRoleInfo;
		// for example "1#..." gives false.
		boolean isNewGuild = dataType.equals("2");

		Integer.parseInt(dataType);
		// Stored before the name check, so pay gets a creation time even when this role's data is
		// not reported.
		mRoleCreateTime = role_createTime;
		Log.d(TAG, "submitExtraData dataType =>" + dataType);
		//角色名含中文时才上报
		GameRoleInfo gameRoleInfo = new GameRoleInfo();
		gameRoleInfo.setServerID(server_id);            //区服ID
		gameRoleInfo.setServerName(server_name);        //区服名
		gameRoleInfo.setGameRoleName(role_name);        //角色名
		gameRoleInfo.setGameRoleID(role_id);            //角色ID
		gameRoleInfo.setGameUserLevel(role_level);      //角色等级
		gameRoleInfo.setVipLevel(role_vipLevel);          //vip等级
		gameRoleInfo.setGameBalance(role_Coins);        //当前用户余额（虚拟币）
		gameRoleInfo.setPartyName("无");                //工会，帮派
		gameRoleInfo.setRoleCreateTime(role_createTime);//角色创建时间
		gameRoleInfo.setPartyId("0");                   //工会，帮派ID
		gameRoleInfo.setGameRoleGender("无");           //性别
		gameRoleInfo.setGameRolePower(role_combat);     //角色战力
		gameRoleInfo.setPartyRoleId("0");               //角色在工会，帮派中的ID
		gameRoleInfo.setPartyRoleName("无");            //角色在工会，帮派中的名字
		gameRoleInfo.setProfession("无");               //角色职业
		gameRoleInfo.setProfessionId("0");              //角色职业ID
		gameRoleInfo.setFriendlist("无");               //游戏好友列表
		// Matches one character in the CJK ideograph range U+4E00 to U+9FA5; find() needs a single
		// match anywhere, so "勇者01" is reported and "Hero01" is not.
		String regex="[\u4e00-\u9fa5]";                 //验证是否是中文
		Pattern pattern= Pattern.compile(regex);
		Matcher matcher= pattern.matcher(role_name);
		if (matcher.find()){
			User.getInstance().setGameRoleInfo(self, gameRoleInfo, isNewGuild);//新建为true其他false
		}
    }

	@Override
	public void pay(String payInfo) {
		// Exactly 13 positions are read; the negative limit keeps an empty extrasParams at the end.
		String[] fields = payInfo.split("#", -1);
		// Fewer than 13 fields throws ArrayIndexOutOfBoundsException here, before any order is
		// sent.
		String productId = fields[0];                           //1  商品itemid
		String productName = fields[1];                         //2  商品名
		String productDesc = fields[2];                         //3  商品描述
		String price = fields[3];                               //4  price
		String count = fields[4];                               //5  count
		String role_Coins = fields[5];                          //6  当前用户余额
		String server_id = fields[6];                           //7  区服ID
		String server_name = fields[7];                         //8  区服名
		String role_id = fields[8];                             //9  角色ID
		String role_name = fields[9];                           //10 角色名
		String role_level = fields[10];                         //11 角色等级
		String role_vipLevel = fields[11];                      //12 vip等级
		String extraInfo = fields[12];                          //13 用于cp自己传输数据

		GameRoleInfo gameRoleInfo = new GameRoleInfo();
		gameRoleInfo.setServerID(server_id);
		gameRoleInfo.setServerName(server_name);
		gameRoleInfo.setGameRoleName(role_name);
		gameRoleInfo.setGameRoleID(role_id);
		gameRoleInfo.setGameUserLevel(role_level);
		gameRoleInfo.setVipLevel(role_vipLevel);
		gameRoleInfo.setGameBalance(role_Coins);
		gameRoleInfo.setPartyName("无");
		// Taken from the last submitExtraData call, not from payInfo; it is null if no such call
		// has been made.
		gameRoleInfo.setRoleCreateTime(mRoleCreateTime);

		// A fresh id is made on each call, so two purchases of the same item still get distinct
		// cpOrderIDs, which the PayNotifier callbacks log.
		String cpOrderId = getUUID();
		OrderInfo order = new OrderInfo();
		order.setCpOrderID(cpOrderId);
		order.setGoodsName(productName);
		// count must be an integer string and price a decimal string (for example "6.00" becomes
		// 6.0); a NumberFormatException stops the purchase before Payment.pay runs.
		order.setCount(Integer.parseInt(count));
		order.setAmount(Double.parseDouble(price));
		order.setGoodsID(productId);
		order.setGoodsDesc(productDesc);
		order.setPrice(Double.parseDouble(price));
		order.setExtrasParams(extraInfo);
		// The outcome arrives later through the PayNotifier, which only logs it; nothing is sent
		// back to the game.
		Payment.getInstance().pay(self, order, gameRoleInfo);

	}

	@Override
	public boolean enableTrackingIO() {
        // Returns false, reporting that tracking is not enabled for this channel.
        return false;
    }

    @Override
    public void sdkexit() {
		// The exit result comes back through the ExitNotifier, which only logs it.
		Sdk.getInstance().exit(self);
		
	}
	//获取唯一ID用
    public static String getUUID(){
        // A random UUID with its dashes removed gives 32 hex digits; the current epoch
        // milliseconds (13 digits for present times) are appended, giving 45 characters.
        String uuid = UUID.randomUUID().toString().replace("-", "");
        return uuid + String.valueOf(System.currentTimeMillis());
    }
    
    private void initQkNotifiers() {
    	
    	// The setters are chained, each returning an object that accepts the next setter.
    	QuickSDK.getInstance()
		// 设置SDK初始化回调
				.setInitNotifier(new InitNotifier() {

					@Override
					public void onSuccess() {

						// 初始化成功
						Log.d(TAG, "初始化成功");

					}

					@Override
					public void onFailed(String statusCode, String code) {
						// 初始化失败
						Log.d(TAG, "初始化失败:" + statusCode);

					}
				})
				// 设置登录回调
				.setLoginNotifier(new LoginNotifier() {
					@Override
					public void onSuccess(UserInfo userInfo) {
						// 登录成功
						String channelId = Extend.getInstance().getExtrasConfig("channelID");
						// Prefixing the configured channelID keeps the same UID on two channels
						// apart; for example "12" plus "u9" gives "12u9".
						String unionId = channelId + userInfo.getUID();
						final String accessToken = userInfo.getToken();
						String nickname = userInfo.getUserName();
						String timestamp = String.format("%d", System.currentTimeMillis());

						String logMsg = " nickname:" + nickname;
						logMsg += " unionid:" + unionId;

						Log.d(TAG, logMsg);

						// Five #-separated fields with an empty fourth,
						// unionId#nickname#token##millis, for example "12u9#Bob#tk##<millis>".
						final String loginInfo = unionId + "#" + nickname + "#" + accessToken + "##" + timestamp;
						// The bridge call is posted to the UI thread; loginInfo is final so the
						// anonymous Runnable can capture it.
						self.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Status 1 means success; the cancel and failure paths below send
								// 0 with a message instead.
								CocosPlayerBridge.sdkBackLogin(1, loginInfo);
							}
						});

					}

					public void onCancel() {
						//登录取消
						self.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								CocosPlayerBridge.sdkBackLogin(0, "登录取消");
							}
						});
					}

					public void onFailed(String statusCode, String error) {
						//登录失败
						final String errorMsg = statusCode;
						self.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								CocosPlayerBridge.sdkBackLogin(0, errorMsg);
							}
						});
					}
				})
				// 注销回调
				.setLogoutNotifier(new LogoutNotifier() {

					@Override
					public void onSuccess() {
						Log.d(TAG, "注销成功");
						self.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// A completed logout is reported as a successful account switch
								// with status 0, because switchAccount works by logging out.
								CocosPlayerBridge.sdkBackSwitchAccount(0, "切换账号成功");
							}
						});
					}

					public void onFailed(String errorCode, String error) {
						// Logout failures are only logged; the game gets no callback.
						Log.d(TAG, "注销失败:" + errorCode);
					}
				})
				// 切换账号回调
				.setSwitchAccountNotifier(new SwitchAccountNotifier() {

					@Override
					public void onSuccess(UserInfo userInfo) {
						Log.d(TAG, "切换账号成功\n\r" + "UserID:  " + userInfo.getUID() + "\n\r"
								+ "UserName:  " + userInfo.getUserName());
						self.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Sends the same status and message as the logout path, so the
								// game receives identical notices from both.
								CocosPlayerBridge.sdkBackSwitchAccount(0, "切换账号成功");
							}
						});
					}

					public void onFailed(String errorCode, String error) {
						// Switch failures and cancels are only logged; the game gets no callback.
						Log.d(TAG, "切换账号失败:" + errorCode);
					}

					public void onCancel() {
						Log.d(TAG, "取消切换账号");
					}
				})
				// 设置充值回调
				.setPayNotifier(new PayNotifier() {

					@Override
					public void onSuccess(String sdkOrderID, String cpOrderID,
							String extrasParams) {
						// 充值成功
						Log.d(TAG, "支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);

					}

					@Override
					public void onCancel(String cpOrderID) {
						// 充值取消
						Log.d(TAG, "支付取消，cpOrderID:" + cpOrderID);
					}

					@Override
					public void onFailed(String cpOrderID, String error,
							String extrasParams) {
						// 充值失败
						Log.d(TAG, "支付失败:pay failed,cpOrderID:"
								+ cpOrderID + ",message:" + error);

					}
				})
				// 设置退出事件回调
				.setExitNotifier(new ExitNotifier() {
					@Override
					public void onSuccess() {
						Log.d(TAG, "退出成功");
					}

					@Override
					public void onFailed(String errorCode, String error) {
						Log.d(TAG, "退出失败");
					}
				});
    }
}
