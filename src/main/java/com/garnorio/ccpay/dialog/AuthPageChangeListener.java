/*
 * Keeps UserAuthDialog's tabs in step with its ViewPager: every selected page is passed to
 * selectTab as true for page 0, the inland page, and false for any other. Scroll events are
 * ignored.
 */
package com.garnorio.ccpay.dialog;

import android.support.v4.view.ViewPager;

class AuthPageChangeListener implements ViewPager.OnPageChangeListener {
     final UserAuthDialog dialog;

     AuthPageChangeListener(UserAuthDialog dialog) {
          this.dialog=dialog;
     }

     @Override
     public void onPageSelected(int position) {
          // The tabs follow the page, whether it was swiped or picked by a tab.
          dialog.selectTab(position == 0);
     }

     @Override
     public void onPageScrolled(int position, float offset, int offsetPixels) {
     }

     @Override
     public void onPageScrollStateChanged(int state) {
     }
}
