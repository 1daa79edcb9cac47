/*
 * The methods fall into set-up and login, event and timer tracking, user and event properties,
 * lifecycle hooks, and flush.
 */
package com.q1.sdk.analytics;

import android.content.Context;

import com.q1.sdk.entity.EventParams;

/**
 * One analytics backend, as AnalyticsManager fans out to it.
 */
public interface Reporter {
    void init(Context context, ReporterConfig config);

    void login(String distinctId);

    void reportEvent(EventParams eventParams);

    void reportProfile(EventParams eventParams);

    void trackEvent(String name);

    void trackTimerStart(String name);

    void trackTimerEnd(String name);

    void setUserProperty(String key, Object value);

    void setUserPropertyOnce(String key, Object value);

    void increment(String key, long value);

    void setProperty(String key, String value);

    void setStringProperty(String key, String value);

    void setIntValue(int value);

    void setLongValue(long value);

    void setExtraIntValue(int value);

    void setTag(String value);

    /**
     * Only create, resume and pause have hooks here; the start, stop and destroy calls that
     * Q1PlatformSDK forwards have none.
     */
    void onCreate();

    void onResume();

    void onPause();

    void flush();
}
