/*
 * Turns an event name and optional parameters into EventParams for AnalyticsManager. The
 * parameters become the extra as JSON text. The user id is the value stored by Reporter.setUserId,
 * and it is left out until one is stored.
 */
package com.q1.sdk.report;

import com.q1.sdk.analytics.AnalyticsManager;
import com.q1.sdk.core.SdkRuntime;
import com.q1.sdk.entity.EventParams;

import org.json.JSONObject;

import java.util.Map;

/**
 * SDK behaviour events: the event name as the action, its parameters as the extra, and the signed-in
 * user once known.
 */
public class EventReporter {
    public static void report(String event) {
        reportWithParams(event, null);
    }

    public static void reportWithParams(String event, Map<String, Object> params) {
        EventParams.Builder builder = new EventParams.Builder().action(event);
        Object userId = SdkRuntime.getInstance().get("reportUserId", null);
        if (userId != null) {
            // The stored value is a boxed long from Reporter.setUserId, so this cast holds.
            builder.userId((Long) userId);
        }
        if (params != null) {
            builder.extra(new JSONObject(params).toString());
        }
        AnalyticsManager.getInstance().sendEvent(builder.build());
    }
}
