/*
 * Collects an account and a password and sends them to the user service's register call. The same
 * two texts also go into a DefaultLoginCallback with the register login type and the
 * account-register type.
 */
package com.q1.sdk.view;

import android.widget.EditText;

import com.q1.sdk.R;
import com.q1.sdk.callback.DefaultLoginCallback;
import com.q1.sdk.constant.CommConstants;
import com.q1.sdk.core.ServiceLocator;

public class RegisterView extends BaseView {
    public RegisterView() {
        super(R.string.q1_register);
        final EditText account = field(R.string.q1_hint_account, false);
        final EditText password = field(R.string.q1_hint_password, true);
        // The account and password fields are each read twice, both times inside one click, so the
        // request and the callback always carry the same values.
        button(R.string.q1_register, v -> ServiceLocator.getUserService().register(textOf(account), textOf(password),
                new DefaultLoginCallback(textOf(account), textOf(password), CommConstants.LOGIN_FOR_REGISTER, CommConstants.ACCOUNT_REGISTER)));
    }
}
