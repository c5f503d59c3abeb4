// Stand-in for the QuickSDK channel SDK (sign-in and billing; not served): only what the project
// calls, answering through the notifiers that com.game.sdk.SDKActivity registers.
// getExtrasConfig reads the app's manifest meta-data.
package com.quicksdk;

import android.content.pm.PackageManager;
import android.os.Bundle;

public class Extend {
    private static final Extend INSTANCE = new Extend();

    public static Extend getInstance() {
        return INSTANCE;
    }

    public String getExtrasConfig(String name) {
        try {
            Bundle metaData = QuickSdkApplication.application.getPackageManager().getApplicationInfo(
                    QuickSdkApplication.application.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null || metaData.get(name) == null ? null : String.valueOf(metaData.get(name));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
