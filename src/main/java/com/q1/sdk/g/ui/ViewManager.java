/*
 * Drives the SDK's login and account screens by choosing which page to show next; pages go through
 * DialogManager.showView. After a login, checkAfterLogin starts a chain: visitors either finish or
 * go to visitor binding, and others pass checkBindMobile, checkPassword and checkRealName. Each
 * step either shows a page and stops there or hands on to the next, ending in finishLogin. The
 * permission requests call back at once with an empty string if already granted, or otherwise show
 * a permission page that holds the callback.
 */
package com.q1.sdk.g.ui;

import android.app.Dialog;
import android.text.TextUtils;

import com.q1.sdk.Q1PlatformSDK;
import com.q1.sdk.R;
import com.q1.sdk.cache.MemoryCache;
import com.q1.sdk.callback.PermissionCallback;
import com.q1.sdk.callback.PrivacyPolicyCallback;
import com.q1.sdk.constant.CommConstants;
import com.q1.sdk.constant.ReportConstants;
import com.q1.sdk.core.DialogManager;
import com.q1.sdk.core.ServiceLocator;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.manager.IViewManager;
import com.q1.sdk.report.EventReporter;
import com.q1.sdk.service.ConfigService;
import com.q1.sdk.service.UserService;
import com.q1.sdk.utils.MatcherUtils;
import com.q1.sdk.utils.Q1LogUtils;
import com.q1.sdk.utils.Q1SpUtils;
import com.q1.sdk.utils.Q1ToastUtils;
import com.q1.sdk.utils.ResUtils;
import com.q1.sdk.utils.StringUtil;
import com.q1.sdk.view.AccountCenterView;
import com.q1.sdk.view.AccountLoginView;
import com.q1.sdk.view.AccountSafetyView;
import com.q1.sdk.view.BaseView;
import com.q1.sdk.view.BindAccountView;
import com.q1.sdk.view.BindMobileView;
import com.q1.sdk.view.CustomerServiceView;
import com.q1.sdk.view.DeleteAccountView;
import com.q1.sdk.view.EmailView;
import com.q1.sdk.view.ForgetPasswordView;
import com.q1.sdk.view.LoginView;
import com.q1.sdk.view.LogoutView;
import com.q1.sdk.view.ModifyPasswordView;
import com.q1.sdk.view.NoticeView;
import com.q1.sdk.view.PayView;
import com.q1.sdk.view.PermissionView;
import com.q1.sdk.view.PrivacyAgreementView;
import com.q1.sdk.view.PrivacyPolicyView;
import com.q1.sdk.view.RealNameView;
import com.q1.sdk.view.RegisterView;
import com.q1.sdk.view.ResetPasswordView;
import com.q1.sdk.view.SetPasswordView;
import com.q1.sdk.view.SwitchAccountView;
import com.q1.sdk.view.TipDialog;
import com.q1.sdk.view.UnbindMobileView;
import com.q1.sdk.view.UserCenterView;
import com.q1.sdk.view.VerifyCodeView;
import com.q1.sdk.view.VisitorBindView;

public class ViewManager implements IViewManager {

    public static final String VIEW_MANAGER_TAG = "ViewManager";
    /**
     * Both services are fetched once when the manager is built; config values are still read on
     * each call.
     */
    private UserService userRepository = ServiceLocator.getUserService();
    private ConfigService configManager = ServiceLocator.getConfigService();

    private void showDialog(Dialog dialog) {
        DialogManager.getInstance().showDialog(dialog);
    }

    /**
     * When binding is required and missing, the bind page is shown and the chain stops here;
     * otherwise it moves on to the password step.
     */
    private void checkBindMobile(UserInfo userInfo) {
        if (configManager.isBindMobileRequired() && !userInfo.isBindMobile()) {
            showPage(new BindMobileView());
        } else {
            checkPassword();
        }
    }

    private void showPage(BaseView view) {
        DialogManager.getInstance().showView(view);
    }

    /**
     * Reads user info afresh from the service; if it is null, a toast is shown and the flow ends
     * without any page.
     */
    private void checkPassword() {
        UserInfo userInfo = userRepository.getUserInfo();
        if (userInfo == null) {
            Q1ToastUtils.showTips(ResUtils.getString(R.string.q1_user_info_null));
            return;
        }
        // The step is on for every mode but 1, so with mode 0 and no password set the set-password
        // page opens; otherwise the real-name check runs.
        boolean passwordStepOn = configManager.getPasswordMode() != 1;
        if (passwordStepOn && !userInfo.isPassWord()) {
            showSetPassword();
        } else {
            checkRealName();
        }
    }

