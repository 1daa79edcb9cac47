/*
 * Shows the privacy text with agree and refuse buttons, and ties the agreement to the start of
 * login.
 */
package com.q1.sdk.view;

import com.q1.sdk.R;
import com.q1.sdk.manager.Managers;
import com.q1.sdk.utils.Q1SpUtils;

/**
 * The agreement before the first login: agreeing is saved and login goes on.
 */
public class PrivacyAgreementView extends BaseView {
    public PrivacyAgreementView() {
        super(R.string.q1_privacy_agreement);
        text(activity.getString(R.string.q1_privacy_text));
        button(R.string.q1_agree, v -> {
            // The agreement is saved first, then the page closes, then the view manager's login
            // runs. Refusing only closes the page, saves nothing and starts no login.
            Q1SpUtils.agreePrivacyPolicy();
            close();
            Managers.getViewManager().login();
        });
        button(R.string.q1_refuse, v -> close());
    }
}
