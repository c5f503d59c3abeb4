/*
 * Robolectric tests of UserAuthDialog's real-name form. They cover tab selection tied to the
 * pager, inland submission with its input check, hiding the overseas tab through SdkConfig, the
 * close path when opened from payment, and account switching. Each test gets a fresh dialog over a
 * plain Activity whose listener adds one tag per callback to heard. The order and count of
 * callbacks can then be compared as one string.
 */
package com.garnorio.ccpay.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccpay.utils.SdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserAuthDialogTest {
     private final List<String> heard = new ArrayList<>();

     private UserAuthDialog dialog() {
          Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
          return new UserAuthDialog(activity).setAuthListener(new UserAuthListener() {
               public void onAuthSuccess(String name, String idNo) { heard.add(name + "/" + idNo); }
               public void onSkip() { heard.add("skip"); }
               public void onClose() { heard.add("close"); }
               public void onCancel() { heard.add("cancel"); }
               public void onSwitchAccount() { heard.add("switch"); }
          });
     }

     /**
      * Form controls are looked up in extendLayout, while the close button is found from the
      * window's decor view.
      */
     private static void click(View root, int id) {
          root.findViewById(id).performClick();
     }

     /**
      * Fills the inland page's name and ID fields; an empty ID triggers the check.
      */
     private static void type(View page, String name, String idNo) {
          ((TextView) page.findViewById(R.id.lion_auth_name)).setText(name);
          ((TextView) page.findViewById(R.id.lion_auth_id_no)).setText(idNo);
     }

     @Test
     public void tabsFollowThePager() {
          UserAuthDialog d = dialog();
          d.show();
          View inland = d.findViewById(R.id.lion_dlg_user_auth_inland);
          View overseas = d.findViewById(R.id.lion_dlg_user_auth_overseas);
          // Inland starts selected. A tab click moves the pager to page 0 for inland or 1 for
          // overseas and moves the selection with it.
          assertTrue(inland.isSelected());
          overseas.performClick();
          assertEquals(1, d.mViewPager.getCurrentItem());
          assertTrue(overseas.isSelected());
          assertFalse(inland.isSelected());
          inland.performClick();
          assertEquals(0, d.mViewPager.getCurrentItem());
          assertTrue(inland.isSelected());
     }

     @Test
     public void inlandSubmitReachesTheCallerOrKeepsTheDialog() {
          UserAuthDialog d = dialog();
          d.show();
          // An empty ID keeps the dialog open with a toast. Filled fields dismiss it and pass name
          // and ID to onAuthSuccess.
          type(d.extendLayout, "张三", "");
          click(d.extendLayout, R.id.lion_layout_user_anti_addict_system_content_submit);
          assertTrue(d.isShowing());
          assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
          type(d.extendLayout, "张三", "110101199001011234");
          click(d.extendLayout, R.id.lion_layout_user_anti_addict_system_content_submit);
          assertFalse(d.isShowing());
          assertEquals("[张三/110101199001011234]", heard.toString());
     }

     @Test
     public void overseasDisabledHidesTheTabs() {
          // SdkConfig is a shared singleton, so finally restores the flag. With the flag set, the
          // tab row is hidden and the pager has one page.
          SdkConfig.getInstance().setOverseasAuthDisabled(true);
          try {
               UserAuthDialog d = dialog();
               d.show();
               assertEquals(View.GONE, d.findViewById(R.id.lion_dlg_user_auth_tab_layout).getVisibility());
               assertEquals(1, d.mViewPager.getAdapter().getCount());
          } finally {
               SdkConfig.getInstance().setOverseasAuthDisabled(false);
          }
     }

     @Test
     public void fromPayShowsCloseNotSkip() {
          // Opened from payment, the skip button is gone, and close dismisses the dialog while
          // reporting onClose only.
          UserAuthDialog d = dialog().setFromPay(true).setDefaultCancelable(true);
          d.show();
          assertEquals(View.GONE, d.findViewById(R.id.lion_activity_user_auth_skip).getVisibility());
          click(d.getWindow().getDecorView(), R.id.lion_activity_user_auth_close_layout);
          assertFalse(d.isShowing());
          assertEquals("[close]", heard.toString());
     }

     @Test
     public void switchAccountReachesTheCaller() {
          UserAuthDialog d = dialog();
          d.show();
          // Switch account dismisses the dialog and reports onSwitchAccount only.
          click(d.extendLayout, R.id.lion_layout_user_anti_addict_system_content_switch_account);
          assertFalse(d.isShowing());
          assertEquals("[switch]", heard.toString());
     }
}
