/*
 * Shows account and password fields and a login button that sends their trimmed text to the user
 * service.
 */
package com.q1.sdk.view;

import android.widget.EditText;

import com.q1.sdk.R;
import com.q1.sdk.callback.DefaultLoginCallback;
import com.q1.sdk.constant.CommConstants;
import com.q1.sdk.core.ServiceLocator;

public class AccountLoginView extends BaseView {
    public AccountLoginView(int from, String back) {
        super(R.string.q1_account_login);
        final EditText account = field(R.string.q1_hint_account, false);
        final EditText password = field(R.string.q1_hint_password, true);
        // The fields are read at click time, and the same values go to DefaultLoginCallback as an
        // account login.
        button(R.string.q1_login, v -> ServiceLocator.getUserService().login(textOf(account), textOf(password),
                new DefaultLoginCallback(textOf(account), textOf(password), CommConstants.LOGIN_FOR_ACCOUNT)));
    }
}
