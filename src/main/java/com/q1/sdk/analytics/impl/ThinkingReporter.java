/*
 * Sends the same records as SensorsReporter, adding the configured app id to the posted body.
 */
package com.q1.sdk.analytics.impl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Thinking backend: the same records as Sensors, posted under its app id.
 */
public class ThinkingReporter extends SensorsReporter {
    @Override
    protected JSONObject batch(JSONArray records) throws JSONException {
        // Gives {"records":[…],"appid":…}. flush calls this only after it has checked that config
        // is not null.
        return super.batch(records).put("appid", config.appId);
    }
}
