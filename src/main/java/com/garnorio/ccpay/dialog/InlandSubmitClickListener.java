/*
 * Submit on the inland page hands the entries to the dialog's extendLayout, which checks them and
 * reports success or failure.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class InlandSubmitClickListener implements View.OnClickListener {
     final UserAuthDialog dialog;

     InlandSubmitClickListener(UserAuthDialog dialog) {
          this.dialog=dialog;
     }

     @Override
     public void onClick(View v) {
          // The layout answers through the dialog's UserAuthSdkListener.
          dialog.extendLayout.submit();
     }
}
