/*
 * Handles login-style responses: account, phone, one-key, guest, register and the session refresh
 * after real-name auth. It closes or releases the login UI, stores the session, and saves the
 * account for later logins. It then forwards a LoginResult to the game through CallbackManager and
 * reports an outcome event picked from loginType and reportType. The auth-mode instance only saves
 * the session and reports the refresh result on success. The constructors fill different subsets
 * of fields, and a loginType left at 0 turns off account saving.
 */
package com.q1.sdk.callback;

import android.text.TextUtils;

import com.q1.sdk.Advertiser;
import com.q1.sdk.R;
import com.q1.sdk.ToutiaoHelper;
import com.q1.sdk.account.AccountStore;
import com.q1.sdk.account.SessionManager;
import com.q1.sdk.analytics.AnalyticsManager;
import com.q1.sdk.constant.CommConstants;
import com.q1.sdk.constant.ReportConstants;
import com.q1.sdk.core.SdkRuntime;
import com.q1.sdk.entity.AdParams;
import com.q1.sdk.entity.EventParams;
import com.q1.sdk.entity.LoginEntity;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.helper.Reporter;
import com.q1.sdk.manager.Managers;
import com.q1.sdk.ui.LoginUiManager;
import com.q1.sdk.ui.PageRouter;
import com.q1.sdk.utils.Q1LogUtils;
import com.q1.sdk.utils.Q1SpUtils;
import com.q1.sdk.utils.Q1ToastUtils;
import com.q1.sdk.utils.ResUtils;

/**
 * 登录回调
 */
public class DefaultLoginCallback implements InnerCallback<LoginEntity> {

    private String username;
    private String password;
    //登录类型
    private int loginType;
    /**
     * The UI manager and its support flag are read once when the callback is built, so later
     * changes to support do not change which close path is taken.
     */
    private LoginUiManager manager = Managers.getLoginUiManager();
    boolean support = Managers.getLoginUiManager().isSupported();

    private AccountStore mAccountService = Managers.getAccountStore();

    /**
     * 实名认证后重新拉取session
     */
    private boolean isAuth = false;

    /**
     * Consulted only by the two register report branches.
     */
    private int reportType;

    public DefaultLoginCallback() {
    }

    public DefaultLoginCallback(int loginType) {
        this.loginType = loginType;
    }

    public DefaultLoginCallback(String account, String pw) {
        this.username = account;
        this.password = pw;
    }

    public DefaultLoginCallback(String account, String pw, int loginType) {
        this.username = account;
        this.password = pw;
        this.loginType = loginType;
    }

    public DefaultLoginCallback(String account, String pw, int loginType, int reportType) {
        this.username = account;
        this.password = pw;
        this.loginType = loginType;
        this.reportType = reportType;
    }

    public DefaultLoginCallback(boolean isAuth) {
        this.isAuth = isAuth;
    }


    /**
     * Sends an "sdkRegister" analytics event with the user id and tells the advertiser about a
     * successful registration.
     */
    private void reportRegister(UserInfo userInfo) {
        EventParams registeration = new EventParams.Builder()
                .action("sdkRegister")
                .userId(userInfo.getUserId())
                .build();
        AnalyticsManager.getInstance().reportEvent(registeration);
        AdParams adParams = new AdParams();
        adParams.registerResult = true;
        Advertiser.getInstance().register(adParams);
    }

    private void setReport(String event, String msg, int code) {
        Reporter.report(event, Reporter.params(msg, code));
    }

    @Override
    public void onFailure(int code, String msg) {

        // A supported UI is finished with false; otherwise it is released.
        if (support) {
            manager.finish(false);
        } else {
            manager.release();
        }
        PageRouter pageRouter = Managers.getPageRouter();
        Q1LogUtils.d("login onFailure errorCode:" + code + ",msg:" + msg + "，username：" + this.username);
        // Both bind-phone error codes save the attempted username in SdkRuntime, close the login
        // UI and let the page router handle the code. A toast is shown only for other errors with
        // a non-empty message.
        if (code == CommConstants.REQUEST_ERROR_NOT_BIND_PHONE || code == CommConstants.REQUEST_ERROR_ACCOUNT_BIND_PHONE_NOT_MATCH) {//判断返回错误码
            SdkRuntime.getInstance().put(CommConstants.KEY_SHARED_PARAMS_ACCOUNT, this.username);//保存account
            manager.close();
            if (code == CommConstants.REQUEST_ERROR_NOT_BIND_PHONE) {
                Reporter.reportEvent(ReportConstants.SHOW_NOBIND_PHONE_ALERT);
            }
            // This event is reported for both codes, while the not-bound alert event is added only
            // for REQUEST_ERROR_NOT_BIND_PHONE.
            Reporter.reportEvent(ReportConstants.SHOW_MOBILE_DIFF_BINDPHONE_ALERT);
            pageRouter.onLoginError(code);
        } else if (!TextUtils.isEmpty(msg)) {
            Q1ToastUtils.showTips(msg);
        }
        // The game is told of the failure, with no user info, before any report and in every mode
        // including auth.
        CallbackManager.getInstance().onLoginResult(code, null, msg);

        // A session refresh after real-name auth reports only the refresh failure and skips the
        // login-type reports.
        if (isAuth) {
            setReport(ReportConstants.REQUEST_REFRESH_SESSION_FAILED, msg, code);

            return;
        }
        // The test order differs from onSuccess. Here the one-key, account and phone login types
        // are checked before the register report types, while on success the register types come
        // right after one-key.
        if (this.loginType == CommConstants.LOGIN_FOR_ONE_KEY) {
            setReport(ReportConstants.REQUEST_ONE_KEY_LOGIN_FAILED, msg, code);
        } else if (this.loginType == CommConstants.LOGIN_FOR_ACCOUNT) {
            setReport(ReportConstants.REQUEST_ACCOUNT_LOGIN_FAILED, msg, code);
        } else if (this.loginType == CommConstants.LOGIN_FOR_PHONE) {
            setReport(ReportConstants.REQUEST_PHONE_LOGIN_FAILED, msg, code);
        } else if (this.reportType == CommConstants.LOGIN_CALLBACK_REGISTER) {
            setReport(ReportConstants.REQUEST_REGISTER_FAILED, msg, code);

        } else if (this.reportType == CommConstants.ACCOUNT_REGISTER) {
            setReport(ReportConstants.REQUEST_ACCOUNT_REGISTER_FAILED, msg, code);

        } else if (this.loginType == CommConstants.LOGIN_FOR_GUEST_LOGIN) {
            setReport(ReportConstants.REQUEST_VISITOR_LOGIN_FAILED, msg, code);
        }
    }

