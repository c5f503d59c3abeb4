/*
 * Inland authentication page; setExtendEnabled shows lion_auth_extend or makes it GONE, which also
 * frees its space. It needs the children inflated, since the view is looked up by id.
 */
package com.garnorio.ccpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garnorio.ccpay.sdk.R;

/** The inland page; its extended part (lion_auth_extend) shows only when enabled. */
public class UserAuthContentExtendLayout extends AuthContentLayout {

     public UserAuthContentExtendLayout(Context context, AttributeSet attrs) {
          super(context, attrs);
     }

     public void setExtendEnabled(boolean enabled) {
          findViewById(R.id.lion_auth_extend).setVisibility(enabled ? View.VISIBLE : View.GONE);
     }
}
