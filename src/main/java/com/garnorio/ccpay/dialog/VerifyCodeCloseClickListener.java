/*
 * The close button dismisses VerifyCodeDialog without calling its listener, so no code is
 * reported.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class VerifyCodeCloseClickListener implements View.OnClickListener {
     final VerifyCodeDialog dialog;

     VerifyCodeCloseClickListener(VerifyCodeDialog dialog) {
          this.dialog=dialog;
     }

     @Override
     public void onClick(View v) {
          dialog.dismiss();
     }
}
