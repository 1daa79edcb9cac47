/*
 * Robolectric tests built on GameTest's helpers: startGame, the game activity, its controller,
 * idle, reported and lastUnity. They call the activity's host-side methods directly and check the
 * results in four places: UnityPlayer messages, events at the report collector, Android services,
 * and values read straight from the device or shadows. Most tests call idle before asserting,
 * because the effects arrive through queued main-looper work rather than during the call itself.
 */
package com.DRALATIA.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.YZService.cm.YZService;
import com.q1.host.GameTest;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;

public class GameSideTest extends GameTest {
    @Test
    public void appendEventReachesTheReportCollectorWithTheLoginType() throws Exception {
        startGame();
        // The event is sent with a byte, its name and two extra arguments.
        game.AppendEvent((byte) 1, "enter_map", new String[]{"map3", "boss"});
        idle();
        // The expected extra puts the login type first, here Guest, and then each argument, all
        // joined by "|".
        assertTrue(reported("enter_map").get(0).contains("\"extra\":\"Guest|map3|boss\""));
    }

    @Test
    public void photosFromCameraAndGalleryAndCancel() throws Exception {
        startGame();
        // The three permissions are granted up front, so TakePhoto(true) returns true and starts
        // the capture intent without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(game.TakePhoto(true));
        ShadowActivity.IntentForResult camera = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A 4x4 bitmap in the "data" extra stands in for the camera result.
        game.onActivityResult(camera.requestCode, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        // The callback must carry 0, then true for the camera source, then a saved file path
        // ending in photo_ plus digits plus .jpg.
        assertTrue(lastUnity().matches("PluginPlatform.TakePhotoCallBack\\(0\\|true\\|.*photo_\\d+\\.jpg\\)"));
        game.TakePhoto(false);
        ShadowActivity.IntentForResult gallery = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File picked = File.createTempFile("picked", ".jpg");
        // Three known bytes let the test check the copied size later.
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        game.onActivityResult(gallery.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The capture group keeps everything between "0|false|" and the closing parenthesis, which
        // is the reported file path.
        String path = lastUnity().replaceAll(".*0\\|false\\|(.*)\\)", "$1");
        // Whatever path is reported must hold exactly the three picked bytes.
        assertEquals(3, new File(path).length());
        // A cancelled result with request code 0x800 and no intent must report -1, true and an
        // empty path, without failing on the null data.
        game.onActivityResult(0x800, Activity.RESULT_CANCELED, null);
        assertEquals("PluginPlatform.TakePhotoCallBack(-1|true|)", lastUnity());
        int sent = com.unity3d.player.UnityPlayer.messages.size();
        // A request code the activity does not handle, such as 7, must send no UnityPlayer message
        // at all, so the message count stays the same.
        game.onActivityResult(7, Activity.RESULT_OK, new Intent());
        assertEquals(sent, com.unity3d.player.UnityPlayer.messages.size());
    }

    @Test
    public void clipboardHoldsTheText() throws Exception {
        startGame();
        // Non-ASCII text with a space must reach the clipboard unchanged as the first clip item.
        game.copyTextToClipboard("邀请码 42");
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("邀请码 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void restartFinishesAndStartsTheGameInANewTask() throws Exception {
        startGame();
        YZService service = Robolectric.buildService(YZService.class).create().get();
        // Robolectric is told to return this service's binder for YZService, so any bindService
        // call that Restart makes gets a live connection.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(game, YZService.class), service.onBind(new Intent()));
        game.Restart(game);
        idle();
        assertTrue(game.isFinishing());
        // The controller is paused and stopped before the started activity is read, so a start
        // made during those lifecycle steps is also caught.
        controller.pause().stop();
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Only the NEW_TASK bit is tested, so other flags on the restart intent are allowed.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void buglyTakesTheVersionAndTheTestCrash() throws Exception {
        startGame();
        game.SetCrashAppVersion("2.3.4");
        // The version string is expected to reach CrashReport unchanged.
        assertEquals("2.3.4", CrashReport.getAppVer());
        // This line only needs to finish without throwing.
        game.SendExcptionToBugly("boom");
    }

    @Test
    public void deviceInfo() throws Exception {
        startGame();
        // Registers 100 total blocks, 20 free and 10 available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 20, 10);
        // The expected value uses the total block count, not the free or available count; for
        // example, 100 blocks × BLOCK_SIZE.
        assertEquals(100L * ShadowStatFs.BLOCK_SIZE, game.GetDiskByte());
        String ip = game.GetIpAddress();
        // && binds tighter than ||, so the check passes for an empty string or for a dotted quad
        // that is not a 127 loopback address.
        assertTrue(ip.isEmpty() || ip.matches("\\d+\\.\\d+\\.\\d+\\.\\d+") && !ip.startsWith("127."));
        assertEquals(Build.SERIAL, game.GetSerial());
        try (BufferedReader meminfo = new BufferedReader(new FileReader("/proc/meminfo"))) {
            // The first line of /proc/meminfo is stripped to its digits and multiplied by 1024;
            // "MemTotal: 2048 kB" gives 2097152 bytes.
            assertEquals(Long.parseLong(meminfo.readLine().replaceAll("\\D", "")) * 1024, game.getTotalMemory());
        }
        assertEquals(((android.net.wifi.WifiManager) game.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress(), game.getMac());
        game.setScreenBrightness(77);
        // Brightness must come back exactly as it was set, with no rescaling.
        assertEquals(77, game.getScreenBrightness());
        assertFalse(game.hasNotchInScreen(0));
        // With mode 1, the Q1_APPID meta value is read back as "1001", matching UtilsTest.
        assertEquals("1001", game.getMetaValue("Q1_APPID", 1));
        assertEquals("", game.WXSharedKey());
        assertEquals("", game.WXSharedSecret());
    }

    @Test
    public void payEventsCarryTheirFieldsAndTheErrorText() throws Exception {
        startGame();
        MainActivity.trackPayBegin(3, "r1", "hero", "o1", "gem", 60, "CNY", "a", "b", "c");
        MainActivity.trackPayError(3, "r1", "hero", "o1", "gem", 60, "CNY", "a", "b", "c", "declined");
        idle();
        // The payBegin record must list every field in this order, and the three extras are joined
        // by "|".
        assertTrue(reported("payBegin").get(0).contains("\"serverId\":3,\"roleId\":\"r1\",\"roleName\":\"hero\",\"orderId\":\"o1\",\"productId\":\"gem\",\"amount\":60,\"currency\":\"CNY\",\"extra\":\"a|b|c\""));
        // payError appends its error text after the three extras, giving "a|b|c|declined".
        assertTrue(reported("payError").get(0).contains("\"extra\":\"a|b|c|declined\""));
    }

    @Test
    public void batteryWithoutALevelReadsMinusOne() throws Exception {
        startGame();
        game.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        idle();
        // A battery broadcast without level or scale extras sets the level to -1; HostsTest
        // expects -2 before any broadcast arrives.
        assertEquals(-1f, game.getBatteryLevel(), 0);
    }
}
