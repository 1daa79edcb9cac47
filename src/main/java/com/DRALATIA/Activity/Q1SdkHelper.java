/*
 * Gives the game one static entry point to the Q1 SDK: account, payment, permission and link calls
 * go straight to Q1PlatformSDK, while tracking calls build EventParams and hand them to the shared
 * AnalyticsManager. Pay and role events always carry the signed-in user's id from getPid, which is
 * 0 when there is no user. The activity's lifecycle, focus and permission callbacks must be
 * forwarded here for the SDK to see them. init must run before the other SDK calls, because the
 * runtime and the configuration are made there.
 */
package com.DRALATIA.Activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.q1.sdk.Q1PlatformSDK;
import com.q1.sdk.analytics.AnalyticsManager;
import com.q1.sdk.callback.PermissionCallback;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.constant.CommConstants;
import com.q1.sdk.entity.EventParams;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.entity.Q1Configuration;
import com.q1.sdk.entity.UserInfo;

/**
 * The game's calls into the Q1 SDK, and its analytics events.
 */
public class Q1SdkHelper {

    /** The pay events' fields in Unity's order; the texts after the currency go into the extra, joined by '|'. */
    private static EventParams payEvent(int serverId, String roleId, String roleName, String orderId, String productId, int count,
                                        String currency, String... extras) {
        // Example: extras "a", "b", "c" make the extra "a|b|c"; with no extras it is an empty
        // text.
        return new EventParams.Builder()
                .gameUserId(getPid())
                .serverId(serverId)
                .roleId(roleId)
                .roleName(roleName)
                .orderId(orderId)
                .productId(productId)
                .amount(count)
                .currency(currency)
                .extra(TextUtils.join("|", extras))
                .build();
    }

    /**
     * Role events carry server, name, level, id and VIP level of the role, and leave the pay
     * fields unset.
     */
    private static EventParams roleEvent(int serverID, String roleName, String roleLevel, String roleID, int vipLevel) {
        return new EventParams.Builder()
                .gameUserId(getPid())
                .serverId(serverID)
                .roleName(roleName)
                .roleLevel(roleLevel)
                .roleId(roleID)
                .vipLevel(vipLevel)
                .build();
    }

    /**
     * Must come before the other SDK calls: it sets up the runtime, the configuration and
     * analytics.
     */
    public static void init(Activity activity, Q1Callback callback) {
        Q1PlatformSDK.init(activity, callback);
    }

    /**
     * Null until init has run.
     */
    public static Q1Configuration getConfiguration() {
        return Q1PlatformSDK.getConfiguration();
    }

    /**
     * Overwrites the two ids in the configuration made by init, so init must come first.
     */
    public static void setRadidAndRsid(String radid, String rsid) {
        Q1PlatformSDK.setRadidAndRsid(radid, rsid);
    }

    /**
     * Only stored; Q1PlatformSDK hands it out again through getEnvironment.
     */
    public static void setEnvironment(int env) {
        Q1PlatformSDK.setEnvironment(env);
    }

    public static String getUuid() {
        return Q1PlatformSDK.getUuid();
    }

    /** The signed-in Q1 user's id, or 0. */
    public static long getPid() {
        UserInfo userInfo = Q1PlatformSDK.getUserInfo();
        return userInfo == null ? 0 : userInfo.getUserId();
    }

    /** 0: no real name given; 1: passed as an adult; 2: a minor. */
    public static int getIdAuth() {
        UserInfo userInfo = Q1PlatformSDK.getUserInfo();
        // With no user the answer is NOT_AUTHENTICATION, the same as a user who gave no real name.
        return userInfo == null ? CommConstants.NOT_AUTHENTICATION : userInfo.getNoneKid();
    }

    public static boolean isIdAuth() {
        // True for both an adult and a minor, since only the not-authenticated value is excluded.
        return getIdAuth() != CommConstants.NOT_AUTHENTICATION;
    }

    public static void idAuth(boolean huawei) {
        Q1PlatformSDK.realName();
    }

    public static void login() {
        Q1PlatformSDK.login();
    }

    public static void logout() {
        Q1PlatformSDK.logout();
    }

    public static void switchAccount() {
        Q1PlatformSDK.switchAccount();
    }

    public static void pay(int orderID, String order, String productID, String productName, String productDesc, String gameXDH,
                           String gameXQ, String extInfo) {
        // The arguments go to PayParams in the same order; Q1PlatformSDK then stores them and
        // opens its pay view.
        Q1PlatformSDK.pay(new PayParams(orderID, order, productID, productName, productDesc, gameXDH, gameXQ, extInfo));
    }

    public static boolean hasPermission(String permission) {
        return Q1PlatformSDK.hasPermission(permission);
    }

