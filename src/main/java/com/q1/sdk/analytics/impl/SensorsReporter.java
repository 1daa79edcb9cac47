/*
 * Collects analytics records in memory and posts them as one batch to the configured server. Each
 * record is tagged with the id that login set at the moment it is recorded, and track records also
 * get the super properties from the setters. Nothing is sent until flush, which onPause also
 * calls. Flush does nothing while the queue is empty or init has not given a server url, so
 * records made before init wait in the queue. Subclasses change only the posted body, through
 * batch.
 */
package com.q1.sdk.analytics.impl;

import android.content.Context;
import android.os.SystemClock;

import com.q1.sdk.analytics.Reporter;
import com.q1.sdk.analytics.ReporterConfig;
import com.q1.sdk.core.HttpHelper;
import com.q1.sdk.entity.EventParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Queues the records of the Sensors backend (events with the super properties, profile changes) under
 * the logged-in id, and posts the queue to its server on flush and on pause.
 */
public class SensorsReporter implements Reporter {
    protected ReporterConfig config;
    /**
     * Empty until login. Records made before then carry an empty distinct_id, and a later login
     * does not rewrite them.
     */
    private String distinctId = "";
    /**
     * Linked, so super properties are added to each track record in the order they were first set;
     * setting a key again keeps its place and replaces its value.
     */
    private final Map<String, Object> superProperties = new LinkedHashMap<>();
    /**
     * Start time in elapsedRealtime milliseconds for each timer name; starting the same name again
     * restarts it.
     */
    private final Map<String, Long> timers = new HashMap<>();
    /**
     * Records waiting for the next flush; after each post the array is replaced, not cleared.
     */
    private JSONArray queue = new JSONArray();

    /** The body that flush posts. */
    protected JSONObject batch(JSONArray records) throws JSONException {
        // For records [r1, r2] the body is {"records":[r1,r2]}. An override can add fields to the
        // returned object, as ThinkingReporter does.
        return new JSONObject().put("records", records);
    }

    /**
     * Appends one record {type, distinct_id, event, properties} to the queue. A non-null event
     * marks a track record: super properties are merged into its properties, but a key the event
     * set itself wins. Profile records, with a null event, get no super properties. The properties
     * object passed in is changed in place.
     */
    private void record(String type, String event, JSONObject properties) {
        try {
            JSONObject record = new JSONObject().put("type", type).put("distinct_id", distinctId);
            if (event != null) {
                record.put("event", event);
                for (Map.Entry<String, Object> property : superProperties.entrySet()) {
                    if (!properties.has(property.getKey())) {
                        properties.put(property.getKey(), property.getValue());
                    }
                }
            }
            // The record holds that same properties object, so the merged values go out with it.
            queue.put(record.put("properties", properties));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * One profile change of one key: increment("coins", 5) queues
     * {"type":"profile_increment","distinct_id":…,"properties":{"coins":5}}.
     */
    private void profile(String type, String key, Object value) {
        try {
            record(type, null, new JSONObject().put(key, value));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void init(Context context, ReporterConfig config) {
        this.config = config;
    }

    @Override
    public void login(String distinctId) {
        this.distinctId = distinctId;
    }

    @Override
    public void reportEvent(EventParams eventParams) {
        // The event's action becomes the event name. A null action makes this a record with no
        // event and no super properties.
        record("track", eventParams.getAction(), eventParams.toJson());
    }

    @Override
    public void reportProfile(EventParams eventParams) {
        // Every value of the event is set on the profile, the action included.
        record("profile_set", null, eventParams.toJson());
    }

    @Override
    public void trackEvent(String name) {
        record("track", name, new JSONObject());
    }

    @Override
    public void trackTimerStart(String name) {
        timers.put(name, SystemClock.elapsedRealtime());
    }

    @Override
    public void trackTimerEnd(String name) {
        // Removing the start lets each start be ended only once; an end with no start records a
        // duration of 0.
        Long start = timers.remove(name);
        try {
            // A timer started at 10000 ms and ended at 12500 ms records duration 2500.
            record("track", name, new JSONObject().put("duration", start == null ? 0 : SystemClock.elapsedRealtime() - start));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void setUserProperty(String key, Object value) {
        profile("profile_set", key, value);
    }

    @Override
    public void setUserPropertyOnce(String key, Object value) {
        profile("profile_set_once", key, value);
    }

    @Override
    public void increment(String key, long value) {
        profile("profile_increment", key, value);
    }

    @Override
    public void setProperty(String key, String value) {
        // setProperty and setStringProperty store the same way; the value joins every later track
        // record, not earlier ones.
        superProperties.put(key, value);
    }

    @Override
    public void setStringProperty(String key, String value) {
        superProperties.put(key, value);
    }

    @Override
    public void setIntValue(int value) {
        // Each of these setters owns one fixed key and replaces its value.
        superProperties.put("intValue", value);
    }

    @Override
    public void setLongValue(long value) {
        superProperties.put("longValue", value);
    }

    @Override
    public void setExtraIntValue(int value) {
        superProperties.put("extraIntValue", value);
    }

    @Override
    public void setTag(String value) {
        superProperties.put("tag", value);
    }

    @Override
    public void onCreate() {
        trackEvent("onCreate");
    }

    @Override
    public void onResume() {
        trackEvent("onResume");
    }

    @Override
    public void onPause() {
        // The onPause record is queued before the flush, so it goes out in the same batch.
        trackEvent("onPause");
        flush();
    }

    @Override
    public void flush() {
        // A missing config or server url keeps the queue, so its records go out on a flush after
        // init supplies a url.
        if (queue.length() == 0 || config == null || config.serverUrl == null || config.serverUrl.isEmpty()) {
            return;
        }
        try {
            // postJson returns once the send is queued, not when it succeeds.
            HttpHelper.postJson(config.serverUrl, batch(queue).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // The batch was already turned into a string, so replacing the array drops only the sent
        // records. A post that later fails is logged and its records are not queued again.
        queue = new JSONArray();
    }
}
