/*
 * Walks the pages the SDK can chain after a login: guest binding, phone binding with its
 * countdown, setting a missing password, real-name entry and ID authentication. start() swaps in a
 * callback that passes login results on to the game's original callback. It records copies of
 * binding and auth results in the order they arrive, so results.get(0) and get(1) follow the order
 * the pages answered. Config flags put on the server before start decide which page follows a
 * login.
 */
package com.q1.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.q1.host.GameTest;
import com.q1.sdk.cache.MemoryCache;
import com.q1.sdk.callback.DefaultAuthCallback;
import com.q1.sdk.callback.DefaultCallback;
import com.q1.sdk.callback.DefaultCodeCallback;
import com.q1.sdk.callback.DefaultLoginCallback;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.core.SdkRuntime;
import com.q1.sdk.entity.AuthResult;
import com.q1.sdk.entity.BaseResult;
import com.q1.sdk.entity.BindingResult;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.helper.LoginHelper;
import com.q1.sdk.manager.Managers;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ChainTest extends GameTest {
    /**
     * Its masked form, 138****5678, keeps the first three and last four digits.
     */
    private static final String PHONE = "13812345678";
    private final List<BaseResult> results = new ArrayList<>();

    /** The game with the host's binding and auth answers recorded beside its own callback. */
    private void start() throws Exception {
        startGame();
        // Captured before init replaces it, so login results still reach the game and Unity.
        final Q1Callback game = SdkRuntime.getInstance().getCallback();
        SdkRuntime.getInstance().init(this.game, new DefaultCallback() {
            @Override
            public void onLoginCallback(LoginResult result) {
                game.onLoginCallback(result);
            }

            @Override
            public void onAuthCallback(AuthResult result) {
                // Only result, message and, for auth, age are kept, and these are the only fields
                // the tests compare.
                AuthResult auth = (AuthResult) copy(new AuthResult(), result);
                auth.setAge(result.getAge());
                results.add(auth);
            }

            @Override
            public void onBindingCallback(BindingResult result) {
                results.add(copy(new BindingResult(), result));
            }
        });
    }

    private static BaseResult copy(BaseResult to, BaseResult from) {
        to.setResult(from.getResult());
        to.setMessage(from.getMessage());
        return to;
    }

    private void guest() throws InterruptedException {
        game.Q1Login(false);
        click("游客登录");
    }

    @Test
    public void guestBindsByPhoneOrByAccount() throws Exception {
        // With visitorBind set, a guest login leads to the guest binding page.
        server.config.put("visitorBind", 1);
        start();
        register("owner1", "pass01");
        String owner = game.Q1PID();
        // Giving the owner this mobile means binding the guest by this phone lands on the owner's
        // account, as the PID check shows.
        server.users.get("owner1").mobile = PHONE;
        game.Q1LogOut();
        guest();
        assertEquals("游客绑定", page().getTitle());
        click("绑定手机");
        type("手机号", PHONE);
        click("获取验证码");
        type("验证码", server.captchas.get(PHONE));
        click("绑定");
        assertEquals(0, results.get(0).getResult());
        assertEquals(owner, game.Q1PID());
        assertFalse(Q1PlatformSDK.getUserInfo().isVisitor());
        assertEquals(1, reported("request_bind_account_captcha_suc").size());
        game.Q1LogOut();
        guest();
        click("绑定账号");
        type("账号", "owner1");
        type("密码", "wrong1");
        click("绑定");
        assertEquals("绑定失败，请检查账号信息", toast());
        // A wrong password gives code 1003 as the second recorded result, and the bind page stays
        // open.
        assertEquals(1003, results.get(1).getResult());
        assertEquals(1, reported("request_bind_account_pw_failed").size());
        // Because the page is still on top, the password can be retyped and sent again without
        // reopening it.
        type("密码", "pass01");
        click("绑定");
        assertEquals(owner, game.Q1PID());
    }

    @Test
    public void bindMobileCountsDownThenTheChainGoesOn() throws Exception {
        // With bindMobile set, registering is followed by the phone binding page.
        server.config.put("bindMobile", 1);
        start();
        register("mobile1", "pass01");
        assertEquals("绑定手机号", page().getTitle());
        type("手机号", PHONE);
        click("获取验证码");
        // Once a code is sent, the get-code button shows 60s and is disabled, so it is looked up
        // by that label.
        Button getCode = find(page().getView(), "60s", Button.class);
        assertFalse(getCode.isEnabled());
        assertEquals("验证码发送成功", toast());
        assertTrue(com.q1.host.HostRun.views(page().getView()).stream().anyMatch(
                v -> v instanceof TextView && ((TextView) v).getText().toString().equals("验证码已发送至 138****5678")));
        type("验证码", server.captchas.get(PHONE));
        click("绑定");
        assertEquals(PHONE, server.users.get("mobile1").mobile);
        assertEquals("欢迎回来，mobile1", toast());
    }

    @Test
    public void accountWithoutPasswordSetsOne() throws Exception {
        server.config.put("passwordMode", 0);
        start();
        register("nopw01", "pass01");
        // Clearing the password on the server and then refreshing the login makes the SDK ask for
        // a new one.
        server.users.get("nopw01").password = "";
        LoginHelper.refreshLogin(new DefaultLoginCallback(), true);
        idle();
        assertEquals("设置密码", page().getTitle());
        type("密码", "newpass");
        click("确定");
        assertEquals("newpass", server.users.get("nopw01").password);
        assertEquals("欢迎回来，nopw01", toast());
    }

    @Test
    public void realNameGivesTheAgeWithoutASecondLogin() throws Exception {
        server.config.put("realName", 1);
        start();
        register("real01", "pass01");
        // Before authentication, GetIdAuth is 0 and isIdAuth is false.
        assertEquals(0, game.GetIdAuth());
        assertFalse(game.isIdAuth());
        assertEquals("实名认证", page().getTitle());
        type("姓名", "张三");
        type("身份证号", "11010119900101123X");
        // No Unity message follows the submission, so real-name entry does not cause a second
        // login callback.
        int sent = UnityPlayer.messages.size();
        click("提交");
        assertEquals(sent, UnityPlayer.messages.size());
        AuthResult auth = (AuthResult) results.get(0);
        assertEquals(0, auth.getResult());
        // The expected age is worked out from today's date, so the assertion holds on any day the
        // test runs.
        assertEquals(com.q1.sdk.view.RealNameView.ageOf("11010119900101123X", java.time.LocalDate.now()), auth.getAge());
        assertEquals(1, game.GetIdAuth());
        assertEquals("欢迎回来，real01", toast());
    }

    @Test
    public void openIdAuthWithABadThenAMinorsId() throws Exception {
        start();
        register("kid01", "pass01");
        game.OpenIdAuth(false);
        // A five-digit ID is rejected with a toast, code 1004 and a failure report.
        type("身份证号", "12345");
        click("提交");
        assertEquals("身份证号码无效", toast());
        assertEquals(1004, results.get(0).getResult());
        assertEquals(1, reported("request_real_auth_failed").size());
        // The birth date is 1 January, ten years before the current year, so the age is 10 on any
        // day. This minor gets GetIdAuth 2, where the adult above got 1.
        type("身份证号", "110101" + (java.time.LocalDate.now().getYear() - 10) + "01011234");
        click("提交");
        assertEquals(10, ((AuthResult) results.get(1)).getAge());
        assertEquals(2, game.GetIdAuth());
        assertTrue(game.isIdAuth());
    }

    @Test
    public void captchaFailuresShowTheHelpHintOrAToast() throws Exception {
        server.config.put("visitorBind", 1);
        start();
        guest();
        click("绑定手机");
        type("手机号", PHONE);
        click("获取验证码");
        // Exact-class matching leaves out Buttons and EditTexts, which are also TextViews. The
        // hint is found by the q1_help text.
        TextView hint = com.q1.host.HostRun.views(page().getView()).stream().filter(v -> v.getClass() == TextView.class)
                .map(v -> (TextView) v).filter(v -> v.getText().toString().equals(game.getString(R.string.q1_help))).findFirst().get();
        // After a successful send the hint shows color_bc9600, and no getcaptcha failure has been
        // reported.
        assertEquals(game.getColor(R.color.color_bc9600), hint.getCurrentTextColor());
        assertEquals(0, reported("request_bind_account_getcaptcha_failed").size());
        // "123" fails the phone format check, which gives a toast and one failure report.
        type("手机号", "123");
        click("获取验证码");
        assertEquals("手机号格式错误", toast());
        assertEquals(1, reported("request_bind_account_getcaptcha_failed").size());
        // A callback failure with code 1 adds no request_bind_get_captcha_failed report.
        new DefaultCodeCallback(5, new Button(game), new EditText(game), hint).onFailure(1, "");
        idle();
        assertEquals(0, reported("request_bind_get_captcha_failed").size());
    }

    @Test
    public void authCallbackKeepsTheAgeAndFinishLoginRules() throws Exception {
        start();
        // A failed auth still passes on the age given to the callback, 15.
        new DefaultAuthCallback(15).onFailure(1, "x");
        assertEquals(15, ((AuthResult) results.get(0)).getAge());
        // Without a logged-in user, the after-login check only toasts that the user info is empty.
        Managers.getViewManager().checkAfterLogin();
        assertEquals("用户信息为空，请重新登录", toast());
        // Using the phone number as the account name makes the welcome toast show it masked.
        register(PHONE, "pass01");
        assertEquals("欢迎回来，138****5678", toast());
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        // With freeParams in the memory cache, finishLogin shows no toast, as the unchanged toast
        // count shows.
        MemoryCache.getInstance().put("freeParams", "x");
        Managers.getViewManager().finishLogin();
        assertEquals(toasts, org.robolectric.shadows.ShadowToast.shownToastCount());
    }
}
