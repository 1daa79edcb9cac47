/*
 * Base for Robolectric tests that drive MainActivity as a user would. Before each test a Q1Server
 * is started at the game's configured address, and it is stopped after the test. startGame builds
 * and resumes the activity, and every click waits on HostRun.idle so posted work has finished
 * before the next assertion. Pages are reached through DialogManager's top view, and results are
 * read back from toasts, Unity messages and the bodies the server collected. startGame must run
 * before any helper that reads game, controller or page.
 */
package com.q1.host;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.DRALATIA.Activity.MainActivity;
import com.DRALATIA.Activity.Utils;
import com.q1.sdk.core.DialogManager;
import com.q1.sdk.view.BaseView;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** The game started as the program starts it, with the Q1 server stand-in, and a user's hands on its pages. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected Q1Server server;
    protected MainActivity game;
    protected ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws Exception {
        // The address comes from the application's Q1_SERVER_URL meta-data, so the game and this
        // server point at the same URL.
        server = new Q1Server(Utils.getMetaValue(RuntimeEnvironment.getApplication(), "Q1_SERVER_URL", 0));
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected MainActivity startGame() throws Exception {
        // setup() runs create, start and resume, so the game's startup code has already run when
        // idle() lets its posted work finish.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        game = controller.get();
        idle();
        return game;
    }

    protected void idle() throws InterruptedException {
        HostRun.idle();
    }

    /** The report collector's events with the action. */
    protected java.util.List<String> reported(String action) {
        java.util.List<String> events = new java.util.ArrayList<>();
        // The pattern includes the closing quote, so asking for "payEnd" does not also match an
        // action such as "payEndX".
        for (String event : server.collected.get("report")) {
            if (event.contains("\"action\":\"" + action + "\"")) events.add(event);
        }
        return events;
    }

    protected static String lastUnity() {
        // Returns null instead of throwing when nothing has been sent yet.
        return UnityPlayer.messages.isEmpty() ? null : UnityPlayer.messages.get(UnityPlayer.messages.size() - 1);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static BaseView page() {
        return DialogManager.getInstance().getTopView();
    }

    protected void type(String hint, String text) {
        find(page().getView(), hint, EditText.class).setText(text);
    }

    protected void click(String label) throws InterruptedException {
        find(page().getView(), label, Button.class).performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View root, String text, Class<T> type) {
        for (View view : HostRun.views(root)) {
            CharSequence shown = view instanceof EditText ? ((EditText) view).getHint() : view instanceof Button ? ((Button) view).getText() : null;
            // The type check runs first, so the text comparison only sees views of the requested
            // type. The first match in HostRun.views order is returned.
            if (type.isInstance(view) && text.contentEquals(shown)) return (T) view;
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + text);
    }

    /** Registers and logs in a new account through the login pages. */
    protected void register(String account, String password) throws Exception {
        game.Q1Login(false);
        // The same label is clicked twice: here it opens the register page from the login page,
        // and the last click submits the form.
        click("注册账号");
        type("账号", account);
        type("密码", password);
        click("注册账号");
    }

    /** Runs the action with System.exit refused, as the program's exits would end the test run. */
    @SuppressWarnings("removal")
    protected static void withoutExit(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        // Every check other than exit is allowed, which also lets the finally block restore the
        // previous manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The SecurityException raised by an exit is swallowed, so the test carries on after
            // the code that tried to exit.
            action.run();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(previous);
        }
    }
}