    @Override
    public void login() {
        EventReporter.report(ReportConstants.Q1_CALL_LOGIN);
        boolean quickLoginSupported = ServiceLocator.getQuickLoginService().isSupported();
        int loginType = Q1SpUtils.getLoginType();
        Q1LogUtils.d("loginType:" + loginType);
        boolean quickLoginEnabled = configManager.isQuickLoginEnabled();
        // One-key login needs all three: service support, config enabled, and a saved login type
        // equal to LOGIN_FOR_ONE_KEY. Otherwise the login page opens with the saved type as its
        // origin.
        if (quickLoginSupported && quickLoginEnabled && loginType == CommConstants.LOGIN_FOR_ONE_KEY) {
            quickLogin();
        } else {
            showLogin(loginType);
        }
    }

    @Override
    public void showLogin(int from) {
        showPage(new LoginView(from));
    }

    @Override
    public void showAccountLogin(int from, String back) {
        showPage(new AccountLoginView(from, back));
    }

    @Override
    public void showPrivacyPolicy(PrivacyPolicyCallback privacyPolicyCallback) {
        showPage(new PrivacyPolicyView(privacyPolicyCallback));
    }

    @Override
    public void showPay(PayParams payParams) {
        showPage(new PayView(payParams));
    }

    @Override
    public void showNotice(String type) {
        showPage(new NoticeView(type));
    }

    @Override
    public void showVerifyCode(String code, String loginType) {
        showPage(new VerifyCodeView(code, loginType));
    }

    @Override
    public void requestStoragePermission(PermissionCallback callback) {
        if (ServiceLocator.getPermissionService().hasPermissions(CommConstants.PERMISSIONS_ARR_SDCARD)) {
            callback.onPermissionGranted("");
        } else {
            showPage(new PermissionView(CommConstants.PERMISSION_SDCARD, callback));
        }
    }

    @Override
    public void startLogin() {
        // The agreement page comes before any login when the policy is on and not yet agreed; in
        // that case login is not called here.
        if (configManager.isPrivacyPolicyEnabled() && !Q1SpUtils.hasAgreePrivacyPolicy()) {
            showPrivacyAgreement();
        } else {
            login();
        }
    }

    @Override
    public void showTipDialog(int type) {
                // Shown by the dialog itself rather than through DialogManager.
                TipDialog tipDialog = new TipDialog(type);
                tipDialog.show();
    }

    @Override
    public void requestRecordAudioPermission(PermissionCallback callback) {
        if (ServiceLocator.getPermissionService().hasPermissions(CommConstants.PERMISSIONS_ARR_RECORD_AUDIO)) {
            callback.onPermissionGranted("");
        }
        else {
            showPage(new PermissionView(CommConstants.PERMISSION_RECORD, callback));
        }
    }

    @Override
    public void showForgetPassword(String from) {
        showPage(new ForgetPasswordView(from));
    }

    @Override
    public void showEmail(String emailAdress, String extra) {
        showPage(new EmailView(emailAdress,extra));
    }

    @Override
    public void showPrivacyAgreement() {
        showPage(new PrivacyAgreementView());
    }

    @Override
    public void openLink(int type) {
        // Types 0 to 3 map to the first through fourth link URLs, so type 2 opens the third one;
        // any other type passes the initial value to openLink unchanged.
        String url = "";
        ConfigService config = ServiceLocator.getConfigService();
        if (type == 0) {
            url = config.getFirstLinkUrl();
        }
        if (type == 1) {
            url = config.getSecondLinkUrl();
        }
        if (type == 2) {
            url = config.getThirdLinkUrl();
        }
        if (type == 3) {
            url = config.getFourthLinkUrl();
        }
        Q1PlatformSDK.openLink(url, true);
    }

    @Override
    public void requestPhoneStatePermission(PermissionCallback callback) {
        if (ServiceLocator.getPermissionService().hasPermissions(CommConstants.PERMISSIONS_ARR_READ_PHONE_STATE)) {
            callback.onPermissionGranted("");
        }
        else {
            showPage(new PermissionView(CommConstants.PERMISSION_READ_PHONE_STATE, callback));
        }
    }

    @Override
    public void showBindAccount(String type) {
        showPage(new BindAccountView(type));
    }

