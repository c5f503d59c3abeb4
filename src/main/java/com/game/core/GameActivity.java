/*
 * Base game activity that tracks signal strength and battery level through a telephony listener
 * and a battery broadcast receiver, storing them in static fields that GameHelper reads. It also
 * supplies default SDK hooks that do nothing or return fixed values. GameHelper reaches these
 * hooks by casting the activity handed to GameHelper.init in onCreate, so onCreate must run before
 * any bridge call. Both registrations are made in onCreate and undone in onDestroy.
 */
package com.game.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;

import io.openinstall.cocos2dx.OpenInstallActivity;

public class GameActivity extends OpenInstallActivity {
    private MyPhoneStateListener m_myListener;
    private BatteryBroadcastReceiver m_batteryReceiver;
    private TelephonyManager m_tel_mgr;
    /**
     * Static so GameHelper can read the latest values without an instance; both stay 0 until the
     * first signal or battery event arrives.
     */
    private static int m_signal_strength;
    private static int m_battery_level;
    private WifiManager m_wifiManager;


    @Override
    protected void onLoadNativeLibraries() {
        super.onLoadNativeLibraries();
    }

    /**
     * ===================================SDK===========================================
     * SDK----
     */

    /**
     * 设置sdk
     */
    public void sdkInit() {
    }

    /**
     * 切换帐号
     */
    public void switchAccount() {
    }


    /**
     * 是否sdk切换帐号
     */
    public boolean isSwitchAccount() {
        // Base answer; GameHelper.sdkCallFunc turns this false into a return value of 0.
        return false;
    }

    /**
     * 是否显示用户中心
     */
    public boolean isShowAccountCenter() {
        return false;
    }

    /**
     * 打开用户中心
     */
    public void showAccountCenter() {

    }

    /**
     * 打开退出面板
     */
    public void exit() {

    }

    /**
     * sdk退出
     */
    public void sdkexit() {

    }

    /**
     * verified 验证
     */
    public void verified(String host) {

    }

    /**
     * Returns the manifest's application meta-data, or null when the package lookup throws or the
     * manifest declares none.
     */
    public Bundle getBundle() {
        Bundle bundle = null;
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            bundle = appInfo.metaData;
        } catch (Exception e) {

        }
        return bundle;
    }

    /**
     * 隐私
     */
    public void privacy() {
    }

    /**
     * 绑定手机号
     */
    public void bindPhone(String phoneNumber, String verifyCode) {
    }

    /**
     * 发送验证码
     */
    public void sendPhoneCode(String phoneNumber) {
    }

    /**
     * bindMobile 绑定手机号
     */
    public void bindMobile() {
    }

    /**
     * 获取绑定的手机号
     */
    public String getBindPhone() {
        return "";
    }

    /**
     * submitExtraData 游戏场景数据接口
     */
    public void submitExtraData(String jsonData) {
    }

    /**
     * openMall
     * 打开商城
     */
    public void openMall(String param) {
    }

    /**
     * pay
     * 支付 创建订单
     */
    public void pay(String jsonData) {
    }


    public static int getSignalStrength() {
        return m_signal_strength;
    }

    public WifiManager getWifiManager() {
        return m_wifiManager;
    }

    public static int getBatteryLevel() {
        return m_battery_level;
    }

    public String getApplicationName() {
        // Any failure in the lookup leaves the empty string, which GameHelper then returns for
        // app_name.
        String applicationName = "";
        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.getPackageName(), 0);
            applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (Exception e) {
        }
        return applicationName;
    }

    private class MyPhoneStateListener extends PhoneStateListener {

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);

            // Raw GSM value from the platform, 0 to 31 or 99 when unknown, stored without
            // conversion.
            int level = signalStrength.getGsmSignalStrength();

            m_signal_strength = level;
        }
    }

    class BatteryBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                // Stores the raw level extra, defaulting to 0 when absent; it is not divided by
                // the scale extra.
                int level = intent.getIntExtra("level", 0);
                m_battery_level = level;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Log.d(TAG, "===================onCreate()=======start====");

        // GameHelper gets this activity before the superclass onCreate runs, so bridge calls made
        // during that setup can already cast and reach it.
        GameHelper.init(this);
        Constants.context = getApplicationContext();

        super.onCreate(savedInstanceState);

        AudioRecorder.getInstance().setCurrentActivity(this);

        // The battery-changed broadcast is sticky, so the receiver is handed the current state
        // right after registration instead of waiting for a change.
        m_batteryReceiver = new BatteryBroadcastReceiver();
        registerReceiver(m_batteryReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        m_myListener = new MyPhoneStateListener();

        // The manager and listener are kept in fields because onDestroy needs the same pair to
        // stop the updates.
        m_tel_mgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // 注册信号强度监听
        m_tel_mgr.listen(m_myListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

        m_wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);


        Log.d(TAG, "===================onCreate()=======end====");
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations from onCreate; the receiver must be the instance that was
        // registered, or unregisterReceiver throws.
        unregisterReceiver(m_batteryReceiver);
        m_tel_mgr.listen(m_myListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    /**
     * 获取渠道标识
     * @return String 渠道标识
     */
    public String getChannel() {
        return "android";
    }

    /**
     * 获取(游戏中)子渠道标识
     * @return String 子渠道标识
     */
    public String getSubChannel() {
        return "_default_";
    }

    /**
     * 监控是否支持 enableTrackingIO
     */
    public boolean enableTrackingIO() {
        return true;
    }

    /**
     * TrackingIO 记录事件
     */
    public void trackingIOEvent(String eventName, String eventValue) {
    }

    /**
     * 获取接口回调方法,自定义接口,子类实现
     */
    public String callFunc(String args1, String args2, int args3, float args4, String args5) {
        // Fallback for names GameHelper.callFunc does not handle; only sub_channel gets an answer
        // and every other name yields an empty string.
        if (args1.equals("sub_channel")) {
            return getSubChannel();
        }
        return "";
    }

    public void login() {
    }

}
