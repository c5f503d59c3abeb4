/*
 * Runs GameActivity's behaviour and passes each lifecycle callback, activity result, permission
 * answer and configuration change to one SDKActivity after the superclass has handled it. The SDK
 * hooks such as login and pay add nothing of their own: they go straight to SDKActivity and return
 * its answers. The back press is the one exception, reaching SDKActivity before the superclass's
 * handling.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.game.core.GameActivity;
import com.game.sdk.ISDKActivity;
import com.game.sdk.SDKActivity;

/**
 * The game's activity: GameActivity for the Lua keys, with every lifecycle call and every SDK hook
 * that ISDKActivity declares handed to the channel's SDKActivity.
 */
public class AppActivity extends GameActivity {

    /**
     * Created when AppActivity is constructed, so it is ready for attachBaseContext, which Android
     * calls before onCreate.
     */
    private final ISDKActivity sdkActivity = new SDKActivity();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The SDK receives the same base context as the activity, before the activity is created.
        sdkActivity.attachBaseContext(base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity itself is passed only after GameActivity's own onCreate has run.
        sdkActivity.onCreate(this, savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdkActivity.onNewIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        sdkActivity.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdkActivity.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdkActivity.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdkActivity.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        sdkActivity.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sdkActivity.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GameActivity and then SDKActivity both see every request code, whichever of them issued
        // the request.
        sdkActivity.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        sdkActivity.onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        sdkActivity.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The SDK's state goes into the same bundle, after the superclass's state.
        sdkActivity.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // The order is reversed from the other callbacks: the SDK sees the back press before the
        // superclass acts on it.
        sdkActivity.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Like activity results, every permission answer reaches both the superclass and the SDK.
        sdkActivity.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void sdkInit() {
        // The hooks override GameActivity's methods; what each one does is up to SDKActivity.
        sdkActivity.sdkInit();
    }

    @Override
    public void login() {
        sdkActivity.login();
    }

    @Override
    public void switchAccount() {
        sdkActivity.switchAccount();
    }

    @Override
    public boolean isSwitchAccount() {
        return sdkActivity.isSwitchAccount();
    }

    @Override
    public void openMall(String param) {
        sdkActivity.openMall(param);
    }

    @Override
    public void submitExtraData(String jsonData) {
        sdkActivity.submitExtraData(jsonData);
    }

    @Override
    public void pay(String jsonData) {
        sdkActivity.pay(jsonData);
    }

    @Override
    public void sdkexit() {
        sdkActivity.sdkexit();
    }

    @Override
    public String getSubChannel() {
        return sdkActivity.getSubChannel();
    }

    @Override
    public boolean enableTrackingIO() {
        return sdkActivity.enableTrackingIO();
    }
}
