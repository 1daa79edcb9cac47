/*
 * Runs DataEye's set-up steps in a fixed order when the runnable is run.
 */
package com.dataeye.core;

import android.content.Context;

/**
 * DataEye's start on the main thread: keeps the context and collects the device's info.
 */
public class InitRunnable implements Runnable {
    private final Context context;

    public InitRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // The context goes into SdkConfig first, because helpers such as AppInfoUtils and
        // PreferenceHelper read it from there, not from a parameter.
        SdkConfig.setContext(context);
        DataEyeInitializer.collectDeviceInfo(context);
    }
}
