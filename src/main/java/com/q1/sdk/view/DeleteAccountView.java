/*
 * Passes the delete-account title string to BaseView and builds nothing more.
 */
package com.q1.sdk.view;

import com.q1.sdk.R;

/**
 * A page with its title and close button only.
 */
public class DeleteAccountView extends BaseView {
    public DeleteAccountView() {
        super(R.string.q1_delete_account);
    }
}
