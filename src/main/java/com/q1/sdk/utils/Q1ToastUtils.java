/*
 * Shows short toasts on the SDK context. Null or empty text shows nothing, and the welcome tip
 * fills the name into the q1_welcome string.
 */
package com.q1.sdk.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.q1.sdk.R;
import com.q1.sdk.core.SdkRuntime;

public class Q1ToastUtils {
    public static void showTips(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(SdkRuntime.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /** "Welcome back, <name>". */
    public static void showWelcomeTip(String userName) {
        showTips(ResUtils.getString(R.string.q1_welcome, userName));
    }
}
