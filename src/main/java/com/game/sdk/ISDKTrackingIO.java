/*
 * Declares a tracking component, initialised with an application and app key, that receives role
 * data, order and payment amounts, and a destroy signal.
 */
package com.game.sdk;

import android.app.Application;

// 包名：com.game.sdk
// 备注：该文件包含SDK的一些生命周期接口

public interface ISDKTrackingIO {

    public void onDestroy();
    public void submitExtraData(String extraData);
    public void sdkInit(Application application, String appKey);
    public void setPayment(String level, String itemtype, String currencyType, float priceAmount);
    public void setOrder(String level, String itemtype, float priceAmount);

}
