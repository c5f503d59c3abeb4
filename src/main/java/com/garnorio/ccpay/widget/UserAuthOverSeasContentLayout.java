/*
 * Overseas authentication page; it adds nothing to AuthContentLayout, whose submit checks the name
 * and ID inputs.
 */
package com.garnorio.ccpay.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The overseas page: name and passport (or other ID) inputs. */
public class UserAuthOverSeasContentLayout extends AuthContentLayout {

     public UserAuthOverSeasContentLayout(Context context, AttributeSet attrs) {
          super(context, attrs);
     }
}
