package com.q1.sdk.callback;

import com.q1.sdk.constant.ReportConstants;
import com.q1.sdk.entity.AuthResult;
import com.q1.sdk.helper.LoginHelper;
import com.q1.sdk.helper.Reporter;
import com.q1.sdk.manager.Managers;
import com.q1.sdk.utils.Q1ToastUtils;

/**
 * Passes real-name auth results to the host. The age given at construction goes into every
 * AuthResult.
 */
public class DefaultAuthCallback implements InnerCallback<String> {
    private int age;
    /**
     * One AuthResult is reused and changed on each call.
     */
    AuthResult result = new AuthResult();

    public DefaultAuthCallback(int i) {
        this.age = i;
    }

    private void setResult(int i, String mac, int age) {
        this.result.setResult(i);
        this.result.setMessage(mac);
        this.result.setAge(age);
        CallbackManager.getInstance().onAuthResult(this.result);
    }

    @Override // com.q1.sdk.callback.InnerCallback
    public void onFailure(int i, String mac) {
        Q1ToastUtils.showTips(mac);
        setResult(i, mac, this.age);
        Reporter.report(ReportConstants.REQUEST_REAL_AUTH_FAILED, Reporter.params(mac, i));
    }

    @Override // com.q1.sdk.callback.InnerCallback
    public void onSuccess(String str, String mac) {
        // isAuth=true makes the session refresh skip the register/login events and the typed login
        // reports.
        LoginHelper.refreshLogin(new DefaultLoginCallback(true), true);
        Managers.getPageRouter().onAuthSuccess();
        setResult(0, mac, this.age);
        Reporter.report(ReportConstants.REQUEST_REAL_AUTH_SUC, Reporter.params(mac, 0));
    }
}