    @Override
    public void onSuccess(LoginEntity loginEntity, String msg) {
        // Resets the shared bind flag to FALSE on every successful login, before anything else.
        SdkRuntime.getInstance().put(CommConstants.KEY_SHARED_PARAMS_BIND, Boolean.FALSE);
        Q1LogUtils.d("login success" + loginEntity.toString());
        if (support) {
            manager.close();
        } else {
            manager.release();
        }
        SessionManager sessionManager = Managers.getSessionManager();
        // The session is saved first in every mode, so the user info read below comes from this
        // login.
        sessionManager.saveLogin(loginEntity);


        //重拉session时不上报注册、登录事件
        if (isAuth) {
            // It also returns before the account save, the game callback and the page router, so
            // the refresh does not announce a second login.
            Reporter.report(ReportConstants.REQUEST_REFRESH_SESSION_SUC, Reporter.params(msg, 0));
            return;
        }

        UserInfo userInfo = sessionManager.getUserInfo();
        Q1LogUtils.d("isNewUser:" + userInfo.isNewUser());
        // New users get the register analytics and ad events, while returning users get only the
        // ad login event.
        if (userInfo.isNewUser()) {
            ToutiaoHelper.getInstance().setRegister(true);
            reportRegister(userInfo);
        } else {
            ToutiaoHelper.getInstance().setLogin(true);
            AdParams adParams = new AdParams();
            adParams.loginResult = true;
            Advertiser.getInstance().login(adParams);
        }
        // Falls back to the session's user name when none was passed, as with an instance built
        // with only a login type.
        if (TextUtils.isEmpty(this.username)) {
            this.username = userInfo.getUserName();
        }
        // Only instances given a positive loginType save the account. The register type is stored
        // as an account login, and the password stays null when none was passed.
        if (this.loginType > 0) {
            if (this.loginType == CommConstants.LOGIN_FOR_REGISTER) {
                this.loginType = CommConstants.LOGIN_FOR_ACCOUNT;
            }
            this.mAccountService.saveAccount(this.username, this.password, System.currentTimeMillis(), this.loginType, userInfo);
            Q1LogUtils.d("saveLoginType:" + this.loginType + ",username：" + this.username);
            Q1SpUtils.saveLoginType(this.loginType);
        }
        // The game receives the localized success text rather than the server message, which is
        // used only in the reports.
        CallbackManager.getInstance().onLoginResult(0, sessionManager.getUserInfo(), ResUtils.getString(R.string.q1_login_response_success));
        //登录完成

        Managers.getPageRouter().onLoginSuccess();
        // The reporter gets the user id before the success event below is sent.
        Reporter.setUserId(userInfo.getUserId());
        if (this.loginType == CommConstants.LOGIN_FOR_ONE_KEY) {
            setReport(ReportConstants.REQUEST_ONE_KEY_LOGIN_SUC, msg, 0);
        } else if (this.reportType == CommConstants.LOGIN_CALLBACK_REGISTER) {
            setReport(ReportConstants.REQUEST_REGISTER_SUC, msg, 0);
        } else if (this.reportType == CommConstants.ACCOUNT_REGISTER) {
            setReport(ReportConstants.REQUEST_ACCOUNT_REGISTER_SUC, msg, 0);
        } else if (this.loginType == CommConstants.LOGIN_FOR_PHONE) {
            setReport(ReportConstants.REQUEST_PHONE_LOGIN_SUC, msg, 0);
        } else if (this.loginType == CommConstants.LOGIN_FOR_ACCOUNT) {
            setReport(ReportConstants.REQUEST_ACCOUNT_LOGIN_SUC, msg, 0);
        }
        //游客登录
        else if (this.loginType == CommConstants.LOGIN_FOR_GUEST_LOGIN) {
            setReport(ReportConstants.REQUEST_VISITOR_LOGIN_SUC, msg, 0);

        }
    }
}
