/*
 * Shows the QuickSDK splash on a white background, then starts the game's main activity, looked up
 * by class name, and closes itself.
 */
package com.game.sdk;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {
	
  /**
   * 结束闪屏，进入游戏
   */
  public void onSplashStop() {
    try {
      Class lClass = Class.forName("org.cocos2dx.lua.AppActivity");
      Intent intent = new Intent(getApplicationContext(), lClass);
      startActivity(intent);
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
    // Runs even when the lookup fails, so the splash then closes without launching the game.
    finish();
  }

  /**
   * 设置闪屏的背景色（白色）
   */
  public int getBackgroundColor() {
    return Color.parseColor("#FFFFFF");
  }
}
