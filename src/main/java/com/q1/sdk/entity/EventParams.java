/*
 * Stores an event's fields in one insertion-ordered map, filled through the setters or through
 * Builder, which writes into the same map. toJson builds a new JSONObject from the map on each
 * call. build returns the builder's one instance, so further builder calls still change an event
 * already built.
 */
package com.q1.sdk.entity;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One analytics event: its action and the values that go with it, in the order they were set.
 */
public class EventParams {
    /**
     * Keeps keys in the order they were first set; setting a key again replaces its value in
     * place.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    private Object get(String key) {
        return values.get(key);
    }

    public String getAction() {
        return (String) get("action");
    }

    public void setAction(String action) {
        values.put("action", action);
    }

    public String getExtra() {
        return (String) get("extra");
    }

    public void setExtra(String extra) {
        values.put("extra", extra);
    }

    public Object getGameUserId() {
        // Builder stores gameUserId and roleId as any Object, so these return whatever type was
        // given, such as a Long or a String.
        return get("gameUserId");
    }

    public Object getRoleId() {
        return get("roleId");
    }

    public JSONObject toJson() {
        return new JSONObject(values);
    }

    @Override
    public String toString() {
        return toJson().toString();
    }

    public static class Builder {
        private final EventParams params = new EventParams();

        private Builder put(String key, Object value) {
            // Writes straight into the outer params' private map, which a nested class may reach.
            params.values.put(key, value);
            return this;
        }

        public Builder action(String action) {
            return put("action", action);
        }

        public Builder extra(String extra) {
            return put("extra", extra);
        }

        public Builder userId(long userId) {
            // userId is boxed as a Long, and vipLevel and amount as Integer.
            return put("userId", userId);
        }

        public Builder gameUserId(Object gameUserId) {
            return put("gameUserId", gameUserId);
        }

        public Builder serverId(Object serverId) {
            return put("serverId", serverId);
        }

        public Builder roleId(Object roleId) {
            return put("roleId", roleId);
        }

        public Builder roleName(String roleName) {
            return put("roleName", roleName);
        }

        public Builder roleLevel(String roleLevel) {
            return put("roleLevel", roleLevel);
        }

        public Builder vipLevel(int vipLevel) {
            return put("vipLevel", vipLevel);
        }

        public Builder orderId(String orderId) {
            return put("orderId", orderId);
        }

        public Builder productId(String productId) {
            return put("productId", productId);
        }

        public Builder amount(int amount) {
            return put("amount", amount);
        }

        public Builder currency(String currency) {
            return put("currency", currency);
        }

        public EventParams build() {
            // The builder's own instance, not a copy.
            return params;
        }
    }
}
