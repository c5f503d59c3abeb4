package com.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

// 包名：com.game.sdk
// 备注：该文件包含SDK的一些生命周期接口

public interface ISDKActivity {

	// 初始化
	public void sdkInit();
	//获取玩家SDK服务器标识符平台用
	public String getSubChannel();
	//判断SDK是否支持SDK内部切换账号
	public boolean isSwitchAccount();
    /**
     * Whether the tracking integration is used; SDKActivity always returns false.
     */
    public boolean enableTrackingIO();
	public void attachBaseContext(Context base);
	/**
	 * SDKActivity keeps this activity, and its later calls pass it to the SDK, so this must run
	 * first.
	 */
	public void onCreate(Activity self, Bundle savedInstanceState);
	public void onNewIntent(Intent intent);
	public void onStart();
	public void onDestroy();
	public void onRestart();
	public void onResume();
	public void onPause();
	public void onConfigurationChanged(Configuration newConfig);
	public void onStop();
	public void onWindowFocusChanged(boolean hasFocus); 
	public void onSaveInstanceState(Bundle outState);
	public void onBackPressed();
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults);

	// 打开社区
	public void openMall(String mall);

	// 登录
	public void login();
	
	// 切换帐号
	public void switchAccount();

	// 用户成功登录后，上报游戏服务器数据
	// 默认十五个，以#分隔
	// 默认顺序
	// 1.dataType 2.ServerID 3.ServerName 4.gameroleid 5.gameRoleName
	// 6.roleCreateTime 7.gameRoleLevel 8.money 9.vip 10.戰斗力
	// 11.roleGender 12.工會編號 13.工會名字 14.公會員等級 15.公會員數
	public void submitExtraData(String extraData);

	// 应用退出
	public void sdkexit();

	// 应用支付
	//
	// 默认十三个，以#分隔
	// 默认顺序
	// 1.goodsId 2.goodsName 3.goodsDesc 4.price 5.count
	// 6.balance 7.serverId 8.serverName 9.roleId 10.roleName
	// 11.roleLevel 12.vipLevel 13.extrasParams
	public void pay(String payInfo);

    public void onActivityResult(int requestCode, int resultCode, Intent data);
}
