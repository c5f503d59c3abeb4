package com.game.sdk;

import android.app.Application;

// 包名：com.game.sdk

public class SDKTrackingIO implements ISDKTrackingIO {

    /**
     * Every method here is empty, so calls through ISDKTrackingIO have no effect.
     */
    @Override
    public void setOrder(String one, String two, float three) {

    }

    @Override
    public void setPayment(String one, String two, String three, float four) {

    }

    @Override
    public void submitExtraData(String extraData) {

    }

    @Override
    public void sdkInit(Application application, String appKey) {

    }

    @Override
    public void onDestroy() {

    }
}
