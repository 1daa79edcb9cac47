/*
 * Passes the verify-code title string to BaseView and builds nothing more.
 */
package com.q1.sdk.view;

import com.q1.sdk.R;

/**
 * A page with its title and close button only.
 */
public class VerifyCodeView extends BaseView {
    public VerifyCodeView(String code, String loginType) {
        super(R.string.q1_verify_code);
    }
}
