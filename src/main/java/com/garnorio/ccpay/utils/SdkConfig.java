/*
 * Process-wide SDK settings in an eagerly created singleton; the flag is volatile, so a value set
 * on one thread is seen by readers on other threads.
 */
package com.garnorio.ccpay.utils;

/**
 * Settings the embedding program makes for the SDK.
 */
public class SdkConfig {
     private static final SdkConfig INSTANCE = new SdkConfig();
     private volatile boolean overseasAuthDisabled;

     public static SdkConfig getInstance() {
          return INSTANCE;
     }

     /** When true, the authentication dialog offers only the inland page. Default false. */
     public void setOverseasAuthDisabled(boolean disabled) {
          overseasAuthDisabled = disabled;
     }

     public boolean isOverseasAuthDisabled() {
          return overseasAuthDisabled;
     }
}
