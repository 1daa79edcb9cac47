/*
 * Plain holder of the device and app facts as text: one public field per fact, with no checks or
 * defaults, so an unset field is null.
 */
package com.dataeye.model;

/**
 * What DataEye reports of the device and the app.
 */
public class DeviceInfo {
    public String deviceId;
    public String primaryAccountId;
    public String secondaryAccountId;
    public String appInfo;
    public String osVersion;
    public String model;
    public String brand;
    public String manufacturer;
    public String cpuAbi;
    public String networkType;
    public String carrier;
    public String language;
    public String screenSize;
}
