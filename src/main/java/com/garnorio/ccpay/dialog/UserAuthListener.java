package com.garnorio.ccpay.dialog;

/**
 * What the caller of UserAuthDialog hears. Each call comes after the dialog has gone.
 */
public interface UserAuthListener {
     /** The entered name and ID (or passport) number. */
     void onAuthSuccess(String name, String idNo);

     /** The skip button was tapped. */
     void onSkip();

     /** The close button (shown from pay) was tapped. */
     void onClose();

     /** The dialog was cancelled, e.g. with the back key. */
     void onCancel();

     /** The user asked to sign in with another account. */
     void onSwitchAccount();
}
