/*
 * Reads the device's ANDROID_ID setting; getInstance builds a new object on every call, holding
 * the application context instead of the context passed in.
 */
package com.garnorio.ccpay.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {
     private final Context context;

     private DeviceUtils(Context context) {
          this.context = context;
     }

     public static DeviceUtils getInstance(Context context) {
          return new DeviceUtils(context.getApplicationContext());
     }

     /** The device's ANDROID_ID. */
     public String getDeviceNo() {
          return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
     }
}
