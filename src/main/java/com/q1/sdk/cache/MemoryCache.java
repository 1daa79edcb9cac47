/*
 * A process-wide key-value store held by one static instance. SdkRuntime reads and writes through
 * it and clears it when the application changes.
 */
package com.q1.sdk.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's state for the life of the process, by key.
 */
public class MemoryCache {
    private static final MemoryCache instance = new MemoryCache();
    private final Map<String, Object> values = new HashMap<>();

    public static MemoryCache getInstance() {
        return instance;
    }

    public Object get(String key, Object defaultValue) {
        Object value = values.get(key);
        // A key stored with null reads the same as a missing key: both give defaultValue.
        return value == null ? defaultValue : value;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public void clear() {
        values.clear();
    }
}
