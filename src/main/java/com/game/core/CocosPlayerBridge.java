/*
 * Each method forwards its code and message to GameHelper.callLuaFunction, naming the Lua function
 * after itself, so SDK results reach the game's Lua side.
 */
package com.game.core;

public class CocosPlayerBridge {

    public static void sdkBackLogin(int code, String message) {
        GameHelper.callLuaFunction("sdkBackLogin", code, message);
    }

    public static void sdkOnPayCallback(int code, String message) {
        // On code 0 every tab is removed from the message before it reaches Lua; other codes pass
        // the message unchanged.
        GameHelper.callLuaFunction("sdkOnPayCallback", code, code == 0 ? message.replace("\t", "") : message);
    }

    public static void sdkOnVerifiedCallback(int code, String message) {
        GameHelper.callLuaFunction("sdkOnVerifiedCallback", code, message);
    }

    public static void sdkBackSwitchAccount(int code, String message) {
        GameHelper.callLuaFunction("sdkBackSwitchAccount", code, message);
    }

    public static void sdkBackGamePopExitDialog(int code, String message) {
        GameHelper.callLuaFunction("sdkBackGamePopExitDialog", code, message);
    }

}
