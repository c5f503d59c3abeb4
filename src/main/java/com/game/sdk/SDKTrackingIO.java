/*
 * Implements the tracking interface with every method empty, so calls are accepted and ignored;
 * SDKActivity.enableTrackingIO returns false for this channel.
 */
package com.game.sdk;

import android.app.Application;

// 包名：com.game.sdk

public class SDKTrackingIO implements ISDKTrackingIO {

    @Override
    public void setOrder(String level, String itemtype, float priceAmount) {

    }

    @Override
    public void setPayment(String level, String itemtype, String currencyType, float priceAmount) {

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
