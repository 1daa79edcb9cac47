/*
 * Passes the forget-password title string to BaseView and builds nothing more.
 */
package com.q1.sdk.view;

import com.q1.sdk.R;

/**
 * A page with its title and close button only.
 */
public class ForgetPasswordView extends BaseView {
    public ForgetPasswordView(String from) {
        super(R.string.q1_forget_password);
    }
}
