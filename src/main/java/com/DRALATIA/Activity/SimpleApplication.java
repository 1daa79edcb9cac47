/*
 * Default delegate: its create step starts DataEye, and its terminate step only writes a debug
 * log.
 */
package com.DRALATIA.Activity;

import android.app.Application;
import android.util.Log;

import com.dataeye.core.DataEyeInitializer;

/**
 * The delegate when no plugin gives one: starts DataEye with the manifest's ids.
 */
public class SimpleApplication implements IYZApplication {
    @Override
    public void onProxyCreate(Application application) {
        DataEyeInitializer.init(application, null, null);
    }

    @Override
    public void onProxyTerminate(Application application) {
        Log.d("YZTag", "SimpleApplication onProxyTerminate");
    }
}
