/*
 * The skip button dismisses UserAuthDialog first and then reports onSkip to its UserAuthListener,
 * if one is set.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class SkipClickListener implements View.OnClickListener {
     final UserAuthDialog dialog;

     SkipClickListener(UserAuthDialog dialog) {
          this.dialog=dialog;
     }

     @Override
     public void onClick(View v) {
          dialog.dismiss();
          if (dialog.authListener != null) {
               dialog.authListener.onSkip();
          }
     }
}
