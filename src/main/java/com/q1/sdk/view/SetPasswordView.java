/*
 * Sends a new password through the user service. On success it closes the page and refreshes the
 * login session with a default login callback. On failure the server message is shown as a tip and
 * the page stays open for another try.
 */
package com.q1.sdk.view;

import android.widget.EditText;

import com.q1.sdk.R;
import com.q1.sdk.callback.DefaultLoginCallback;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.core.ServiceLocator;
import com.q1.sdk.helper.LoginHelper;
import com.q1.sdk.utils.Q1ToastUtils;

/**
 * Sets the account's password; once set the session is refreshed and the login chain goes on.
 */
public class SetPasswordView extends BaseView {
    public SetPasswordView() {
        super(R.string.q1_set_password);
        final EditText password = field(R.string.q1_hint_password, true);
        button(R.string.q1_confirm, v -> ServiceLocator.getUserService().setPassword(textOf(password), new InnerCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The page closes before refreshLogin, so whatever the login chain opens next is
                // not stacked under this page.
                close();
                LoginHelper.refreshLogin(new DefaultLoginCallback(), true);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the message is shown here; the code is not used, and the page is left open.
                Q1ToastUtils.showTips(msg);
            }
        }));
    }
}
