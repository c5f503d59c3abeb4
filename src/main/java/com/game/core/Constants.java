/*
 * Process-wide holder for the application context, assigned in GameActivity.onCreate.
 */
package com.game.core;

import android.content.Context;

public class Constants {

    public static Context context;

}
