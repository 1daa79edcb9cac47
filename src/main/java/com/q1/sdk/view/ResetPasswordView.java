package com.q1.sdk.view;

import com.q1.sdk.R;

/**
 * A page with its title and close button only.
 */
public class ResetPasswordView extends BaseView {
    public ResetPasswordView() {
        super(R.string.q1_reset_password);
    }
}