    public static void requestSdcardPermissionIfNeed(PermissionCallback callback) {
        Q1PlatformSDK.requestStoragePermission(callback);
    }

    public static void requestRecordPermissionIfNeed(PermissionCallback callback) {
        Q1PlatformSDK.requestRecordAudioPermission(callback);
    }

    public static void requestCameraPermissionIfNeed(PermissionCallback callback) {
        Q1PlatformSDK.requestCameraPermission(callback);
    }

    public static void showPrivacyPolicyView() {
        // Opens the privacy entry among the config's protocol links.
        Q1PlatformSDK.openProtocol(CommConstants.PROTOCOL_CODE_PRIVACY);
    }

    public static void openLink(String url, boolean newTask) {
        // newTask adds FLAG_ACTIVITY_NEW_TASK; the link opens from the SDK's current activity.
        Q1PlatformSDK.openLink(url, newTask);
    }

    public static void trackPayBegin(int number, String text1, String text2, String text3, String text4, int count, String text5,
                                     String text6, String text7, String text8) {
        // Argument mapping: number is the server id, text1 to text4 are role id, role name, order
        // id and product id, count is the amount, text5 the currency, and text6 to text8 become
        // the extra, e.g. "x|y|z".
        AnalyticsManager.getInstance().onPayBegin(payEvent(number, text1, text2, text3, text4, count, text5, text6, text7, text8));
    }

    public static void trackPayCancel(int number, String text1, String text2, String text3, String text4, int count, String text5,
                                      String text6, String text7, String text8) {
        // Same mapping as trackPayBegin.
        AnalyticsManager.getInstance().onPayCancel(payEvent(number, text1, text2, text3, text4, count, text5, text6, text7, text8));
    }

    public static void trackPayEnd(int number, String text1, String text2, String text3, String text4, int count, String text5,
                                   String text6, String text7, String text8) {
        // Same mapping as trackPayBegin.
        AnalyticsManager.getInstance().onPayEnd(payEvent(number, text1, text2, text3, text4, count, text5, text6, text7, text8));
    }

    public static void trackPayError(int number, String text1, String text2, String text3, String text4, int count, String text5,
                                     String text6, String text7, String text8, String errorText) {
        // The error text becomes a fourth extra part, so "x", "y", "z" and "timeout" give
        // "x|y|z|timeout".
        AnalyticsManager.getInstance().onPayError(payEvent(number, text1, text2, text3, text4, count, text5, text6, text7, text8, errorText));
    }

    public static void trackUserEvent(int serverID, String roleName, String roleLevel, String roleID, int vipLevel, String event, String param) {
        // Role fields are built first; action and extra are set on the built object before it is
        // reported.
        EventParams eventParams = roleEvent(serverID, roleName, roleLevel, roleID, vipLevel);
        eventParams.setAction(event);
        eventParams.setExtra(param);
        AnalyticsManager.getInstance().reportEvent(eventParams);
    }

    public static void trackLevelUp(int serverID, String roleName, String roleLevel, String roleID, int vipLevel) {
        // Uses only the role fields, with no action or extra.
        AnalyticsManager.getInstance().onUpgrade(roleEvent(serverID, roleName, roleLevel, roleID, vipLevel));
    }

    public static void trackStartEvent(String event, String param) {
        // Carries only action and extra, with no user id or role fields, unlike the pay and role
        // events.
        AnalyticsManager.getInstance().sendEvent(new EventParams.Builder().action(event).extra(param).build());
    }

    public static void trackSdkLogin(String pid) {
        // The user id comes from the caller as text rather than from getPid.
        AnalyticsManager.getInstance().onSdkLogin(new EventParams.Builder().gameUserId(pid).build());
    }

    public static void trackSdkLoginError(String message) {
        // The message goes in the extra field; no user id is set.
        AnalyticsManager.getInstance().onSdkLoginError(new EventParams.Builder().extra(message).build());
    }

    /** No SDK page waits for an activity result. */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The activity must forward its permission results here for the SDK's permission service
        // to get them.
        Q1PlatformSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
        // On regaining focus the SDK re-applies its immersive full-screen flags.
        Q1PlatformSDK.onWindowFocusChanged(hasFocus);
    }

    public static void onStart() {
        // Each lifecycle call only passes on, through Q1PlatformSDK, to AnalyticsManager.
        Q1PlatformSDK.onStart();
    }

    public static void onResume() {
        Q1PlatformSDK.onResume();
    }

    public static void onPause() {
        Q1PlatformSDK.onPause();
    }

    public static void onStop() {
        Q1PlatformSDK.onStop();
    }

    public static void onDestroy() {
        Q1PlatformSDK.onDestroy();
    }
}
