/*
 * Stores a string in DataEye's private preferences file, with apply writing to disk in the
 * background.
 */
package com.dataeye.core;

import android.content.Context;

public class PreferenceHelper {
    public static void saveString(String key, String value) {
        // Needs SdkConfig's context to be set first.
        SdkConfig.getContext().getSharedPreferences("dataeye", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
