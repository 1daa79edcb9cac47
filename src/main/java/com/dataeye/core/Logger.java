/*
 * Writes DataEye's debug, info and warning messages to the Android log under one tag.
 */
package com.dataeye.core;

import android.util.Log;

public class Logger {
    private static final String TAG = "DataEye";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }
}
