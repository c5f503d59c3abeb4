/*
 * JUnitCore runs just the start method, so Robolectric prepares the Android environment before any
 * call. Command-line calls reach the test through a newline-joined system property, since the
 * runner builds the test object itself. Each call is followed by a looper idle and the printing of
 * new SDKActivity log lines. The process exits 0 only if the run succeeded.
 */
package com.talletra.release;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.game.core.GameHelper;
import com.game.sdk.SplashActivity;
import com.quicksdk.QuickSdkSplashActivity;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/**
 * The start example (not part of the test run): launches SplashActivity under Robolectric, follows
 * the started intent to the game's activity and then plays the Lua scripts' part. Each argument is
 * one call: "key,args2,args3,args4,args5" for sdkCallFunc, "callFunc:key,…" for callFunc, or
 * "account=uid,name,token" to sign an account into the QuickSDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // Calls are joined by newlines, so no single call may contain one.
        System.setProperty("start.calls", String.join("\n", args));
        Result result = new JUnitCore().run(Request.method(Start.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuickSdkSplashActivity.SPLASH_MILLIS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash finished: " + splash.isFinishing() + ", started " + next.getComponent().getClassName());
        // The game class comes from the splash's intent and is built with that intent, so it sees
        // the same extras.
        Class<? extends Activity> game = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Robolectric.buildActivity(game, next).setup();
        // Counts SDKActivity log lines already printed, so each call prints only the lines it
        // produced.
        int logs = 0;
        for (String call : System.getProperty("start.calls", "").split("\n")) {
            if (call.isEmpty()) {
                continue;
            }
            if (call.startsWith("account=")) {
                // The -1 limit keeps empty fields; fewer than three fields throws and fails the
                // run.
                String[] user = call.substring("account=".length()).split(",", -1);
                User.getInstance().setAccount(new UserInfo(user[0], user[1], user[2]));
                System.out.println("QuickSDK account: " + user[0]);
                continue;
            }
            boolean strings = call.startsWith("callFunc:");
            // Arguments split on commas, so args2 cannot hold one. Missing or empty numbers
            // default to 0, and a non-numeric one throws and fails the run. For example,
            // pay,g1#Gems gives args2 g1#Gems and zeros for the rest.
            String[] a = (strings ? call.substring("callFunc:".length()) : call).split(",", -1);
            String args2 = a.length > 1 ? a[1] : "";
            int args3 = a.length > 2 && !a[2].isEmpty() ? Integer.parseInt(a[2]) : 0;
            float args4 = a.length > 3 && !a[3].isEmpty() ? Float.parseFloat(a[3]) : 0;
            String args5 = a.length > 4 ? a[4] : "";
            if (strings) {
                System.out.println("callFunc(" + a[0] + ") = " + GameHelper.callFunc(a[0], args2, args3, args4, args5));
            } else {
                System.out.println("sdkCallFunc(" + a[0] + ") = " + GameHelper.sdkCallFunc(a[0], args2, args3, args4, args5));
            }
            // Lets callbacks and log lines queued by the call run before they are printed.
            shadowOf(Looper.getMainLooper()).idle();
            List<ShadowLog.LogItem> sdk = ShadowLog.getLogsForTag("SDKActivity");
            for (; logs < sdk.size(); logs++) {
                System.out.println("SDK: " + sdk.get(logs).msg);
            }
        }
    }
}
