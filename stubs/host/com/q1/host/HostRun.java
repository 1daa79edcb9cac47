/* The start (test scope; not a test): runs the game shell under Robolectric with the Q1 server stand-in and
 * plays a script of Unity's calls, one a line (-Dscript=FILE). Besides MainActivity's public methods by name,
 * a line may be "type <hint> <text>", "click <label>", "allow" or "deny" (the last permission request).
 * While a line runs, UnityPlayer prints what Unity receives; after it, this prints toasts, dialogs and the
 * SDK page on top. */
package com.q1.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.DRALATIA.Activity.MainActivity;
import com.DRALATIA.Activity.Utils;
import com.q1.sdk.core.DialogManager;
import com.q1.sdk.core.HttpHelper;
import com.q1.sdk.free.FreeActivity;
import com.q1.sdk.view.BaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HostRun {
    private MainActivity game;
    private Activity top;
    private int toasts;
    private Dialog lastDialog;

    @Test
    public void run() throws Exception {
        Q1Server server = new Q1Server(Utils.getMetaValue(RuntimeEnvironment.getApplication(), "Q1_SERVER_URL", 0));
        server.start();
        try {
            game = Robolectric.buildActivity(MainActivity.class).setup().get();
            top = game;
            settle();
            for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
                if (line.isBlank() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                play(line.trim());
                settle();
            }
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper until no request to the Q1 server is on its way (10 s at most). */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (HttpHelper.pending() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (HttpHelper.pending() == 0) return;
            }
            Thread.sleep(20);
        }
    }

    /** Answers the activity's last permission request as Android does, which ends the request in flight. */
    public static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Every permission in the request gets the same answer here, whereas on Android the user
        // may grant some and deny others.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void settle() throws InterruptedException {
        idle();
        for (Activity activity : new Activity[]{game, top}) {
            ShadowActivity.IntentForResult started;
            while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                Intent intent = started.intent;
                System.out.println("  started: " + (intent.getAction() == null ? "" : intent.getAction() + " ") + (intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getData())
                        + (started.requestCode >= 0 ? " for result " + started.requestCode : ""));
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(FreeActivity.class.getName())) {
                    top = Robolectric.buildActivity(FreeActivity.class, intent).setup().get();
                    System.out.println("  page: cashier " + intent.getStringExtra("q1_free_url"));
                }
            }
        }
        idle();
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog != lastDialog && dialog.isShowing()) {
            lastDialog = dialog;
            System.out.println("  dialog: " + describe(dialog.getWindow().getDecorView()));
        }
        BaseView page = DialogManager.getInstance().getTopView();
        if (page != null) System.out.println("  page: " + describe(page.getView()));
    }

    private static String describe(View view) {
        List<String> parts = new ArrayList<>();
        for (View child : views(view)) {
            if (child.getVisibility() != View.VISIBLE) continue;
            if (child instanceof EditText) parts.add("[" + ((EditText) child).getHint() + ": " + ((EditText) child).getText() + "]");
            else if (child instanceof Button) parts.add("<" + ((Button) child).getText() + ">");
            else if (child instanceof TextView && ((TextView) child).getText().length() > 0) parts.add(((TextView) child).getText().toString());
        }
        return String.join(" ", parts);
    }

    public static List<View> views(View view) {
        List<View> all = new ArrayList<>();
        all.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return all;
    }

    /** The SDK page on top, else the latest dialog, else the top activity. */
    private View screen() {
        BaseView page = DialogManager.getInstance().getTopView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (page != null) return page.getView();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return top.getWindow().getDecorView();
    }

    private void play(String line) throws Exception {
        String[] words = line.split(" ", 3);
        switch (words[0]) {
            case "type":
                for (View view : views(screen())) {
                    if (view instanceof EditText && words[1].contentEquals(((EditText) view).getHint())) ((EditText) view).setText(words[2]);
                }
                return;
            case "click":
                String label = line.substring(6);
                for (View view : views(screen())) {
                    if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
                        view.performClick();
                        return;
                    }
                }
                System.out.println("  no button " + label);
                return;
            case "allow":
            case "deny":
                answerPermissions(game, words[0].equals("allow"));
                return;
            default:
                call(line);
        }
    }

    /** A public method of MainActivity by name, its arguments converted from the words as Unity's Call passes them. */
    private void call(String line) throws Exception {
        String name = line.split(" ", 2)[0];
        String rest = line.length() > name.length() ? line.substring(name.length() + 1) : "";
        for (Method method : MainActivity.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(name)) continue;
            String[] words = types.length == 1 ? new String[]{rest} : rest.isEmpty() ? new String[0] : rest.split(" ");
            if (words.length != types.length) continue;
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                Class<?> type = types[i];
                String word = words[i];
                args[i] = type == int.class ? Integer.valueOf(word) : type == boolean.class ? Boolean.valueOf(word)
                        : type == byte.class ? Byte.valueOf(word) : type == String[].class ? word.split(",") : word;
            }
            Object result = method.invoke(game, args);
            if (method.getReturnType() != void.class) System.out.println("  returns: " + result);
            return;
        }
        System.out.println("  no method " + line);
    }
}
