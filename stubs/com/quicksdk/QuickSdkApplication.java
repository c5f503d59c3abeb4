// Stand-in for the QuickSDK channel SDK (sign-in and billing; not served): only what the project
// calls, answering through the notifiers that com.game.sdk.SDKActivity registers.
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
    static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }
}
