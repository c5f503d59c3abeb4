/*
 * Reloads the verification image when the image itself is tapped, by asking the dialog to rebuild
 * its URL.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class VerifyImageClickListener implements View.OnClickListener {
     final VerifyCodeDialog dialog;

     VerifyImageClickListener(VerifyCodeDialog dialog) {
          this.dialog=dialog;
     }

     @Override
     public void onClick(View v) {
          dialog.refreshVerifyImage();
     }
}
