/*
 * Robolectric tests of the SDK jobs started through GameHelper.sdkCallFunc, each checked three
 * ways. The first is the Lua callback strings in LuaStandIn.calls, the second is messages under
 * the SDKActivity log tag, and the third is the QuickSDK singletons User and Payment. setUp resets
 * the Lua call list, the signed-in account, the role and isPermission, since all are static,
 * before building a fresh AppActivity.
 */
package com.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.game.core.GameHelper;
import com.quicksdk.Payment;
import com.quicksdk.QuickSdkSplashActivity;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;

import org.cocos2dx.lib.LuaStandIn;
import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The SDK jobs as the Lua scripts reach them: GameHelper → AppActivity → SDKActivity → QuickSDK. */
@RunWith(RobolectricTestRunner.class)
public class SDKActivityTest {

    /**
     * The controller is kept rather than the activity so the permission test can pause and resume
     * it.
     */
    private ActivityController<AppActivity> game;

    @Before
    public void setUp() {
        LuaStandIn.calls.clear();
        User.getInstance().setAccount(null);
        User.getInstance().setGameRoleInfo(null, null, false);
        GameHelper.isPermission = false;
        game = Robolectric.buildActivity(AppActivity.class).setup();
    }

    /**
     * The looper is idled after each call because callbacks and log lines only appear once queued
     * main-thread work has run. The returned int is the immediate answer, such as -1 for rejected
     * input.
     */
    private static int sdk(String key, String args2) {
        int answer = GameHelper.sdkCallFunc(key, args2, 0, 0, "");
        shadowOf(Looper.getMainLooper()).idle();
        return answer;
    }

    /**
     * Matches by prefix so messages with trailing detail still count.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SDKActivity")) {
            if (item.msg.startsWith(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void splashStartsTheGameActivity() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling for exactly SPLASH_MILLIS runs the splash's delayed hand-off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuickSdkSplashActivity.SPLASH_MILLIS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void sdkInitAndExitAnswerThroughTheNotifiers() {
        // Init and exit report success only in the SDKActivity log, not as Lua calls.
        sdk("sdkInit", "");
        assertTrue(logged("初始化成功"));
        sdk("sdkexit", "");
        assertTrue(logged("退出成功"));
    }

    @Test
    public void loginReachesLuaWithTheAccountOrTheFailure() {
        // With no account signed in, login calls back with status 0 and -1.
        sdk("login", "");
        assertEquals("sdkBackLogin(0, -1)", LuaStandIn.calls.get(0));

        User.getInstance().setAccount(new UserInfo("1001", "Tester", "tok"));
        long before = System.currentTimeMillis();
        sdk("login", "");
        // A signed-in account yields #-joined fields: qk plus the uid, the name, the token, an
        // empty field and a millisecond timestamp no earlier than the call. The -1 split limit
        // keeps the empty field.
        String[] fields = LuaStandIn.calls.get(1).split("#", -1);
        assertEquals("sdkBackLogin(1, qk1001", fields[0]);
        assertEquals("Tester", fields[1]);
        assertEquals("tok", fields[2]);
        assertEquals("", fields[3]);
        assertTrue(Long.parseLong(fields[4].replace(")", "")) >= before);
    }

    @Test
    public void switchAccountLogsOutAndTellsLua() {
        assertEquals(1, sdk("isSwitchAccount", ""));
        User.getInstance().setAccount(new UserInfo("1001", "Tester", "tok"));
        // Switching logs the account out, so the next login gets the failure answer.
        sdk("switchAccount", "");
        assertEquals("sdkBackSwitchAccount(0, 切换账号成功)", LuaStandIn.calls.get(0));
        sdk("login", "");
        assertEquals("sdkBackLogin(0, -1)", LuaStandIn.calls.get(1));
        assertEquals("xgh", GameHelper.callFunc("sub_channel", "", 0, 0, ""));
    }

    @Test
    public void submitExtraDataReportsChineseRoleNamesAndKeepsEmptyTrailingFields() {
        // The first field chooses the report: 2 stores the role on User and marks it created,
        // while 1 leaves User's role null. Too few fields answers -1 and stores nothing. Chinese
        // names and empty trailing fields are accepted.
        sdk("submitExtraData", "2#s1#Server#r1#勇者abc#1600000000#10#500#3#9000#1#g1#guild##");
        GameRoleInfo role = User.getInstance().getGameRoleInfo();
        assertEquals("勇者abc", role.getGameRoleName());
        assertEquals("s1", role.getServerID());
        assertTrue(User.getInstance().isCreateRole());

        User.getInstance().setGameRoleInfo(null, null, false);
        sdk("submitExtraData", "1#s1#Server#r1#hero#1600000000#10#500#3#9000#1#g1#guild#1#20");
        assertNull(User.getInstance().getGameRoleInfo());
        assertEquals(-1, sdk("submitExtraData", "1#s1#Server#r1#勇者"));
        assertNull(User.getInstance().getGameRoleInfo());
    }

    @Test
    public void payHandsTheOrderToTheSdkWhichAnswersUnpaid() {
        sdk("submitExtraData", "1#s1#Server#r1#勇者#1600000000#10#500#3#9000#1#g1#guild##");
        // Fields run goods id, name, description, amount 6, count 2, and then the role. An empty
        // last field gives empty extras. The generated cpOrderID is 32 hex digits followed by
        // digits, and the QuickSDK answers unpaid.
        sdk("pay", "g1#Gems#60 gems#6#2#500#s1#Server#r1#勇者#10#3#");
        OrderInfo order = Payment.getInstance().getOrder();
        assertEquals(2, order.getCount());
        assertEquals(6.0, order.getAmount(), 0);
        assertEquals("", order.getExtrasParams());
        assertTrue(order.getCpOrderID().matches("[0-9a-f]{32}[0-9]+"));
        assertEquals("1600000000", Payment.getInstance().getRole().getRoleCreateTime());
        assertTrue(logged("支付失败:pay failed,cpOrderID:" + order.getCpOrderID()));

        // A non-numeric amount answers -1 and leaves the previous order in place.
        assertEquals(-1, sdk("pay", "g2#Gems#60 gems#six#2#500#s1#Server#r1#勇者#10#3#x"));
        assertEquals(order, Payment.getInstance().getOrder());
    }

    @Test
    public void checkPermissionRecordsPhoneStateConsent() {
        // When all three permissions are already granted, checkPermission sets isPermission
        // without asking.
        shadowOf(game.get().getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        sdk("checkPermission", "");
        assertTrue(GameHelper.isPermission);

        GameHelper.isPermission = false;
        // A denied phone-state permission is requested. The result is read only when the activity
        // resumes, so pause and resume play the system dialog closing.
        shadowOf(game.get().getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        sdk("checkPermission", "");
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(game.get()).getLastRequestedPermission().requestedPermissions[0]);
        game.pause().resume();
        assertFalse(GameHelper.isPermission);

        sdk("checkPermission", "");
        // Granting before the next resume is what turns isPermission true.
        shadowOf(game.get().getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        game.pause().resume();
        assertTrue(GameHelper.isPermission);
    }
}
