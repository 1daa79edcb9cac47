/*
 * Opens as the account-safety page, and BaseView supplies the close button.
 */
package com.q1.sdk.view;

import com.q1.sdk.R;

/**
 * A page with its title and close button only.
 */
public class AccountSafetyView extends BaseView {
    public AccountSafetyView() {
        super(R.string.q1_account_safety);
    }
}
