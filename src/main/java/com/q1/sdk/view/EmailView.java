/*
 * Passes the email title string to BaseView and builds nothing more.
 */
package com.q1.sdk.view;

import com.q1.sdk.R;

/**
 * A page with its title and close button only.
 */
public class EmailView extends BaseView {
    public EmailView(String email, String extra) {
        super(R.string.q1_email);
    }
}
