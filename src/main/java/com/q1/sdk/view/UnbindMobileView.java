/*
 * Passes the unbind-mobile title string to BaseView and builds nothing more.
 */
package com.q1.sdk.view;

import com.q1.sdk.R;

/**
 * A page with its title and close button only.
 */
public class UnbindMobileView extends BaseView {
    public UnbindMobileView() {
        super(R.string.q1_unbind_mobile);
    }
}
