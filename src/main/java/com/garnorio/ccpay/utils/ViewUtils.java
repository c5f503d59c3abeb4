/*
 * Inflating with no parent drops the root's layout parameters, so the caller supplies them when
 * adding the view.
 */
package com.garnorio.ccpay.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class ViewUtils {
     /** Inflates the layout without a parent. */
     public static View inflate(Context context, int layoutId) {
          return LayoutInflater.from(context).inflate(layoutId, null);
     }
}
