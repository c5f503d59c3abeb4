/*
 * Base for the authentication pages. submit finds the name and ID inputs among the inflated
 * children and trims them. It then reports either both values, or the hint of the first empty
 * field, to the SdkAuthenticationListener.
 */
package com.garnorio.ccpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccsdk.SdkAuthenticationListener;

/**
 * An authentication page with inputs lion_auth_name and lion_auth_id_no.
 */
public class AuthContentLayout extends LinearLayout {
     private SdkAuthenticationListener listener;

     public AuthContentLayout(Context context, AttributeSet attrs) {
          super(context, attrs);
     }

     public void setSdkAuthenticationListener(SdkAuthenticationListener listener) {
          this.listener = listener;
     }

     /** Reports the entries, or the first empty field's hint (naming it) as the failure. */
     public void submit() {
          // Without a listener nobody would hear the answer, so nothing is checked.
          if (listener == null) {
               return;
          }
          EditText name = (EditText) findViewById(R.id.lion_auth_name);
          EditText idNo = (EditText) findViewById(R.id.lion_auth_id_no);
          // Fields are checked in order, so with both empty only the name's hint is reported.
          for (EditText field : new EditText[]{name, idNo}) {
               if (text(field).isEmpty()) {
                    listener.onFailure(String.valueOf(field.getHint()));
                    return;
               }
          }
          listener.onSuccess(text(name), text(idNo));
     }

     private static String text(EditText field) {
          return field.getText().toString().trim();
     }
}
