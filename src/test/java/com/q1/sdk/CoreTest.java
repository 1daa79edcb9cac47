/*
 * Covers SDK start-up and login as the game drives them. Init binds the activity, reads ids and
 * applies server config flags. Account register, login, failures and logout are checked through
 * the Unity callback text, toasts and reports. Also covered are guest login, switching between
 * saved accounts, login codes 2 and 3, refresh-only login callbacks, config callback rules and the
 * one-time privacy agreement.
 */
package com.q1.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.q1.host.GameTest;
import com.q1.sdk.callback.CallbackManager;
import com.q1.sdk.callback.DefaultConfigCallback;
import com.q1.sdk.callback.DefaultLoginCallback;
import com.q1.sdk.core.SdkRuntime;
import com.q1.sdk.entity.LoginEntity;
import com.q1.sdk.manager.Managers;
import com.q1.sdk.utils.Q1SpUtils;
import com.q1.sdk.view.TipDialog;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CoreTest extends GameTest {
    /**
     * Opens login, switches to the account page and submits it.
     */
    private void accountLogin(String account, String password) throws InterruptedException {
        game.Q1Login(false);
        click("账号登录");
        type("账号", account);
        type("密码", password);
        click("登录");
    }

    @Test
    public void initKeepsTheGameReadsTheIdsAndStoresTheConfig() throws Exception {
        // isCheckUpdate turns on the stored mender flag. isUserCenterFeature with
        // userCenterEntrance 1 shows the user center.
        server.config.put("isCheckUpdate", 1);
        server.config.put("isUserCenterFeature", 1);
        server.config.put("userCenterEntrance", 1);
        startGame();
        assertSame(game, SdkRuntime.getInstance().getActivity());
        assertEquals("tt_dralatia", game.Q1Radid());
        assertEquals("rs_1", game.Q1Rsid());
        assertTrue(Q1SpUtils.getNeedMender(game));
        assertTrue(Managers.getUserCenterManager().isShowing());
        // The uuid stays the same across calls, and that same value is sent with the next login
        // request.
        assertEquals(game.uuid(), game.uuid());
        // Region 4 is sent as the env parameter "4".
        game.setRegion(4);
        game.Q1Login(false);
        click("游客登录");
        assertEquals("4", server.lastParams.get("env"));
        assertEquals(game.uuid(), server.lastParams.get("uuid"));
    }

    @Test
    public void registerThenLoginAgainWithTheSameAccount() throws Exception {
        startGame();
        register("core01", "pass01");
        String pid = game.Q1PID();
        // A successful login sends SDKLoginCallback with a word token and the PID, separated by |.
        assertTrue(lastUnity().matches("PluginPlatform.SDKLoginCallback\\(\\w+\\|" + pid + "\\)"));
        assertEquals("欢迎回来，core01", toast());
        assertEquals(1, reported("request_account_register_suc").size());
        assertTrue(Advertiser.getInstance().events.contains("register true"));
        // An account registration stores login type 2.
        assertEquals(2, Q1SpUtils.getLoginType());
        game.Q1LogOut();
        // After logout, Q1PID reads "0".
        assertEquals("0", game.Q1PID());
        accountLogin("core01", "pass01");
        assertEquals(pid, game.Q1PID());
        assertTrue(Advertiser.getInstance().events.contains("login true"));
        assertEquals(1, reported("request_account_login_suc").size());
        accountLogin("core01", "wrong");
        assertEquals("密码错误", toast());
        // A failed login sends cancel|0 to Unity.
        assertEquals("PluginPlatform.SDKLoginCallback(cancel|0)", lastUnity());
        assertEquals(1, reported("request_account_login_failed").size());
        // Registering an existing name fails and is reported once.
        register("core01", "again");
        assertEquals(1, reported("request_account_register_failed").size());
    }

    @Test
    public void guestLoginAndTheLoginTypeFromOpenInfo() throws Exception {
        startGame();
        game.Q1Login(false);
        click("游客登录");
        assertTrue(Q1PlatformSDK.getUserInfo().isVisitor());
        assertEquals(1, reported("request_visitor_login_suc").size());
        register("fb01", "pass01");
        // openInfo with usertype 1 makes AppendEvent put "Facebook" before the arguments, joined
        // by |.
        server.users.get("fb01").openInfo = "{\"usertype\":1}";
        game.Q1LogOut();
        accountLogin("fb01", "pass01");
        game.AppendEvent((byte) 0, "open_shop", new String[]{"s"});
        idle();
        assertTrue(reported("open_shop").get(0).contains("Facebook|s"));
    }

    @Test
    public void switchAccountListsTheSavedAccounts() throws Exception {
        startGame();
        register("sw01", "pass01");
        String first = game.Q1PID();
        register("sw02", "pass02");
        game.Q1switchAccount();
        assertEquals("切换账号", page().getTitle());
        // Saved accounts are listed as buttons labelled with their names.
        click("sw01");
        assertEquals(first, game.Q1PID());
        game.Q1switchAccount();
        click("其他账号");
        assertEquals("登录", page().getTitle());
    }

    @Test
    public void loginCodesTwoAndThreeKeepTheAccountAndShowTheTip() throws Exception {
        startGame();
        // Each code keeps the account and shows a TipDialog. Only code 2 reports the no-bind-phone
        // alert, while both codes report the mobile-diff alert, giving 2 in total.
        for (int code : new int[]{3, 2}) {
            server.loginCode = code;
            accountLogin("tip" + code, "x");
            assertEquals("tip" + code, SdkRuntime.getInstance().get("account", null));
            assertTrue(ShadowDialog.getLatestDialog() instanceof TipDialog);
            assertEquals(code == 2 ? 1 : 0, reported("show_nobing_phone_alert").size());
        }
        assertEquals(2, reported("show_mobile_diff_bingphone_alert").size());
    }

    @Test
    public void authRefreshReportsOnlyAndLoginResultNeedsAHost() throws Exception {
        startGame();
        int sent = UnityPlayer.messages.size();
        // Passing true marks a refresh: the success is reported, but nothing is sent to Unity.
        new DefaultLoginCallback(true).onSuccess(new LoginEntity(new JSONObject("{\"session\":\"s\",\"userId\":5}")), "ok");
        idle();
        assertEquals(sent, UnityPlayer.messages.size());
        assertEquals(1, reported("request_refresh_session_suc").size());
        // Once init has been given a null callback, a login result reaches no host and sends
        // nothing.
        SdkRuntime.getInstance().init(game, null);
        CallbackManager.getInstance().onLoginResult(0, null, "none");
        assertEquals(sent, UnityPlayer.messages.size());
    }

    @Test
    public void configCallbackIgnoresNullAndNeedsFlagAndEntrance() throws Exception {
        startGame();
        // A null entity adds no report, so the single one counted comes from startup.
        new DefaultConfigCallback().onSuccess(null, "ok");
        idle();
        assertEquals(1, reported("request_get_config_suc").size());
        // The feature flag alone, without an entrance, leaves the user center hidden.
        new DefaultConfigCallback().onSuccess(new com.q1.sdk.entity.ConfigEntity(new JSONObject("{\"isUserCenterFeature\":1}")), "ok");
        assertFalse(Managers.getUserCenterManager().isShowing());
    }

    @Test
    public void startLoginAsksForThePrivacyAgreementOnce() throws Exception {
        server.config.put("privacyPolicy", 1);
        startGame();
        game.Q1Login(false);
        assertEquals("用户协议与隐私政策", page().getTitle());
        click("拒绝");
        // After refusing, the login page is not shown, and the top page may be gone entirely.
        assertNotEquals("登录", page() == null ? null : page().getTitle());
        game.Q1Login(false);
        click("同意");
        assertEquals("登录", page().getTitle());
        page().close();
        // Once agreed, the next login skips the agreement. No account is saved while only pages
        // are opened.
        game.Q1Login(false);
        assertEquals("登录", page().getTitle());
        assertNull(SdkRuntime.getInstance().get("account", null));
    }
}
