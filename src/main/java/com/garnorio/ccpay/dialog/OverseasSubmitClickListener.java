/*
 * Submit on the overseas page hands the entries to overseasLayout, which checks both fields and
 * answers through the SDK listener.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class OverseasSubmitClickListener implements View.OnClickListener {
     final UserAuthDialog dialog;

     OverseasSubmitClickListener(UserAuthDialog dialog) {
          this.dialog=dialog;
     }

     @Override
     public void onClick(View v) {
          // The layout answers through the dialog's UserAuthSdkListener.
          dialog.overseasLayout.submit();
     }
}
