/*
 * Initialises the shared Universal Image Loader once, with the first view's application context
 * and no memory or disk cache by default, then displays each URL with the options given.
 */
package com.garnorio.ccpay.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** Universal Image Loader, set up on first use; nothing is cached (each URL is new). */
public class ImageLoaderUtils {
     /**
      * Synchronized so that two first calls on different threads cannot both run init.
      */
     public static synchronized void displayImage(String url, ImageView view, DisplayImageOptions options) {
          ImageLoader loader = ImageLoader.getInstance();
          if (!loader.isInited()) {
               loader.init(new ImageLoaderConfiguration.Builder(view.getContext().getApplicationContext())
                         .defaultDisplayImageOptions(getDefaultOptions())
                         .build());
          }
          loader.displayImage(url, view, options);
     }

     public static DisplayImageOptions getDefaultOptions() {
          return new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(false).build();
     }
}
