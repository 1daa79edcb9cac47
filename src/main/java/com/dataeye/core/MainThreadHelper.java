/*
 * Each call gives a new Handler on the main looper; runnables posted to it run on the main thread.
 */
package com.dataeye.core;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHelper {
    public static Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
