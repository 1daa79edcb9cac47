/*
 * Makes one button for each account that the account store returns, labelled with its account
 * name. A guest entry logs in through visitorLogin; any other entry logs in with its stored name
 * and password. A final button opens the login page with the saved login type.
 */
package com.q1.sdk.view;

import com.q1.sdk.R;
import com.q1.sdk.callback.DefaultLoginCallback;
import com.q1.sdk.constant.CommConstants;
import com.q1.sdk.core.ServiceLocator;
import com.q1.sdk.manager.Managers;
import com.q1.sdk.utils.Q1SpUtils;

import org.json.JSONObject;

/**
 * The accounts saved on this device, each a button that logs in with it, and another account.
 */
public class SwitchAccountView extends BaseView {
    public SwitchAccountView() {
        super(R.string.q1_switch_account);
        // Buttons appear in the order getAccounts returns them, and an empty store leaves only the
        // other-account button.
        for (final JSONObject account : Managers.getAccountStore().getAccounts()) {
            // optString and optInt from org.json give "" and 0 for missing keys, so an entry
            // without them still gets a button.
            final String name = account.optString("account");
            final int loginType = account.optInt("loginType");
            button(name, v -> {
                // A guest entry never reads a stored password and passes only its login type to
                // the callback.
                if (loginType == CommConstants.LOGIN_FOR_GUEST_LOGIN) {
                    ServiceLocator.getUserService().visitorLogin(new DefaultLoginCallback(loginType));
                } else {
                    // The password is read at click time from the captured JSONObject. The same
                    // name and password go to both the request and the callback.
                    String password = account.optString("password");
                    ServiceLocator.getUserService().login(name, password, new DefaultLoginCallback(name, password, loginType));
                }
            });
        }
        button(R.string.q1_other_account, v -> Managers.getViewManager().showLogin(Q1SpUtils.getLoginType()));
    }
}
