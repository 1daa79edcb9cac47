/*
 * Static facade that the game calls. Each method reaches the SDK's runtime, services or view
 * manager, and the class keeps only two values of its own, the configuration and the environment.
 * init has to run first: it starts SdkRuntime, whose activity the link, settings and focus calls
 * use, and builds the configuration that setRadidAndRsid changes. Lifecycle calls go on to
 * AnalyticsManager, and permission results go to the permission service.
 */
package com.q1.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.q1.sdk.analytics.AnalyticsManager;
import com.q1.sdk.callback.DefaultConfigCallback;
import com.q1.sdk.callback.PermissionCallback;
import com.q1.sdk.callback.PrivacyPolicyCallback;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.constant.CommConstants;
import com.q1.sdk.core.SdkRuntime;
import com.q1.sdk.core.ServiceLocator;
import com.q1.sdk.entity.ConfigEntity;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.entity.Q1Configuration;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.manager.Managers;
import com.q1.sdk.manager.PageManager;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.Q1SpUtils;

/**
 * The SDK's entry points for the game.
 */
public class Q1PlatformSDK {
    private static Q1Configuration configuration;
    private static int environment;

    public static void init(Activity activity, Q1Callback callback) {
        SdkRuntime.getInstance().init(activity, callback);
        // The two ids are read through Q1MetaUtils under the keys Q1_RADID and Q1_RSID; any
        // earlier configuration is replaced.
        configuration = new Q1Configuration(Q1MetaUtils.appId(), Q1MetaUtils.get(activity, "Q1_RADID"), Q1MetaUtils.get(activity, "Q1_RSID"));
        AnalyticsManager analytics = AnalyticsManager.getInstance();
        // The reporters are made once a process: another init would add a second pair.
        if (analytics.getContext() == null) {
            analytics.init(activity.getApplicationContext());
        }
        // onCreate runs on every init, even when the reporters already exist.
        analytics.onCreate();
        // The remote config is requested after analytics is set up.
        ServiceLocator.getConfigService().requestConfig(new DefaultConfigCallback());
    }

    public static Q1Configuration getConfiguration() {
        return configuration;
    }

    public static void setRadidAndRsid(String radid, String rsid) {
        // Needs init first, because before it the configuration is null.
        configuration.setRadidAndRsid(radid, rsid);
    }

    /** The server environment (region) that goes with every request. */
    public static void setEnvironment(int env) {
        // Only stored here; a new value replaces the old one for later reads through
        // getEnvironment.
        environment = env;
    }

    public static int getEnvironment() {
        return environment;
    }

    public static String getUuid() {
        return Q1SpUtils.getUuid();
    }

    public static UserInfo getUserInfo() {
        return ServiceLocator.getUserService().getUserInfo();
    }

    public static void login() {
        Managers.getViewManager().startLogin();
    }

    public static void logout() {
        // Clears the stored login first, then closes every SDK page.
        Managers.getSessionManager().clear();
        PageManager.getInstance().closeAll();
    }

    public static void switchAccount() {
        Managers.getViewManager().showSwitchAccount();
    }

    public static void pay(PayParams payParams) {
        // The pay params are stored in the runtime under the report key before the pay view opens,
        // so code that reads that key finds this payment.
        SdkRuntime.getInstance().put(CommConstants.KEY_SHARED_PARAMS_REPORT_FREE_INFO, payParams);
        Managers.getViewManager().showPay(payParams);
    }

    public static void realName() {
        Managers.getViewManager().showRealName();
    }

    public static boolean hasPermission(String permission) {
        // One permission is checked through the array-taking service call.
        return ServiceLocator.getPermissionService().hasPermissions(new String[]{permission});
    }

    public static void requestStoragePermission(PermissionCallback callback) {
        Managers.getViewManager().requestStoragePermission(callback);
    }

    public static void requestRecordAudioPermission(PermissionCallback callback) {
        Managers.getViewManager().requestRecordAudioPermission(callback);
    }

    public static void requestCameraPermission(PermissionCallback callback) {
        Managers.getViewManager().requestCameraPermission(callback);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ServiceLocator.getPermissionService().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** This app's page in the system settings, opened for result under the code. */
    public static void openPermissionSetting(int requestCode) {
        Activity activity = SdkRuntime.getInstance().getActivity();
        // The package URI points the settings screen at this app's own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        // The result comes back to the SDK's activity under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public static boolean shouldShowChannelPrivacyPolicy() {
        // True only when the config enables the policy and the user has not agreed yet.
        return ServiceLocator.getConfigService().isPrivacyPolicyEnabled() && !Q1SpUtils.hasAgreePrivacyPolicy();
    }

    public static void showChannelPrivacyPolicy(PrivacyPolicyCallback callback) {
        Managers.getViewManager().showPrivacyPolicy(callback);
    }

    /** One of the config's four links (CommConstants.PROTOCOL_CODE_*). */
    public static void openProtocol(int type) {
        Managers.getViewManager().openLink(type);
    }

    public static void openLink(String url, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Starts from SdkRuntime's activity, so init must have run.
        SdkRuntime.getInstance().getActivity().startActivity(intent);
    }

    public static void onAttachedToWindow() {
        ConfigEntity config = ServiceLocator.getConfigService().getConfig();
        // The user center shows only when the feature flag is exactly 1 and the entrance value is
        // positive; any other config hides it.
        if (config.getIsUserCenterFeature() == 1 && config.getUserCenterEntrance() > 0) {
            Managers.getUserCenterManager().show();
        } else {
            Managers.getUserCenterManager().hide();
        }
    }

    public static void onDetachedFromWindow() {
        Managers.getUserCenterManager().hide();
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
        // Flags are re-applied on each regain of focus, and losing focus changes nothing;
        // IMMERSIVE_STICKY lets bars that were swiped in hide again by themselves.
        if (hasFocus) {
            SdkRuntime.getInstance().getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public static void onStart() {
        // The lifecycle calls only forward to AnalyticsManager.
        AnalyticsManager.getInstance().onStart();
    }

    public static void onResume() {
        AnalyticsManager.getInstance().onResume();
    }

    public static void onPause() {
        AnalyticsManager.getInstance().onPause();
    }

    public static void onStop() {
        AnalyticsManager.getInstance().onStop();
    }

    public static void onDestroy() {
        AnalyticsManager.getInstance().onDestroy();
    }
}
