package com.garnorio.ccsdk;

/**
 * Hears how a real-name authentication ended.
 */
public interface SdkAuthenticationListener {
     /** The name and ID (or passport) number that were entered. */
     void onSuccess(String name, String idNo);

     /** Why the entries were not accepted, readable for the user. */
     void onFailure(String reason);
}
