/*
 * Robolectric tests of VerifyCodeDialog, which loads a captcha image from a base URL and hands the
 * typed code to a listener. A local JDK HttpServer on a free port answers every path with a fixed
 * PNG and records each distinct request URI, so the tests can check the query the dialog builds.
 * ANDROID_ID is fixed so the deviceNo value in that query is known.
 */
package com.garnorio.ccpay.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.garnorio.ccpay.sdk.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

@RunWith(RobolectricTestRunner.class)
public class VerifyCodeDialogTest {
     private static final byte[] PNG = Base64.getDecoder().decode(
               "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
     /** Distinct: without disk cache UIL fetches a URI twice (bounds, pixels). */
     private final Set<String> requests = new CopyOnWriteArraySet<>();
     /**
      * Filled by the dialog's listener on submit.
      */
     private final List<String> codes = new ArrayList<>();
     private HttpServer server;
     private Activity activity;

     @Before
     public void serve() throws Exception {
          // Port 0 lets the system choose a free port, which show reads back.
          server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
          server.createContext("/", exchange -> {
               requests.add(exchange.getRequestURI().toString());
               exchange.sendResponseHeaders(200, PNG.length);
               exchange.getResponseBody().write(PNG);
               exchange.close();
          });
          server.start();
          activity = Robolectric.buildActivity(Activity.class).setup().get();
          Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "dev42");
     }

     @After
     public void stop() {
          server.stop(0);
     }

     /**
      * useUserId decides whether the second argument goes out as phone or as userId, going by the
      * queries matched below.
      */
     private VerifyCodeDialog show(String phone, boolean useUserId) {
          String base = "http://127.0.0.1:" + server.getAddress().getPort();
          VerifyCodeDialog d = new VerifyCodeDialog(activity, phone, base, useUserId);
          d.setListener(codes::add);
          d.show();
          return d;
     }

     /**
      * The image loads off the main thread and posts back, so this loop idles the looper and
      * sleeps until n distinct URIs arrive or 5 seconds pass. The assert message lists the URIs
      * seen.
      */
     private void awaitRequests(int n) throws InterruptedException {
          long end = System.currentTimeMillis() + 5000;
          while (requests.size() < n && System.currentTimeMillis() < end) {
               shadowOf(Looper.getMainLooper()).idle();
               Thread.sleep(20);
          }
          assertEquals(requests.toString(), n, requests.size());
     }

     @Test
     public void imageIsRequestedWithPhoneAndDevice() throws Exception {
          show("13800000000", false);
          awaitRequests(1);
          String uri = requests.iterator().next();
          // The numeric v parameter must change per load, otherwise the tapped reload would
          // collapse into the set and awaitRequests(2) would fail.
          assertTrue(uri, uri.matches("/\\?v=\\d+&phone=13800000000&deviceNo=dev42"));
     }

     @Test
     public void tapRequestsTheImageAgainAndCloseDismisses() throws Exception {
          VerifyCodeDialog d = show("u7", true);
          awaitRequests(1);
          d.findViewById(R.id.dlg_get_verify_img).performClick();
          awaitRequests(2);
          assertTrue(requests.toString(), requests.stream().allMatch(u -> u.contains("&userId=u7&")));
          d.findViewById(R.id.dlg_close).performClick();
          assertFalse(d.isShowing());
     }

     @Test
     public void submitHandsOverTheCodeButNotAnEmptyOne() {
          VerifyCodeDialog d = show("13800000000", false);
          // An empty field neither dismisses the dialog nor calls the listener. Input is trimmed,
          // so " ab12 " arrives as ab12.
          d.findViewById(R.id.dlg_sure).performClick();
          assertTrue(d.isShowing());
          assertEquals(0, codes.size());
          ((TextView) d.findViewById(R.id.dlg_input_verify_code)).setText(" ab12 ");
          d.findViewById(R.id.dlg_sure).performClick();
          assertFalse(d.isShowing());
          assertEquals("[ab12]", codes.toString());
     }
}
