/*
 * Starts an ordered parameter map with its first entry; callers add the rest.
 */
package com.q1.sdk.report;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParamsBuilder {
    public static Map<String, Object> of(String key, Object value) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put(key, value);
        return params;
    }
}
