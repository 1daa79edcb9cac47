/*
 * Holds the game's app id, fixed at construction, and radid and rsid, which setRadidAndRsid
 * replaces together.
 */
package com.q1.sdk.entity;

/**
 * The game's ids at the Q1 platform, read from the meta-data Q1_APPID, Q1_RADID and Q1_RSID.
 */
public class Q1Configuration {
    private String appId;
    private String radid;
    private String rsid;

    public Q1Configuration(String appId, String radid, String rsid) {
        this.appId = appId;
        this.radid = radid;
        this.rsid = rsid;
    }

    public String getAppId() {
        return appId;
    }

    public String getRadid() {
        return radid;
    }

    public String getRsid() {
        return rsid;
    }

    public void setRadidAndRsid(String radid, String rsid) {
        // Both are replaced, so a null for either clears it.
        this.radid = radid;
        this.rsid = rsid;
    }
}
