/*
 * Reads device, system and app facts for DataEye from Build, Settings, the system services and the
 * resources. Where a value can be missing or a lookup can fail, "" or "NONE" comes back instead of
 * an error.
 */
package com.dataeye.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;

public class DeviceUtils {
    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks for no extra package data; any lookup failure gives "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID becomes "", so callers always get text.
        return id == null ? "" : id;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getCpuAbi() {
        // The first supported ABI is the device's preferred one, such as arm64-v8a; an empty list
        // gives "".
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    /** The active network's type name (WIFI, MOBILE…), or NONE. */
    public static String getNetworkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A network that exists but is not connected also counts as NONE.
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    public static String getCarrier(Context context) {
        // The registered mobile network's name, which can be empty with no SIM or no service.
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
    }

    public static String getLanguage() {
        // The language code only, e.g. "en", without the country.
        return Locale.getDefault().getLanguage();
    }

    /** "<width>x<height>" in pixels. */
    public static String getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The pixel sizes follow the current orientation, so one screen gives 1080x2340 in
        // portrait and 2340x1080 in landscape.
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }
}
