/*
 * Passes the customer service title string to BaseView and builds nothing more.
 */
package com.q1.sdk.view;

import com.q1.sdk.R;

/**
 * A page with its title and close button only.
 */
public class CustomerServiceView extends BaseView {
    public CustomerServiceView(int type) {
        super(R.string.q1_customer_service);
    }
}
