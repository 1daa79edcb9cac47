/*
 * Holds the application context, the activity that SDK screens attach to and the host's callback,
 * all set by init, and routes get and put to MemoryCache. Until init runs, the getters return
 * null.
 */
package com.q1.sdk.core;

import android.app.Activity;
import android.content.Context;

import com.q1.sdk.cache.MemoryCache;
import com.q1.sdk.callback.Q1Callback;

/**
 * What the SDK runs in: the application, the game's activity, the host's callback, and the state kept
 * in MemoryCache.
 */
public class SdkRuntime {
    private static final SdkRuntime instance = new SdkRuntime();
    private Context context;
    private Activity activity;
    private Q1Callback callback;

    public static SdkRuntime getInstance() {
        return instance;
    }

    public void init(Activity activity, Q1Callback callback) {
        Context application = activity.getApplicationContext();
        // Another application is another run of the program: what the last one kept does not carry over.
        if (context != application) {
            // Compared by identity. The first init clears too, since context starts null.
            MemoryCache.getInstance().clear();
        }
        this.context = application;
        // Replaced on every init, so later dialogs and FreeActivity start from the newest
        // activity.
        this.activity = activity;
        this.callback = callback;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    public Q1Callback getCallback() {
        return callback;
    }

    public Object get(String key, Object defaultValue) {
        return MemoryCache.getInstance().get(key, defaultValue);
    }

    public void put(String key, Object value) {
        MemoryCache.getInstance().put(key, value);
    }
}
