/*
 * Forwards a cancel of UserAuthDialog, such as the back key, to its UserAuthListener's onCancel
 * when a listener is set.
 */
package com.garnorio.ccpay.dialog;

import android.content.DialogInterface;

class AuthCancelListener implements DialogInterface.OnCancelListener {
     final UserAuthDialog dialog;

     AuthCancelListener(UserAuthDialog dialog) {
          this.dialog=dialog;
     }

     @Override
     public void onCancel(DialogInterface d) {
          // Cancelling already dismisses the dialog.
          if (dialog.authListener != null) {
               dialog.authListener.onCancel();
          }
     }
}
