/*
 * Submits the trimmed text of VerifyCodeDialog's input. Empty input only shows the hint as a
 * toast; otherwise the listener, if set, receives the code before the dialog is dismissed.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.Toast;

class VerifyCodeSubmitClickListener implements View.OnClickListener {
     final VerifyCodeDialog dialog;

     VerifyCodeSubmitClickListener(VerifyCodeDialog dialog) {
          this.dialog=dialog;
     }

     @Override
     public void onClick(View v) {
          // Trimming makes input of only spaces count as empty.
          String code = dialog.codeInput.getText().toString().trim();
          if (code.isEmpty()) {
               // The input's hint is the prompt; the dialog stays.
               Toast.makeText(dialog.getContext(), dialog.codeInput.getHint(), Toast.LENGTH_SHORT).show();
               return;
          }
          if (dialog.listener != null) {
               dialog.listener.onVerifyCode(code);
          }
          dialog.dismiss();
     }
}
