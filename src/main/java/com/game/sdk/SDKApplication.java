/*
 * Application subclass that only delegates creation to QuickSdkApplication's onCreate.
 */
package com.game.sdk;

import com.quicksdk.QuickSdkApplication;

// 包名：com.game.sdk

public class SDKApplication extends QuickSdkApplication {

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
