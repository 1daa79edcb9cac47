/*
 * Reads SDK settings from the app's manifest meta-data, and every getter returns text, never null.
 * The two thinking getters fall back to CommConstants when their key is missing or empty. The
 * other getters return an empty string in that case.
 */
package com.q1.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.q1.sdk.constant.CommConstants;
import com.q1.sdk.core.SdkRuntime;

/**
 * The SDK's settings from the manifest's meta-data.
 */
public class Q1MetaUtils {
    /** The value under the key as text, or "" when it is missing. */
    public static String get(Context context, String key) {
        try {
            Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Uses the context held by SdkRuntime, so that context must be set first.
     */
    private static String get(String key) {
        return get(SdkRuntime.getInstance().getContext(), key);
    }

    public static String appId() {
        return get("Q1_APPID");
    }

    public static String serverUrl() {
        return get("Q1_SERVER_URL");
    }

    public static String sensorsServerUrl() {
        return get("Q1_SENSORS_URL");
    }

    public static String thinkingServerUrl() {
        String url = get("Q1_THINKING_URL");
        return url.isEmpty() ? CommConstants.THINKING_SERVER_URL : url;
    }

    public static String thinkingAppId() {
        String appId = get("Q1_THINKING_APPID");
        return appId.isEmpty() ? CommConstants.THINKING_APP_ID : appId;
    }
}
