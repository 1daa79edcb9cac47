/*
 * Opens as the account-center page, and BaseView supplies the close button.
 */
package com.q1.sdk.view;

import com.q1.sdk.R;

/**
 * A page with its title and close button only.
 */
public class AccountCenterView extends BaseView {
    public AccountCenterView() {
        super(R.string.q1_account_center);
    }
}
