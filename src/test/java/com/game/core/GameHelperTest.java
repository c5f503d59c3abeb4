/*
 * Robolectric tests that drive GameHelper's two string-keyed entry points against a live
 * AppActivity. sdkCallFunc returns ints and callFunc returns strings. Each test sets host state
 * through shadows: storage, Wi-Fi, telephony, battery, audio input, camera results, clipboard and
 * build info. It then checks the answer for one key. Lua callbacks are checked as the strings
 * recorded in LuaStandIn.calls.
 */
package com.game.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.wifi.WifiInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import org.cocos2dx.lib.LuaStandIn;
import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameHelperTest {
    /**
     * sdk and call pass no activity, so GameHelper answers from state it keeps.
     * callFuncAnswersErrorOnFailure swaps that state with init and then points it back at this
     * activity.
     */
    private AppActivity activity;

    @Before
    public void setUp() {
        // Both values are static and outlive a test, so they are reset first. With isPermission
        // false, carrier_name answers none instead of reading the subscriber ID.
        LuaStandIn.calls.clear();
        GameHelper.isPermission = false;
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Numeric shorthand: the key, one string and one int, with the float left at 0 and the
     * callback name left empty.
     */
    private static int sdk(String key, String s, int i) {
        return GameHelper.sdkCallFunc(key, s, i, 0, "");
    }

    /**
     * String shorthand for keys that need no arguments.
     */
    private static String call(String key) {
        return GameHelper.callFunc(key, "", 0, 0, "");
    }

    @Test
    public void storageFollowsStatFs() {
        // 1024*1024/BLOCK_SIZE blocks make one MiB, so the stats are 300 MiB total, 0 free and 120
        // available. freeSpace answering 120 shows it reads available blocks, not free ones, and
        // that both answers are in MiB.
        ShadowStatFs.registerStats(activity.getFilesDir(), 1024 * 1024 / ShadowStatFs.BLOCK_SIZE * 300,
                0, 1024 * 1024 / ShadowStatFs.BLOCK_SIZE * 120);
        assertEquals(120, sdk("freeSpace", "", 0));
        assertEquals(300, sdk("totalSpace", "", 0));
    }

    @Test
    public void deviceStateFollowsHost() {
        // The expected 1 and 3 match WifiManager's WIFI_STATE_DISABLED and WIFI_STATE_ENABLED, so
        // wifiState passes the manager's state through.
        activity.getWifiManager().setWifiEnabled(false);
        assertEquals(1, sdk("wifiState", "", 0));
        activity.getWifiManager().setWifiEnabled(true);
        assertEquals(3, sdk("wifiState", "", 0));

        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Only getGsmSignalStrength is overridden, so an answer of 17 shows signalStrength reads
        // the GSM value.
        shadowOf(tm).setSignalStrength(new SignalStrength() {
            @Override
            public int getGsmSignalStrength() {
                return 17;
            }
        });
        assertEquals(17, sdk("signalStrength", "", 0));

        // The main looper is idled so the broadcast is delivered before batteryLevel is read;
        // without the idle the level 42 would not yet be seen.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(42, sdk("batteryLevel", "", 0));
    }

    @Test
    public void audioRecordsWavWithGain() throws Exception {
        File wav = new File(activity.getFilesDir(), "rec/a.wav");
        // audioStart answers 0 before any successful init. The first audioInit, with 1 as its int
        // argument and no recording source set yet, also answers 0.
        assertEquals(0, sdk("audioStart", "", 0));
        assertEquals(0, sdk("audioInit", wav.getPath(), 1));
        // Samples alternate 1000 and -20000 by array index. Each read sleeps 5 ms, pacing the
        // recording while the test waits for the file to grow.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] a, int off, int size, boolean blocking) {
                for (int i = off; i < off + size; i++) {
                    a[i] = (short) (i % 2 == 0 ? 1000 : -20000);
                }
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                }
                return size;
            }
        });
        // 8000 becomes the sample rate that the header check at offset 24 expects.
        assertEquals(1, sdk("audioInit", wav.getPath(), 8000));
        // The volume acts as a percentage gain. At 250, 1000 becomes 2500, and -20000 becomes
        // -50000, which is clipped to Short.MIN_VALUE.
        sdk("audioSetVolume", "", 250);
        assertEquals(250, sdk("audioGetVolume", "", 0));
        assertEquals(1, sdk("audioStart", "", 0));
        assertEquals(1, sdk("audioIsRecording", "", 0));
        // Waits up to about 5 seconds for the file to exceed its 44-byte header, meaning at least
        // one sample was written.
        for (int i = 0; i < 500 && wav.length() <= 44; i++) {
            Thread.sleep(10);
        }
        sdk("audioStop", "", 0);
        // The source and the volume are both set through static calls, so they are reset here to
        // keep this test's samples and gain out of later tests.
        ShadowAudioRecord.clearSource();
        sdk("audioSetVolume", "", 100);
        assertEquals(0, sdk("audioIsRecording", "", 0));

        // Little-endian 44-byte RIFF/WAVE layout. The sizes at offsets 4 and 40 must equal the
        // final file length minus 8 and minus 44, so they are updated after the samples are
        // written.
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFFWAVEdata", new String(b.array(), 0, 4) + new String(b.array(), 8, 4)
                + new String(b.array(), 36, 4));
        assertTrue(b.getInt(40) > 0);
        assertEquals(b.capacity() - 8, b.getInt(4));
        assertEquals(b.capacity() - 44, b.getInt(40));
        assertEquals(8000, b.getInt(24));
        assertEquals(2500, b.getShort(44));
        assertEquals(Short.MIN_VALUE, b.getShort(b.capacity() - 2)); // -50000 clipped
    }

    /**
     * Starts the webcam job and builds the WebcamActivity from the intent it fired. Going by the
     * intents seen, mode 1 asks the camera and mode 4 the gallery; cb names the Lua function
     * called back.
     */
    private WebcamActivity webcam(String path, int mode, String cb) {
        GameHelper.sdkCallFunc("webcam", path, mode, 0, cb);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebcamActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(WebcamActivity.class, started).setup().get();
    }

    @Test
    public void webcamWritesPictureAndCallsBack() {
        String path = new File(activity.getFilesDir(), "shot.png").getPath();
        WebcamActivity cam = webcam(path, 1, "cb");
        ShadowActivity.IntentForResult req = shadowOf(cam).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, req.intent.getAction());
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The camera returns a Bitmap in the data extra. WebcamActivity writes it to path, calls
        // back with status 0 and the path, and finishes.
        shadowOf(cam).receiveResult(req.intent, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
        assertTrue(new File(path).length() > 0);
        assertTrue(cam.isFinishing());

        WebcamActivity gallery = webcam(path, 4, "cb2");
        req = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, req.intent.getAction());
        assertEquals("image/*", req.intent.getType());
        // A cancelled pick calls back with status 1 and the word cancel, and still finishes the
        // activity.
        shadowOf(gallery).receiveResult(req.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList("cb(0, " + path + ")", "cb2(1, cancel)"), LuaStandIn.calls);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void clipboardRoundTrip() {
        // WriteClip answers 0 at once. The looper is idled so any work it queued has run before
        // reading, and the non-ASCII text shows characters survive the round trip.
        assertEquals("0", GameHelper.callFunc("WriteClip", "复制", 0, 0, ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("复制", call("GetClipboard"));
    }

    @Test
    public void callFuncAnswers() throws Exception {
        // The shadowed values expose the formats: getDeviceName is brand_device(model), and
        // system_version is android_ followed by the release.
        ShadowBuild.setBrand("Acme");
        ShadowBuild.setDevice("dev");
        ShadowBuild.setModel("M1");
        ShadowBuild.setVersionRelease("15");
        assertEquals("Acme_dev(M1)", call("getDeviceName"));
        assertEquals("android_15", call("system_version"));
        assertEquals("com.talletra.release", call("package_name"));
        assertEquals("1.0.0", call("package_version"));
        assertEquals("Talletra", call("app_name"));
        assertEquals("android", call("channel"));
        // With isPermission false, idfa and carrier_name answer none, the notch check answers no,
        // and the three account keys answer empty.
        assertEquals("none", call("idfa"));
        assertEquals("none", call("carrier_name"));
        assertEquals("no", call("hasNotchInScreen"));
        assertEquals("", call("getuiId"));
        assertEquals("", call("bindPhone"));
        assertEquals("", call("getBindPhone"));

        // ip reads the address from the Wi-Fi manager's connection info, set here through a shadow
        // WifiInfo.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.2"));
        shadowOf(activity.getWifiManager()).setConnectionInfo(info);
        assertEquals("127.0.0.2", call("ip"));
    }

    @Test
    public void carrierByImsiPrefix() {
        // carrier_name keys on the subscriber ID's first five digits. 46000 and 46002 share a
        // label, 46001 and 46003 each get their own, any other prefix gets the catch-all label,
        // and a null ID gets the last label.
        GameHelper.isPermission = true;
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String[][] cases = {{"460001234", "中国移动"}, {"460021234", "中国移动"},
                {"460011234", "中国联通"}, {"460031234", "中国电信"}, {"310260000", "其它"}, {null, "无卡"}};
        for (String[] c : cases) {
            shadowOf(tm).setSubscriberId(c[0]);
            assertEquals(c[1], call("carrier_name"));
        }
    }

    @Test
    public void openUrlStartsViewIntent() {
        // The URL string reaches the ACTION_VIEW intent's data unchanged.
        sdk("openUrl", "https://example.com/a", 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/a", intent.getDataString());
    }

    @Test
    public void callFuncAnswersErrorOnFailure() {
        // A plain Activity in place of AppActivity makes the channel lookup fail, and callFunc
        // reports this as the string error rather than throwing. init is then restored so the
        // shared static state points at the test activity again.
        GameHelper.init(Robolectric.buildActivity(Activity.class).get());
        assertEquals("error", call("channel"));
        GameHelper.init(activity);
    }
}
