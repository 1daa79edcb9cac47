/*
 * Passes the logout title string to BaseView and builds nothing more.
 */
package com.q1.sdk.view;

import com.q1.sdk.R;

/**
 * A page with its title and close button only.
 */
public class LogoutView extends BaseView {
    public LogoutView() {
        super(R.string.q1_logout);
    }
}
