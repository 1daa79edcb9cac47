/*
 * Handles the bind-account response. It forwards a BindingResult to CallbackManager, shows
 * failures as a toast, and reports a captcha or password event chosen by the type given at
 * construction. On success it also refreshes the login and closes every SDK page.
 */
package com.q1.sdk.callback;

import com.q1.sdk.constant.CommConstants;
import com.q1.sdk.constant.ReportConstants;
import com.q1.sdk.entity.BindingResult;
import com.q1.sdk.helper.LoginHelper;
import com.q1.sdk.helper.Reporter;
import com.q1.sdk.manager.PageManager;
import com.q1.sdk.utils.Q1LogUtils;
import com.q1.sdk.utils.Q1ToastUtils;

/*
 *  绑定账号回调处理
 */
public class DefaultBindAccountCallback implements InnerCallback<String> {
    /**
     * Reused across responses; each call overwrites its code and message.
     */
    private BindingResult result = new BindingResult();
    private int type;

    public DefaultBindAccountCallback(int type) {
        this.type = type;
    }

    private void setResult(int code, String msg) {
        this.result.setResult(code);
        this.result.setMessage(msg);
        CallbackManager.getInstance().onBindAccountResult(this.result);
        // Success is announced only through the callback, and the toast is shown only for non-zero
        // codes.
        if (code == 0) {
            return;
        }
        Q1ToastUtils.showTips(msg);
    }

    @Override
    public void onFailure(int code, String msg) {
        setResult(code, msg);
        // Types other than the captcha and password binds report no event.
        if (this.type == CommConstants.BIND_ACCOUNT_FOR_CAPTCHA) {
            Reporter.report(ReportConstants.REQUEST_BIND_ACCOUNT_CAPTCHA_FAILED, Reporter.params(msg, code));
        }
        if (this.type == CommConstants.BIND_ACCOUNT_FOR_PW) {
            Reporter.report(ReportConstants.REQUEST_BIND_ACCOUNT_PW_FAILED, Reporter.params(msg, code));
        }
    }

    @Override
    public void onSuccess(String data, String msg) {
        Q1LogUtils.d("bind account date：" + data);
        // The refresh callback is built with no login type, so the refreshed session is saved but
        // no account entry or login type is stored.
        LoginHelper.refreshLogin(new DefaultLoginCallback(), true);
        setResult(0, msg);
        PageManager.getInstance().closeAll();
        if (this.type == CommConstants.BIND_ACCOUNT_FOR_CAPTCHA) {
            Reporter.report(ReportConstants.REQUEST_BIND_ACCOUNT_CAPTCHA_SUC, Reporter.params(msg, 0));
        }
        if (this.type == CommConstants.BIND_ACCOUNT_FOR_PW) {
            Reporter.report(ReportConstants.REQUEST_BIND_ACCOUNT_PW_SUC, Reporter.params(msg, 0));
        }
    }
}
