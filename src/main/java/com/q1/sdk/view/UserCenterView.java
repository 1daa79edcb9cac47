/*
 * Passes the user center title string to BaseView and builds nothing more.
 */
package com.q1.sdk.view;

import com.q1.sdk.R;

/**
 * A page with its title and close button only.
 */
public class UserCenterView extends BaseView {
    public UserCenterView() {
        super(R.string.q1_user_center);
    }
}
