/*
 * Keeps reporting values in a SharedPreferences file of its own, apart from the Q1SpUtils file.
 * Its startNum is therefore a separate counter from the one kept there.
 */
package com.q1.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.q1.sdk.core.SdkRuntime;
import com.q1.sdk.entity.EventParams;

/**
 * What the reporting side keeps between runs: the last game event, the first start, the start count.
 */
public class ReportSpUtils {
    private static SharedPreferences prefs() {
        return SdkRuntime.getInstance().getContext().getSharedPreferences("q1_report", Context.MODE_PRIVATE);
    }

    public static void save(EventParams eventParams) {
        // Stored as the text of EventParams.toString(), and read back as that text.
        prefs().edit().putString("lastEvent", eventParams.toString()).apply();
    }

    public static String getLastEvent() {
        return prefs().getString("lastEvent", null);
    }

    /** Kept only the first time: later calls leave it. */
    public static void saveFirst(int value) {
        // Checks whether the key exists, not its value, so a stored 0 is kept too.
        if (!prefs().contains("first")) {
            prefs().edit().putInt("first", value).apply();
        }
    }

    public static void saveStartNum(int startNum) {
        prefs().edit().putInt("startNum", startNum).apply();
    }

    /**
     * Reads 0 when nothing has been saved.
     */
    public static int getStartNum() {
        return prefs().getInt("startNum", 0);
    }
}
