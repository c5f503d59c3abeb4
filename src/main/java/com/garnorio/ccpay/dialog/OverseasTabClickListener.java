/*
 * Moves the user-auth dialog's ViewPager to page index 1 when the overseas tab is clicked.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class OverseasTabClickListener implements View.OnClickListener {
     final UserAuthDialog dialog;

     OverseasTabClickListener(UserAuthDialog dialog) {
          this.dialog=dialog;
     }

     @Override
     public void onClick(View v) {
          dialog.mViewPager.setCurrentItem(1);
     }
}
