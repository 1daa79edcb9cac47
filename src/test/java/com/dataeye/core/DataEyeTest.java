/*
 * Robolectric tests of DataEyeInitializer's start-up: where the app id and channel come from,
 * device fields, warnings and account ids. Its static fields and SdkConfig flags carry over
 * between tests, so freshState resets them before each test, and some tests also call it between
 * steps. init idles the main looper after DataEyeInitializer.init, because the results are only
 * checked once the queued work has run. Manifest meta-data is changed in place through metaData()
 * to simulate missing or short keys.
 */
package com.dataeye.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DataEyeTest {
    /**
     * Equals the manifest's DC_APPID, as initFromTheManifestCollectsTheDevice asserts; the channel
     * tests also preset it to skip reloading.
     */
    private static final String APP_ID = "d0a1b2c3d4e5f60718293a4b5c6d7e8f";
    private final Application app = RuntimeEnvironment.getApplication();

    private Bundle metaData() {
        // Returns the live meta-data Bundle of the installed package, so remove and putString
        // change what the next init reads from the manifest.
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    }

    @Before
    public void freshState() {
        // Queued work from an earlier test or step is run off first, so it cannot overwrite the
        // fields reset below.
        shadowOf(Looper.getMainLooper()).idle();
        DataEyeInitializer.appId = "";
        DataEyeInitializer.channelId = "";
        DataEyeInitializer.initialized = false;
        SdkConfig.channelSource = 0;
        SdkConfig.skipDeviceIds = false;
    }

    private void init(String appId, String channel) {
        DataEyeInitializer.init(app, appId, channel);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initFromTheManifestCollectsTheDevice() {
        // A fixed ANDROID_ID gives a known deviceId to check against.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        // null arguments make init read both the app id and the channel from the manifest.
        init(null, null);
        assertTrue(DataEyeInitializer.initialized);
        assertEquals(APP_ID, DataEyeInitializer.appId);
        assertEquals("dralatia", DataEyeInitializer.channelId);
        assertEquals("a1b2c3d4", DataEyeInitializer.deviceInfo.deviceId);
        // appInfo is the package name and versionName joined by "|".
        assertEquals("com.DRALATIA.Activity|1.0", DataEyeInitializer.deviceInfo.appInfo);
        // Five fields are joined on both sides, so one assert covers the OS version, model, brand,
        // manufacturer and first ABI.
        assertEquals(Build.VERSION.RELEASE + Build.MODEL + Build.BRAND + Build.MANUFACTURER + Build.SUPPORTED_ABIS[0],
                DataEyeInitializer.deviceInfo.osVersion + DataEyeInitializer.deviceInfo.model + DataEyeInitializer.deviceInfo.brand
                        + DataEyeInitializer.deviceInfo.manufacturer + DataEyeInitializer.deviceInfo.cpuAbi);
        assertTrue(DataEyeInitializer.deviceInfo.screenSize.matches("\\d+x\\d+"));
        assertEquals(java.util.Locale.getDefault().getLanguage(), DataEyeInitializer.deviceInfo.language);
        DataEyeInitializer.setVersionFromUser("2.0");
        assertEquals("2.0", app.getSharedPreferences("dataeye", Context.MODE_PRIVATE).getString("DC_APPVERSION", null));
        // setVersionFromUser stores the new version in the "dataeye" preferences under
        // DC_APPVERSION, while versionName keeps the package's 1.0.
        assertEquals("1.0", DataEyeInitializer.versionName);
    }

    @Test
    public void argumentsOnlyWhenBothAreGiven() {
        init("abc", "");
        // An empty channel means the arguments are not used, so the manifest app id wins over
        // "abc".
        assertEquals(APP_ID, DataEyeInitializer.appId);
        // freshState is called again here, so the second init starts from cleared statics.
        freshState();
        init("x", "store");
        assertEquals("store", DataEyeInitializer.channelId);
        assertTrue(DataEyeInitializer.initialized);
        // Both arguments being non-empty puts them in use. A short id passed as an argument, such
        // as "x", raises no Warning log, unlike a short id read from the manifest below.
        assertFalse(ShadowLog.getLogsForTag("DataEye").stream().anyMatch(log -> log.msg.startsWith("Warning")));
    }

    @Test
    public void missingOrShortAppId() throws Exception {
        metaData().remove("DC_APPID");
        init(null, null);
        // Without a DC_APPID the initializer never becomes initialized.
        assertFalse(DataEyeInitializer.initialized);
        metaData().putString("DC_APPID", "short");
        init(null, null);
        assertTrue(DataEyeInitializer.initialized);
        // A short manifest id such as "short" still initializes, but it logs a warning that starts
        // "Warning: maybe APPID".
        assertTrue(ShadowLog.getLogsForTag("DataEye").stream().anyMatch(log -> log.msg.startsWith("Warning: maybe APPID")));
        metaData().remove("DC_CHANNEL");
        DataEyeInitializer.loadChannelId(app);
        // Without DC_CHANNEL, loadChannelId leaves the channel empty rather than null.
        assertEquals("", DataEyeInitializer.channelId);
    }

    @Test
    public void channelSourcesReplaceOnlyWithAResultAndTheReloadWins() throws Exception {
        // Source 2 reads a dc_channel file. No such file exists yet, so the manifest channel
        // stays.
        SdkConfig.channelSource = 2;
        DataEyeInitializer.appId = APP_ID;
        init(null, null);
        assertEquals("dralatia", DataEyeInitializer.channelId);
        // The file holds " store7\n"; the assert below shows it is trimmed to "store7".
        Files.write(new File(app.getFilesDir(), "dc_channel").toPath(), " store7\n".getBytes());
        // The channel is cleared so the next init must take it from the file.
        DataEyeInitializer.channelId = "";
        init(null, null);
        assertEquals("store7", DataEyeInitializer.channelId);
        SdkConfig.channelSource = 1;
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        // With appId cleared, init reloads it from the manifest, and the channel ends as the
        // manifest's dralatia even though an installer source is set.
        DataEyeInitializer.appId = "";
        init(null, null);
        assertEquals("dralatia", DataEyeInitializer.channelId);
        DataEyeInitializer.appId = APP_ID;
        init(null, null);
        // With appId already set, source 1 replaces the channel with the installer package name.
        assertEquals("com.android.vending", DataEyeInitializer.channelId);
    }

    @Test
    public void accountIdsAndSkippedIds() {
        AccountManager accounts = AccountManager.get(app);
        String[] primary = new String[3], secondary = new String[3];
        for (int i = 0; i < 3; i++) {
            // Accounts are added one at a time, and device info is collected after each addition.
            shadowOf(accounts).addAccount(new Account("user" + i + "@mail.test", "mail"));
            DataEyeInitializer.collectDeviceInfo(app);
            primary[i] = DataEyeInitializer.deviceInfo.primaryAccountId;
            secondary[i] = DataEyeInitializer.deviceInfo.secondaryAccountId;
        }
        // The primary id is the first account's name at every step.
        assertEquals("user0@mail.test|user0@mail.test|user0@mail.test", String.join("|", primary));
        // The secondary id is empty with one account, user1 with two, and empty again with three.
        assertEquals("|user1@mail.test|", String.join("|", secondary));
        SdkConfig.skipDeviceIds = true;
        DataEyeInitializer.collectDeviceInfo(app);
        // With skipDeviceIds set, both deviceId and the primary account id come out empty.
        assertEquals("", DataEyeInitializer.deviceInfo.deviceId + DataEyeInitializer.deviceInfo.primaryAccountId);
    }
}
