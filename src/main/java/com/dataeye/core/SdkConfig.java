/*
 * Holds DataEye's global state in static fields that every helper in the package shares.
 */
package com.dataeye.core;

import android.content.Context;

/**
 * DataEye's settings: the context it runs in, whether device ids are collected, and where the channel
 * comes from (0: the manifest; 1: ChannelProvider.getChannel; 2: ChannelProvider.getAlternateChannel).
 */
public class SdkConfig {
    public static boolean skipDeviceIds = false;
    public static int channelSource = 0;
    /**
     * Null until setContext runs; helpers that read it need InitRunnable to have run first.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        SdkConfig.context = context;
    }
}
