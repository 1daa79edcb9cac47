/*
 * Keeps the SDK's small persistent values in one private SharedPreferences file. These are the
 * login type, a flag, the privacy consent, the device UUID, the start count and the permission
 * denial counts that PermissionService writes through getInt and putInt. A missing int reads as 0
 * and a missing boolean as false. Writes use apply, so they are queued and the call returns at
 * once.
 */
package com.q1.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.q1.sdk.core.SdkRuntime;

/**
 * What the SDK keeps between runs.
 */
public class Q1SpUtils {
    private static final String FILE = "q1sdk";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(SdkRuntime.getInstance().getContext());
    }

    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void saveLoginType(int loginType) {
        putInt("loginType", loginType);
    }

    public static int getLoginType() {
        return getInt("loginType");
    }

    public static void saveNeedMender(boolean needMender) {
        prefs().edit().putBoolean("needMender", needMender).apply();
    }

    /**
     * Reads through the given context rather than the one held by SdkRuntime.
     */
    public static boolean getNeedMender(Context context) {
        return prefs(context).getBoolean("needMender", false);
    }

    public static boolean hasAgreePrivacyPolicy() {
        return prefs().getBoolean("privacyAgreed", false);
    }

    public static void agreePrivacyPolicy() {
        prefs().edit().putBoolean("privacyAgreed", true).apply();
    }

    /** Made once on this device and kept. */
    public static String getUuid() {
        String uuid = prefs().getString("uuid", null);
        if (uuid == null) {
            uuid = java.util.UUID.randomUUID().toString();
            prefs().edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    public static void incrementStartNum() {
        // With nothing stored yet, the first call stores 1.
        putInt("startNum", getStartNum() + 1);
    }

    public static int getStartNum() {
        return getInt("startNum");
    }
}
