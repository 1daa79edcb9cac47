/*
 * Builds the app's identity text from its package name and version name.
 */
package com.dataeye.core;

import android.content.Context;

public class AppInfoUtils {
    /** "<package>|<version name>" of the app DataEye runs in. */
    public static String getAppInfo() {
        // Needs SdkConfig's context, which InitRunnable sets; before that it is null.
        Context context = SdkConfig.getContext();
        return context.getPackageName() + "|" + DeviceUtils.getVersionName(context);
    }
}
