/*
 * Holds the collector url and the app id that a reporter is set up with.
 */
package com.q1.sdk.analytics;

public class ReporterConfig {
    public String serverUrl;
    public String appId;
}
