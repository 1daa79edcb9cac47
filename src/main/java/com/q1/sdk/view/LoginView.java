/*
 * Builds three buttons, and each hands control elsewhere when clicked. The guest button calls the
 * user service's visitorLogin with the guest login type. The account button asks the view manager
 * for the account login page. The register button asks the view manager for the register page.
 */
package com.q1.sdk.view;

import com.q1.sdk.R;
import com.q1.sdk.callback.DefaultLoginCallback;
import com.q1.sdk.constant.CommConstants;
import com.q1.sdk.core.ServiceLocator;
import com.q1.sdk.manager.Managers;

/**
 * The login choice: as a guest, with an account, or a new account. from is the saved login type.
 */
public class LoginView extends BaseView {
    public LoginView(final int from) {
        super(R.string.q1_login);
        button(R.string.q1_visitor_login, v -> ServiceLocator.getUserService().visitorLogin(new DefaultLoginCallback(CommConstants.LOGIN_FOR_GUEST_LOGIN)));
        // The lambda captures from, so every click passes the value given at construction,
        // together with the fixed "login" string.
        button(R.string.q1_account_login, v -> Managers.getViewManager().showAccountLogin(from, "login"));
        button(R.string.q1_register, v -> Managers.getViewManager().showRegister());
    }
}
