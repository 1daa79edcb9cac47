/*
 * Lays out phone and code fields, a hint line, a captcha button and a bind button. A successful
 * bind is reported with code 0, closes this page and refreshes the login with a default login
 * callback. A failure is reported with the server's code and shown as a toast.
 */
package com.q1.sdk.view;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.q1.sdk.R;
import com.q1.sdk.callback.DefaultCodeCallback;
import com.q1.sdk.callback.DefaultLoginCallback;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.constant.CommConstants;
import com.q1.sdk.constant.ReportConstants;
import com.q1.sdk.core.ServiceLocator;
import com.q1.sdk.helper.LoginHelper;
import com.q1.sdk.helper.Reporter;
import com.q1.sdk.utils.Q1ToastUtils;

/**
 * Binds a phone to the account; once bound the session is refreshed and the login chain goes on.
 */
public class BindMobileView extends BaseView {
    public BindMobileView() {
        super(R.string.q1_bind_mobile);
        final EditText phone = field(R.string.q1_hint_phone, false);
        final EditText code = field(R.string.q1_hint_code, false);
        final TextView hint = text("");
        // The captcha callback gets the pressed button, the code field and the hint line.
        button(R.string.q1_get_captcha, v -> ServiceLocator.getUserService().captcha(textOf(phone), CommConstants.BIND_PHONE,
                new DefaultCodeCallback(CommConstants.BIND_PHONE, (Button) v, code, hint)));
        button(R.string.q1_bind, v -> ServiceLocator.getUserService().bindMobile(textOf(phone), textOf(code), new InnerCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Reporter.report(ReportConstants.REQUEST_BIND_SUBMIT_SUC, Reporter.params(msg, 0));
                // The page is dismissed before the refresh, so the login chain goes on without it.
                close();
                LoginHelper.refreshLogin(new DefaultLoginCallback(), true);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Reporter.report(ReportConstants.REQUEST_BIND_SUBMIT_FAILED, Reporter.params(msg, errorCode));
                Q1ToastUtils.showTips(msg);
            }
        }));
    }
}
