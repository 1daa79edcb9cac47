/*
 * Passes the notice title string to BaseView and builds nothing more.
 */
package com.q1.sdk.view;

import com.q1.sdk.R;

/**
 * A page with its title and close button only.
 */
public class NoticeView extends BaseView {
    public NoticeView(String type) {
        super(R.string.q1_notice);
    }
}
