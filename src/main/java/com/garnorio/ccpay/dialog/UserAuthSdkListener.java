/*
 * Turns an authentication page's result into dialog behaviour. Success dismisses UserAuthDialog
 * and passes the name and ID number on to its UserAuthListener, if one is set. Failure shows the
 * reason as a short toast.
 */
package com.garnorio.ccpay.dialog;

import android.widget.Toast;

import com.garnorio.ccsdk.SdkAuthenticationListener;

class UserAuthSdkListener implements SdkAuthenticationListener {
     final UserAuthDialog dialog;

     UserAuthSdkListener(UserAuthDialog dialog) {
          this.dialog=dialog;
     }

     @Override
     public void onSuccess(String name, String idNo) {
          dialog.dismiss();
          if (dialog.authListener != null) {
               dialog.authListener.onAuthSuccess(name, idNo);
          }
     }

     @Override
     public void onFailure(String reason) {
          // The dialog stays so the entries can be corrected.
          Toast.makeText(dialog.getContext(), reason, Toast.LENGTH_SHORT).show();
     }
}
