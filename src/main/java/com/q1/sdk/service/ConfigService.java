/*
 * Fetches the game's SDK config and answers feature questions from the stored copy. requestConfig
 * only sends the request and passes the parsed ConfigEntity to the callback. Nothing is stored
 * until setConfig is called with that entity. Until then, getConfig returns a fresh entity over an
 * empty JSON object, and every flag getter reads from whichever entity getConfig returns.
 */
package com.q1.sdk.service;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.core.HttpHelper;
import com.q1.sdk.core.SdkRuntime;
import com.q1.sdk.entity.ConfigEntity;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The game's SDK settings from the server's config request; everything is off until it has answered.
 */
public class ConfigService {
    private static final String KEY_CONFIG = "config";

    public void requestConfig(InnerCallback<ConfigEntity> callback) {
        HttpHelper.request("config", new HashMap<>(), ConfigEntity::new, callback);
    }

    public void setConfig(ConfigEntity config) {
        SdkRuntime.getInstance().put(KEY_CONFIG, config);
    }

    public ConfigEntity getConfig() {
        // The default is not stored; each call made without a stored config builds a new one, so
        // changes made to it are lost.
        return (ConfigEntity) SdkRuntime.getInstance().get(KEY_CONFIG, new ConfigEntity(new JSONObject()));
    }

    public boolean isPrivacyPolicyEnabled() {
        return getConfig().isFlagOn("privacyPolicy");
    }

    public boolean isQuickLoginEnabled() {
        return getConfig().isFlagOn("quickLogin");
    }

    public boolean isVisitorBindEnabled() {
        return getConfig().isFlagOn("visitorBind");
    }

    public boolean isBindMobileRequired() {
        return getConfig().isFlagOn("bindMobile");
    }

    public boolean isRealNameEnabled() {
        return getConfig().isFlagOn("realName");
    }

    public int getPasswordMode() {
        return getConfig().getInt("passwordMode");
    }

    /** The user agreement. */
    public String getFirstLinkUrl() {
        return getConfig().getString("firstLinkUrl");
    }

    /** The privacy policy. */
    public String getSecondLinkUrl() {
        return getConfig().getString("secondLinkUrl");
    }

    /** The children's privacy policy. */
    public String getThirdLinkUrl() {
        return getConfig().getString("thirdLinkUrl");
    }

    /** The customer service. */
    public String getFourthLinkUrl() {
        return getConfig().getString("fourthLinkUrl");
    }
}
