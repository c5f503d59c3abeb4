/*
 * A click on the inland tab turns the pager to page 0; the page-change listener then updates the
 * tabs.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class InlandTabClickListener implements View.OnClickListener {
     final UserAuthDialog dialog;

     InlandTabClickListener(UserAuthDialog dialog) {
          this.dialog=dialog;
     }

     @Override
     public void onClick(View v) {
          // Page 0 is the inland page.
          dialog.mViewPager.setCurrentItem(0);
     }
}
