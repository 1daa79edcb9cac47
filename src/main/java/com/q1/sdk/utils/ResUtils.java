/*
 * Formats an SDK string resource with the given arguments, using the SdkRuntime context.
 */
package com.q1.sdk.utils;

import com.q1.sdk.core.SdkRuntime;

public class ResUtils {
    public static String getString(int id, Object... args) {
        return SdkRuntime.getInstance().getContext().getString(id, args);
    }
}
