/*
 * The close button dismisses UserAuthDialog first and then reports onClose to its
 * UserAuthListener, if one is set.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
     final UserAuthDialog dialog;

     CloseClickListener(UserAuthDialog dialog) {
          this.dialog=dialog;
     }

     @Override
     public void onClick(View v) {
          dialog.dismiss();
          if (dialog.authListener != null) {
               dialog.authListener.onClose();
          }
     }
}
