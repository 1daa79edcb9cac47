/*
 * Builds and sends report events. params puts the message first and the result code second in an
 * ordered map. report and reportEvent pass events to EventReporter. setUserId stores the id that
 * EventReporter attaches to every later event.
 */
package com.q1.sdk.helper;

import com.q1.sdk.constant.ReportConstants;
import com.q1.sdk.core.SdkRuntime;
import com.q1.sdk.report.EventReporter;
import com.q1.sdk.report.ParamsBuilder;

import java.util.Map;

/**
 * The request callbacks' reports: each carries the answer's message and code.
 */
public class Reporter {
    public static Map<String, Object> params(String msg, int code) {
        Map<String, Object> params = ParamsBuilder.of(ReportConstants.MSG, msg);
        params.put(ReportConstants.RESULT_CODE, code);
        return params;
    }

    public static void report(String event, Map<String, Object> params) {
        EventReporter.reportWithParams(event, params);
    }

    public static void reportEvent(String event) {
        EventReporter.report(event);
    }

    public static void setUserId(long userId) {
        SdkRuntime.getInstance().put("reportUserId", userId);
    }
}
