/*
 * Wraps the data object of the config reply and reads each field from it on demand. A missing or
 * non-numeric field reads as 0, and a missing text field as an empty string, so no getter throws.
 */
package com.q1.sdk.entity;

import org.json.JSONObject;

/**
 * The game's SDK settings as the server's config request answers them.
 */
public class ConfigEntity {
    private final JSONObject data;

    public ConfigEntity(JSONObject data) {
        this.data = data;
    }

    public int getIsCheckUpdate() {
        return data.optInt("isCheckUpdate");
    }

    public int getIsUserCenterFeature() {
        return data.optInt("isUserCenterFeature");
    }

    public int getUserCenterEntrance() {
        return data.optInt("userCenterEntrance");
    }

    public boolean isFlagOn(String name) {
        // Only exactly 1 counts as on; 2, 0 or a missing field is off.
        return data.optInt(name) == 1;
    }

    public int getInt(String name) {
        return data.optInt(name);
    }

    public String getString(String name) {
        return data.optString(name);
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
