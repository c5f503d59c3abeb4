/*
 * Robolectric tests covering several checks. CocosPlayerBridge callbacks reach Lua in order, as
 * recorded in LuaStandIn.calls. speechRecognize writes its log line. NotchScreenUtils' checks run
 * on a plain host and with one system feature set, and the navigation setting key is chosen per
 * Build.BRAND.
 */
package com.game.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;

import org.cocos2dx.lib.LuaStandIn;
import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** The bridge's callbacks to Lua, GameHelper.speechRecognize and NotchScreenUtils' public checks. */
@RunWith(RobolectricTestRunner.class)
public class CocosPlayerBridgeTest {

    @Before
    public void setUp() {
        // The game's activity loads the engine library that carries the calls to Lua.
        Robolectric.buildActivity(AppActivity.class).setup();
        // Cleared after the activity is built, so each test sees only the calls it makes.
        LuaStandIn.calls.clear();
    }

    @Test
    public void callbacksReachLuaAndPaySuccessLosesItsTabs() {
        CocosPlayerBridge.sdkBackLogin(1, "u#n");
        CocosPlayerBridge.sdkOnPayCallback(0, "a\tb");
        CocosPlayerBridge.sdkOnPayCallback(2, "a\tb");
        CocosPlayerBridge.sdkOnVerifiedCallback(0, "ok");
        CocosPlayerBridge.sdkBackSwitchAccount(0, "s");
        CocosPlayerBridge.sdkBackGamePopExitDialog(1, "e");
        // Pay code 0 loses its tab ("a\tb" becomes "ab") while code 2 keeps it; the other
        // callbacks pass their message unchanged, "#" included.
        assertEquals(Arrays.asList("sdkBackLogin(1, u#n)", "sdkOnPayCallback(0, ab)", "sdkOnPayCallback(2, a\tb)",
                "sdkOnVerifiedCallback(0, ok)", "sdkBackSwitchAccount(0, s)", "sdkBackGamePopExitDialog(1, e)"),
                LuaStandIn.calls);
    }

    @Test
    public void speechRecognizeLogsTheMessageAndSizes() {
        GameHelper.speechRecognize("hello", new byte[4], 3);
        // The expected text joins the message, the array length 4 and the size 3 with "==" and
        // "===", and is read from the newest cocos2dx log entry.
        assertEquals("hello==4===3", ShadowLog.getLogsForTag("cocos2dx").get(ShadowLog.getLogsForTag("cocos2dx").size() - 1).msg);
    }

    @Test
    public void notchChecksFollowTheHost() {
        Context context = RuntimeEnvironment.getApplication();
        // With no vendor feature set, every notch check is false, and getProperty gives "unknown"
        // rather than the default "0".
        assertFalse(NotchScreenUtils.isNotchScreen(context));
        assertFalse(NotchScreenUtils.hasNotchInScreen(context));
        assertFalse(NotchScreenUtils.hasNotchInScreenAtVoio(context));
        assertFalse(NotchScreenUtils.hasNotchInScreenAtMi(context));
        assertEquals("unknown", NotchScreenUtils.getProperty("ro.miui.notch", "0"));
        // Setting this one system feature is enough to make isNotchScreen true.
        shadowOf(context.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
        assertTrue(NotchScreenUtils.isNotchScreen(context));
        // The reported height must equal the platform's navigation_bar_height dimension.
        assertEquals(context.getResources().getDimensionPixelSize(context.getResources()
                .getIdentifier("navigation_bar_height", "dimen", "android")), NotchScreenUtils.getNavigationBarHeight(context));
    }

    @Test
    public void navigationKeyFollowsTheBrand() {
        String brand = Build.BRAND;
        try {
            // Both upper- and lower-case brands match their key, and an empty or unlisted brand
            // gets navigationbar_is_min.
            String[][] cases = {{"xiaomi", "force_fsg_nav_bar"}, {"VIVO", "navigation_gesture_on"},
                    {"oppo", "navigation_gesture_on"}, {"HUAWEI", "navigationbar_is_min"}, {"", "navigationbar_is_min"},
                    {"other", "navigationbar_is_min"}};
            for (String[] c : cases) {
                // BRAND is a static final field, so it is set by reflection; the brand also serves
                // as the assertion message.
                ReflectionHelpers.setStaticField(Build.class, "BRAND", c[0]);
                assertEquals(c[0], c[1], NotchScreenUtils.getDeviceInfo());
            }
        } finally {
            // Restores the real brand so later tests in the same process see it.
            ReflectionHelpers.setStaticField(Build.class, "BRAND", brand);
        }
    }
}
