/*
 * Robolectric tests of the U8-based host flow. They check app start-up, activity start-up, the
 * privacy page before login, login results and switching, exit, support flags, pay and extra-data
 * mapping, real-name queries and result codes. The SDK's listener is driven directly through u8(),
 * and outcomes are read from UnityPlayer messages, toasts, dialogs and the last parameters
 * recorded by U8Platform. Support flags are changed on the shared U8User instance and are always
 * put back within the same test.
 */
package com.DRALATIA.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dataeye.core.DataEyeInitializer;
import com.q1.host.GameTest;
import com.u8.sdk.U8Application;
import com.u8.sdk.U8SDK;
import com.u8.sdk.platform.U8InitListener;
import com.u8.sdk.platform.U8Platform;
import com.u8.sdk.plugin.U8User;
import com.u8.sdk.verify.UToken;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class HostsTest extends GameTest {
    /**
     * Returns the listener that the game registered with U8SDK, so tests can fire SDK results such
     * as onLoginResult, onResult and onSwitchAccount without a real channel.
     */
    private U8InitListener u8() {
        return U8SDK.getInstance().getListener();
    }

    @Test
    public void appStartRunsTheProxyAndItsDelegate() {
        // App start alone, with no activity, must already have run the U8Application proxy and
        // DataEye initialisation. It must also have logged "no update check" as the first Mender
        // entry.
        assertTrue(RuntimeEnvironment.getApplication() instanceof U8Application);
        assertTrue(DataEyeInitializer.initialized);
        assertEquals("no update check", ShadowLog.getLogsForTag("Mender").get(0).msg);
    }

    @Test
    public void activityStartInitsU8ShowsSplashAndReadsTheBattery() throws Exception {
        startGame();
        assertEquals("_GameManager(Clone).OnInitSuc()", lastUnity());
        ViewGroup content = game.findViewById(android.R.id.content);
        // The first two children of the content view must both be ImageViews before any other
        // content appears.
        assertTrue(content.getChildAt(0) instanceof ImageView && content.getChildAt(1) instanceof ImageView);
        // -2 is the level before any battery broadcast; GameSideTest shows that a broadcast
        // without extras gives -1.
        assertEquals(-2f, game.getBatteryLevel(), 0);
        // Level 57 over scale 100 gives 0.57.
        game.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100));
        idle();
        assertEquals(0.57f, game.getBatteryLevel(), 1e-6);
    }

    @Test
    public void u8LoginAfterThePrivacyPageThenRealNameQuery() throws Exception {
        // Setting privacyPolicy to 1 in the fake server config makes login show the privacy page
        // first.
        server.config.put("privacyPolicy", 1);
        startGame();
        game.login();
        assertEquals("隐私政策", page().getTitle());
        // Clicking the agree button lets login go on and produces three Unity messages in a row.
        click("同意");
        // The login result is the third message from the end, and the regex keeps only the JSON
        // inside OnLoginSuc(...).
        JSONObject login = new JSONObject(UnityPlayer.messages.get(UnityPlayer.messages.size() - 3).replaceAll(".*OnLoginSuc\\((.*)\\)", "$1"));
        assertTrue(login.getBoolean("isSuc"));
        assertEquals("u8_player", login.getString("username"));
        assertEquals("PluginPlatform.ChannelPriPolicy()", UnityPlayer.messages.get(UnityPlayer.messages.size() - 2));
        // The real-name query after login reports 1|20.
        assertEquals("PluginPlatform.AddRealNameAuth(1|20)", lastUnity());
        int before = UnityPlayer.messages.size();
        game.login();
        // The second login adds exactly three messages with no click at all, so the privacy page
        // does not block it again once it has been agreed.
        assertEquals(before + 3, UnityPlayer.messages.size());
    }

    @Test
    public void refusingThePrivacyPageFinishesTheGame() throws Exception {
        server.config.put("privacyPolicy", 1);
        startGame();
        game.login();
        // The refuse click runs inside withoutExit, and afterwards the activity must be finishing.
        withoutExit(() -> find(page().getView(), "拒绝", android.widget.Button.class).performClick());
        assertTrue(game.isFinishing());
    }

    @Test
    public void failedLoginSwitchLogoutExitAndSupport() throws Exception {
        startGame();
        // Login result code 5 with an empty token must produce a toast and an OnLoginSuc with
        // isSuc and isSwitchAccount both false.
        u8().onLoginResult(5, new UToken());
        idle();
        assertEquals("登录失败", toast());
        assertEquals("_GameManager(Clone).OnLoginSuc({\"isSuc\":false,\"isSwitchAccount\":false})", lastUnity());
        int before = UnityPlayer.messages.size();
        game.switchLogin();
        idle();
        // switchLogin must send OnLogout first, and the next message must be a successful login.
        assertEquals("_GameManager(Clone).OnLogout()", UnityPlayer.messages.get(before));
        assertTrue(UnityPlayer.messages.get(before + 1).contains("\"isSuc\":true"));
        game.exit();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("好吧", exit.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        withoutExit(() -> {
            // The neutral button, not the positive one, is the one whose click, after the main
            // looper idles, leaves the activity finishing.
            exit.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        });
        assertTrue(game.isFinishing());
        assertTrue(game.isSupportLogout() && game.isSupportExit() && game.isSupportAccountCenter());
        // Each isSupport check follows the names in U8User's supported set. Removing "exit" turns
        // isSupportExit off.
        U8User.getInstance().supported.remove("exit");
        assertFalse(game.isSupportExit());
        // "exit" is added back at once, because the supported set lives on the U8User singleton
        // that the other tests also read.
        U8User.getInstance().supported.add("exit");
        assertFalse(game.YSDKUpdate());
    }

    @Test
    public void payAndExtraDataKeepTheFieldsBeforeAMissingKey() throws Exception {
        startGame();
        // A full pay JSON maps every field, including roleLevel as an int and the trailing
        // extension.
        game.pay("{\"productId\":\"p1\",\"productName\":\"宝石\",\"productDesc\":\"d\",\"price\":600,\"buyNum\":1,\"coinNum\":60,"
                + "\"serverId\":\"s1\",\"serverName\":\"一服\",\"roleId\":\"r1\",\"roleName\":\"hero\",\"roleLevel\":9,"
                + "\"payNotifyUrl\":\"u\",\"vip\":\"2\",\"extension\":\"e\"}");
        assertEquals("e", U8Platform.getInstance().getLastPayParams().getExtension());
        assertEquals(9, U8Platform.getInstance().getLastPayParams().getRoleLevel());
        // This JSON has no price. productDesc, which comes before price, is kept. buyNum comes
        // after price, so it stays 0 even though the JSON gives 1.
        game.pay("{\"productId\":\"p2\",\"productName\":\"n\",\"productDesc\":\"d\",\"buyNum\":1}");
        assertEquals("d", U8Platform.getInstance().getLastPayParams().getProductDesc());
        assertEquals(0, U8Platform.getInstance().getLastPayParams().getBuyNum());
        game.submitExtraData("{\"dataType\":3,\"roleID\":\"r1\",\"roleName\":\"hero\",\"roleLevel\":\"9\",\"serverID\":1,"
                + "\"serverName\":\"一服\",\"moneyNum\":5,\"roleCreateTime\":\" 1700000000 \",\"roleLevelUpTime\":\"\"}");
        // The spaces around roleCreateTime are trimmed, giving 1700000000; the empty
        // roleLevelUpTime becomes 0.
        assertEquals(1700000000L, U8Platform.getInstance().getLastExtraData().getRoleCreateTime());
        assertEquals(0L, U8Platform.getInstance().getLastExtraData().getRoleLevelUpTime());
        game.submitExtraData("{\"dataType\":2,\"roleID\":\"r2\",\"serverID\":1}");
        assertEquals("r2", U8Platform.getInstance().getLastExtraData().getRoleID());
        // Here roleName is missing. roleID, read before it, is kept, while roleName and every
        // later field stay null or default.
        assertNull(U8Platform.getInstance().getLastExtraData().getRoleName());
    }

    @Test
    public void realNameResults() throws Exception {
        startGame();
        // Each row is {userAge, expected first value, expected second value}. Age 16 gives 2|16, 0
        // gives 0|0, -1 gives 3|0 with the age clamped to 0, and 18 gives 1|18.
        int[][] cases = {{16, 2, 16}, {0, 0, 0}, {-1, 3, 0}, {18, 1, 18}};
        for (int[] c : cases) {
            U8Platform.getInstance().userAge = c[0];
            game.GetRealNameAuth();
            assertEquals("PluginPlatform.AddRealNameAuth(" + c[1] + "|" + c[2] + ")", lastUnity());
        }
        U8Platform.getInstance().userAge = 20;
        // Without "queryAntiAddiction" support, GetRealNameAuth must send nothing.
        U8User.getInstance().supported.remove("queryAntiAddiction");
        int before = UnityPlayer.messages.size();
        game.GetRealNameAuth();
        // Support is restored before the assert, so a failing assert cannot leave it removed for
        // other tests.
        U8User.getInstance().supported.add("queryAntiAddiction");
        assertEquals(before, UnityPlayer.messages.size());
    }

    @Test
    public void resultCodesAndSwitchAccount() throws Exception {
        startGame();
        u8().onResult(1000, "{\"radid\":\"1\",\"rsid\":\"9\"}");
        u8().onResult(1000, "{\"radid\":\"\",\"rsid\":\"9\"}");
        // After a radid of "1" and then an empty radid, Q1Radid reads tt_dralatia.
        assertEquals("tt_dralatia", game.Q1Radid());
        u8().onResult(1000, "{\"radid\":\"oppo_7\",\"rsid\":\"8\"}");
        assertEquals("oppo_7", game.Q1Radid());
        // A later result with a non-empty radid and rsid replaces both values.
        assertEquals("8", game.Q1Rsid());
        u8().onResult(55, "shot");
        // Code 55 forwards its payload unchanged to StartPlatformCapturer.
        assertEquals("PluginPlatform.StartPlatformCapturer(shot)", lastUnity());
        u8().onSwitchAccount(null);
        idle();
        assertEquals("切换帐号失败，请重试", toast());
        // A null switch-account token only shows the failure toast, so the last Unity message
        // stays the capturer message.
        assertEquals("PluginPlatform.StartPlatformCapturer(shot)", lastUnity());
        u8().onSwitchAccount(new UToken(true, 5, "s5", "other", "other", "t", "1"));
        // A valid token ends in a login message marked as an account switch.
        assertTrue(lastUnity().contains("\"isSwitchAccount\":true"));
    }
}
