/*
 * Declares application-level lifecycle hooks through which an SDK layer receives context
 * attachment, creation, configuration changes and termination.
 */
package com.game.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

// 包名：com.game.sdk
// 备注：该文件包含SDK的一些生命周期接口

public interface ISDKApplication {

	public void attachBaseContext(Context context);
	public void onCreate(Application application);
	public void onConfigurationChanged(Configuration configuration);
	public void onTerminate();
}
