/*
 * Base for the SDK's dialogs: onCreate removes the title bar, inflates the subclass's layout
 * without a parent, sets it as content and then hands it to initViews.
 */
package com.garnorio.ccpay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.garnorio.ccpay.utils.ViewUtils;

/** Shows the layout getLayoutId() names; initViews gets the inflated view. */
public abstract class BaseDialog extends Dialog {
     /**
      * The context passed to the constructor, used to inflate the layout.
      */
     protected Context mContext;

     public BaseDialog(Context context) {
          super(context);
          mContext = context;
     }

     protected abstract int getLayoutId();

     protected abstract void initViews(View view);

     @Override
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          // Must come before setContentView, because Android refuses window features requested
          // after content is set.
          requestWindowFeature(Window.FEATURE_NO_TITLE);
          View view = ViewUtils.inflate(mContext, getLayoutId());
          setContentView(view);
          initViews(view);
     }
}
