/*
 * Detects a screen notch by trying several device-specific checks, and reads navigation-bar
 * details. The checks use reflection on classes or system properties that exist only on some
 * builds, so each catches failures and answers false instead of throwing. isNotchScreen combines
 * them and stops at the first true.
 */
package com.game.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;

public class NotchScreenUtils {

    public static boolean isNotchScreen(Context context) {

        // Checked in this order; the first true wins and the remaining reflective calls are
        // skipped.
        if( hasNotchInScreen( context )){
            return true;
        }

        if( hasNotchInOppo( context )){
            return true;
        }

        if( hasNotchInScreenAtVoio( context )){
            return true;
        }
        if( hasNotchInScreenAtMi( context )){
            return true;
        }

        return false;

    }
    /**
     * 华为刘海手机的判断
     */
    public static boolean hasNotchInScreen(Context mContext) {
        // The return in finally hands back ret on every path, so a missing class or method, or a
        // non-boolean result, all give false.
        boolean ret = false;
        try {
            ClassLoader cl = mContext.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("test", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "hasNotchInScreen Exception");
        } finally {
            return ret;
        }
    }


    public static final int NOTCH_IN_SCREEN_VOIO = 0x00000020;//是否有凹槽

    /**
     * oppo刘海手机的判断
     */
    public static boolean hasNotchInOppo(Context context){
        // Plain system-feature query, so it needs no reflection or exception handling.
        return  context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }


    /**
     * vivo刘海手机的判断
     */
    public static boolean hasNotchInScreenAtVoio(Context mContext) {
        boolean ret = false;
        try {
            ClassLoader cl = mContext.getClassLoader();
            Class FtFeature = cl.loadClass("com.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            // Asks the vendor utility about the feature bit in NOTCH_IN_SCREEN_VOIO; as above, any
            // failure leaves false.
            ret = (boolean) get.invoke(FtFeature, NOTCH_IN_SCREEN_VOIO);
        } catch (ClassNotFoundException e) {
            Log.e("test", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "hasNotchInScreen Exception");
        } finally {
            return ret;
        }
    }


    /**
     * 小米刘海手机的判断
     */
    public static boolean hasNotchInScreenAtMi(Context mContext) {

        // Only a property value of 1 counts as a notch; any other number, or text that fails to
        // parse, gives false.
        String notchProperty = getProperty("ro.miui.notch", "0");
        try {
            int notch = Integer.parseInt(notchProperty);
            if (1 == notch) return true;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            // The system call gets unknown as its own fallback, so defaultValue is returned only
            // when the reflective lookup throws; an unset key yields unknown.
            value = (String) (get.invoke(c, key, "unknown"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return value;
        }
    }


    /**
     * 获取导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        // The resource id is 0 when the platform has no navigation_bar_height dimension, and the
        // method then returns 0.
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //获取NavigationBar的高度     
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 按品牌获取导航栏相关的系统设置键名
     */
    public static String getDeviceInfo() {
        // Matches the brand case-insensitively; an empty brand and any unmatched brand get the
        // same key as the first match.
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            return "navigationbar_is_min";
        }

        if (brand.equalsIgnoreCase("HUAWEI")) {
            return "navigationbar_is_min";
        } else if (brand.equalsIgnoreCase("XIAOMI")) {
            return "force_fsg_nav_bar";
        } else if (brand.equalsIgnoreCase("VIVO")) {
            return "navigation_gesture_on";
        } else if (brand.equalsIgnoreCase("OPPO")) {
            return "navigation_gesture_on";
        } else {
            return "navigationbar_is_min";
        }
    }

}
