/*
 * Shows a short message through the SDK's Q1ToastUtils.showTips.
 */
package com.q1.common.util;

import com.q1.sdk.utils.Q1ToastUtils;

public class ToastUtils {
    public static void makeText(String text) {
        Q1ToastUtils.showTips(text);
    }
}