    @Override
    public void checkAfterLogin() {
        // Null user info only shows a toast. A visitor with visitor binding off finishes at once,
        // skipping the mobile, password and real-name steps. A visitor with it on gets the bind
        // page, and everyone else enters the mobile-binding check.
        UserInfo userInfo = userRepository.getUserInfo();
        if (userInfo == null) {
            Q1ToastUtils.showTips(ResUtils.getString(R.string.q1_user_info_null));
        } else if (userInfo.isVisitor() && !configManager.isVisitorBindEnabled()) {
            finishLogin();
        }
        else if (userInfo.isVisitor() && configManager.isVisitorBindEnabled()) {
            showVisitorBind();
        }
        else {
            checkBindMobile(userInfo);
        }
    }

    @Override
    public void showCustomerService(int type) {
        showPage(new CustomerServiceView(type));
    }

    @Override
    public void requestCameraPermission(PermissionCallback callback) {
        if (ServiceLocator.getPermissionService().hasPermissions(CommConstants.PERMISSIONS_ARR_CAMERA)) {
            callback.onPermissionGranted("");
        }
        else {
            showPage(new PermissionView(CommConstants.PERMISSION_CAMERA, callback));
        }
    }

    @Override
    public void checkRealName() {
        UserInfo userInfo = userRepository.getUserInfo();
        if (userInfo == null) {
            Q1ToastUtils.showTips(ResUtils.getString(R.string.q1_user_info_null));
        } else {
            // Any noneKid value other than NOT_AUTHENTICATION counts as authenticated. The login
            // finishes when real-name is off or the user is authenticated; otherwise the real-name
            // page opens.
            boolean authenticated = userInfo.getNoneKid() != CommConstants.NOT_AUTHENTICATION;
            if (!configManager.isRealNameEnabled() || authenticated) {
                finishLogin();
            } else {
                showRealName();

            }
        }
    }

    @Override
    public void finishLogin() {
        // Dismissal runs first, so all SDK pages close even when shared free params in MemoryCache
        // make the method return before the welcome toast.
        DialogManager.getInstance().dismissAll();
        Object freeParams = MemoryCache.getInstance().get(CommConstants.KEY_SHARED_PARAMS_FREE, null);
        if (freeParams != null) {
            return;
        }
        UserInfo userInfo = ServiceLocator.getUserService().getUserInfo();
        if (userInfo == null) {
            Q1ToastUtils.showTips(ResUtils.getString(R.string.q1_user_info_null));
        }
        else if (!TextUtils.isEmpty(userInfo.getUserName())) {
            // An empty user name shows no welcome toast at all.
            String userName = userInfo.getUserName();
            // Eleven-digit user names are phone numbers and are shown masked
            Q1ToastUtils.showWelcomeTip(MatcherUtils.isNumber11(userName) ? StringUtil.getStarMobile(userName) : userName);
        }
    }

    /**
     * The request runs through requestPhoneStatePermission, so a missing permission shows its page
     * before quick login starts, while an already granted one starts it right away.
     */
    @Override
    public void quickLogin() {
        // The quick login starts whatever the permission result is
        requestPhoneStatePermission(new PermissionCallback() {

            @Override
            public void onPermissionDenied(String permission) {
                ServiceLocator.getQuickLoginService().startLogin();
            }

            @Override
            public void onPermissionDeniedPermanently(String permission) {
                ServiceLocator.getQuickLoginService().startLogin();
            }

            @Override
            public void onPermissionGranted(String permission) {
                ServiceLocator.getQuickLoginService().startLogin();
            }
        });
    }

    @Override
    public void showAccountCenter() {
        showPage(new AccountCenterView());
    }

    @Override
    public void showSwitchAccount() {
        showPage(new SwitchAccountView());
    }

    @Override
    public void showVisitorBind() {
        showPage(new VisitorBindView());
    }

    /**
     * Opens the same visitor-binding page as showVisitorBind.
     */
    @Override
    public void showVisitorUpgrade() {
        showVisitorBind();
    }

    @Override
    public void showSetPassword() {
        showPage(new SetPasswordView());
    }

    @Override
    public void showRealName() {
        showPage(new RealNameView());
    }

    @Override
    public void showUserCenter() {
        showPage(new UserCenterView());
    }

    @Override
    public void showLogout() {
        showPage(new LogoutView());

    }

    @Override
    public void showResetPassword() {
        showPage(new ResetPasswordView());
    }

    @Override
    public void showRegister() {
        showPage(new RegisterView());
    }

    @Override
    public void showModifyPassword() {
        showPage(new ModifyPasswordView());
    }

    @Override
    public void showUnbindMobile() {
        showPage(new UnbindMobileView());
    }

    @Override
    public void showAccountSafety() {
        showPage(new AccountSafetyView());
    }

    @Override
    public void showDeleteAccount() {
        showPage(new DeleteAccountView());

    }
}
