/*
 * Declares every page and permission step the SDK can show, and Managers hands out ViewManager as
 * its one instance. Among the callers, the floating entry opens showUserCenter. PageRouter calls
 * checkAfterLogin after a login, finishLogin after authorisation and showTipDialog on a login
 * error.
 */
package com.q1.sdk.manager;

import com.q1.sdk.callback.PermissionCallback;
import com.q1.sdk.callback.PrivacyPolicyCallback;
import com.q1.sdk.entity.PayParams;

/**
 * The SDK's page flow: which page opens for each step of login, pay and the account.
 */
public interface IViewManager {
    void login();
    void showLogin(int from);
    void showAccountLogin(int from, String back);
    void showPrivacyPolicy(PrivacyPolicyCallback privacyPolicyCallback);
    void showPay(PayParams payParams);
    void showNotice(String type);
    void showVerifyCode(String code, String loginType);
    void requestStoragePermission(PermissionCallback callback);
    void startLogin();
    /**
     * PageRouter passes the login error code here as the type.
     */
    void showTipDialog(int type);
    void requestRecordAudioPermission(PermissionCallback callback);
    void showForgetPassword(String from);
    void showEmail(String emailAdress, String extra);
    void showPrivacyAgreement();
    void openLink(int type);
    void requestPhoneStatePermission(PermissionCallback callback);
    void showBindAccount(String type);
    void checkAfterLogin();
    void showCustomerService(int type);
    void requestCameraPermission(PermissionCallback callback);
    void checkRealName();
    void finishLogin();
    void quickLogin();
    void showAccountCenter();
    void showSwitchAccount();
    void showVisitorBind();
    void showVisitorUpgrade();
    void showSetPassword();
    void showRealName();
    void showUserCenter();
    void showLogout();
    void showResetPassword();
    void showRegister();
    void showModifyPassword();
    void showUnbindMobile();
    void showAccountSafety();
    void showDeleteAccount();
}
