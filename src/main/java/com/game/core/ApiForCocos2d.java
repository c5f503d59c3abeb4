/*
 * Reports storage figures in whole mebibytes for the file system that holds the app's private
 * files directory. Each call reads them afresh through a new StatFs, and Constants.context must be
 * set before either method is used.
 */
package com.game.core;

import android.os.StatFs;

/**
 * Storage figures for the freeSpace/totalSpace keys of GameHelper.sdkCallFunc.
 */
public class ApiForCocos2d {

    /**
     * Integer division by this truncates, so 1,572,863 available bytes report as 1.
     */
    private static final long MB = 1024L * 1024L;
    private static ApiForCocos2d sInstance = null;

    public static synchronized ApiForCocos2d getInstance() {
        if (sInstance == null) {
            sInstance = new ApiForCocos2d();
        }
        return sInstance;
    }

    /**
     * 剩余空间(MB) that the app may still use on the storage holding its files.
     */
    public long freeSpace() {
        return stat().getAvailableBytes() / MB;
    }

    /**
     * 总空间(MB) of the storage holding the app's files.
     */
    public long totalSpace() {
        return stat().getTotalBytes() / MB;
    }

    private StatFs stat() {
        return new StatFs(Constants.context.getFilesDir().getPath());
    }
}
