/*
 * Holds the SDK's global setup state in static fields: app ID, channel, version name, device
 * details and an initialized flag. init fills the ID and channel from its arguments, then from a
 * channel provider chosen by SdkConfig.channelSource, then from manifest meta-data. Once both are
 * set, it posts an InitRunnable to the main-thread handler. collectDeviceInfo builds a fresh
 * DeviceInfo from the device helpers, blanking identifiers when SdkConfig asks.
 */
package com.dataeye.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dataeye.model.DeviceInfo;

import java.util.List;

public class DataEyeInitializer {

    /**
     * Set true only after init has posted its runnable, and false when init returns early for a
     * missing app ID or channel.
     */
    public static boolean initialized = false;

    public static String versionName = "";

    public static String appId = "";

    public static String channelId = "";

    public static DeviceInfo deviceInfo;

    private final static String[] requiredPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    /**
     * A non-empty version is saved under DC_APPVERSION. versionName is then refreshed from
     * DeviceUtils either way, and any exception is only printed.
     */
    public static void setVersionFromUser(String version) {
        try {
            Logger.debug("Invoke DCProject.setVersionFromUser setVersion = " + version);
            if (!TextUtils.isEmpty(version)) {
                PreferenceHelper.saveString("DC_APPVERSION", version);
            }
            DataEyeInitializer.versionName = DeviceUtils.getVersionName(SdkConfig.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Can leave appId null when the key is absent; init tests it with TextUtils.isEmpty, which
     * accepts null.
     */
    public static void loadAppId(Context context) {
        DataEyeInitializer.appId = getMetaValue(context, "DC_APPID");
    }

    public static void loadChannelId(Context context) {
        String channelId = getMetaValue(context, "DC_CHANNEL");
        // A null or empty value is stored as "", so channelId is never null after this call.
        DataEyeInitializer.channelId = TextUtils.isEmpty(channelId) ? "" : channelId;
    }

    /**
     * Values of any type are turned into trimmed text, so an integer 12345 in the manifest gives
     * "12345". Any exception, such as an app with no meta-data bundle, gives null.
     */
    private static String getMetaValue(Context context, String metaKey) {
        String metaValue = null;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = appInfo.metaData.get(metaKey);
            if (value != null) {
                metaValue = value.toString().trim();
            }
        } catch (Exception e) {
        }
        return metaValue;
    }

    /**
     * Replaces deviceInfo on every call.
     */
    public static void collectDeviceInfo(Context context) {
        deviceInfo = new DeviceInfo();
        // Identifiers are left blank when collection of them is turned off
        if (SdkConfig.skipDeviceIds) {
            deviceInfo.deviceId = "";
            deviceInfo.primaryAccountId = "";
            deviceInfo.secondaryAccountId = "";
        } else {
            deviceInfo.deviceId = DeviceUtils.getDeviceId(context);
            List<String> accountInfo = AccountInfoUtils.getAccountIds(context);
            if (accountInfo != null && accountInfo.size() > 0) {
                // Prefixing with "" turns a null list element into the text "null" instead of
                // throwing.
                deviceInfo.primaryAccountId = "" + accountInfo.get(0);
            } else {
                deviceInfo.primaryAccountId = "";
            }

            // The secondary ID is filled only when the list has exactly two entries, so a
            // three-entry list yields just the primary ID.
            if (accountInfo != null && accountInfo.size() == 2) {
                deviceInfo.secondaryAccountId = "" + accountInfo.get(1);
            } else {
                deviceInfo.secondaryAccountId = "";
            }
        }
        deviceInfo.appInfo = AppInfoUtils.getAppInfo();
        deviceInfo.osVersion = DeviceUtils.getOsVersion();
        deviceInfo.model = DeviceUtils.getModel();
        deviceInfo.brand = DeviceUtils.getBrand();
        deviceInfo.manufacturer = DeviceUtils.getManufacturer();
        deviceInfo.cpuAbi = DeviceUtils.getCpuAbi();
        deviceInfo.networkType = DeviceUtils.getNetworkType(context);
        deviceInfo.carrier = DeviceUtils.getCarrier(context);
        deviceInfo.language = DeviceUtils.getLanguage();
        deviceInfo.screenSize = DeviceUtils.getScreenSize(context);
    }

    public static void init(Context context, String appid, String channel) {
        // The arguments are used only if both are non-empty. For example, init(ctx, "abc", "")
        // keeps the previous static values.
        if (!TextUtils.isEmpty(appid) && !TextUtils.isEmpty(channel)) {
            appId = appid;
            channelId = channel;
        }
        // Source 1 asks getChannel and source 2 asks getAlternateChannel; any other non-zero value
        // leaves the result "". A non-empty result overrides even a channel passed as an argument.
        if (SdkConfig.channelSource != 0) {
            String providedChannel = "";
            if (SdkConfig.channelSource == 2) {
                providedChannel = ChannelProvider.getAlternateChannel(context);
            } else if (SdkConfig.channelSource == 1) {
                providedChannel = ChannelProvider.getChannel(context);
            }
            if (!TextUtils.isEmpty(providedChannel)) {
                channelId = providedChannel;
            }
        }

        // When the app ID has to come from the manifest, the manifest channel is loaded too. It
        // replaces any channel from the arguments or provider, and becomes "" when the manifest
        // has none.
        if (TextUtils.isEmpty(appId)) {
            loadAppId(context);
            loadChannelId(context);
            if (TextUtils.isEmpty(appId)) {
                initialized = false;
                Logger.warn("DataEye SDK init fail , Please check APPID in AndroidManifest.xml. ");
                return;
            }
            // A length other than 32 only logs a warning; initialization still goes ahead.
            if (appId.length() != 32) {
                Logger.warn("Warning: maybe APPID configuration error , please check it!");
            }
        }

        if (TextUtils.isEmpty(channelId)) {
            loadChannelId(context);
            if (TextUtils.isEmpty(channelId)) {
                initialized = false;
                Logger.warn("DataEye SDK init fail , Please check CHANNELID in AndroidManifest.xml. ");
                return;
            }
        }

        // The remaining work runs later on the main thread, so initialized becomes true before
        // InitRunnable has actually run.
        MainThreadHelper.getHandler().post(new InitRunnable(context));
        initialized = true;
        Logger.info("DCProject init successful!");
    }
}
