/*
 * Handles the real-name auth response. It shows or reports the outcome and forwards an AuthResult,
 * carrying the age given at construction, to CallbackManager. On success it also refreshes the
 * login session.
 */
package com.q1.sdk.callback;

import com.q1.sdk.constant.ReportConstants;
import com.q1.sdk.entity.AuthResult;
import com.q1.sdk.helper.LoginHelper;
import com.q1.sdk.helper.Reporter;
import com.q1.sdk.manager.Managers;
import com.q1.sdk.utils.Q1ToastUtils;

public class DefaultAuthCallback implements InnerCallback<String> {
    private int age;
    /**
     * One AuthResult is reused and overwritten on each response rather than created per call.
     */
    AuthResult result = new AuthResult();

    public DefaultAuthCallback(int age) {
        this.age = age;
    }

    private void setResult(int code, String msg, int age) {
        this.result.setResult(code);
        this.result.setMessage(msg);
        this.result.setAge(age);
        CallbackManager.getInstance().onAuthResult(this.result);
    }

    @Override
    public void onFailure(int code, String msg) {
        Q1ToastUtils.showTips(msg);
        setResult(code, msg, this.age);
        Reporter.report(ReportConstants.REQUEST_REAL_AUTH_FAILED, Reporter.params(msg, code));
    }

    @Override
    public void onSuccess(String data, String msg) {
        // The refresh uses the auth-mode login callback, which saves the new session but skips the
        // register, login-report and game-login-callback steps on success.
        LoginHelper.refreshLogin(new DefaultLoginCallback(true), true);
        Managers.getPageRouter().onAuthSuccess();
        setResult(0, msg, this.age);
        Reporter.report(ReportConstants.REQUEST_REAL_AUTH_SUC, Reporter.params(msg, 0));
    }
}
