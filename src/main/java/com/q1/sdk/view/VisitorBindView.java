/*
 * Offers a guest three choices. The phone and account buttons open the bind page through the view
 * manager, and the later button ends the login flow without binding.
 */
package com.q1.sdk.view;

import com.q1.sdk.R;
import com.q1.sdk.manager.Managers;

/**
 * A guest's choice: bind to an account by phone, by account and password, or later.
 */
public class VisitorBindView extends BaseView {
    public VisitorBindView() {
        super(R.string.q1_visitor_bind);
        // The two bind buttons differ only in the string they pass to showBindAccount: "0" here
        // and "1" on the next line.
        button(R.string.q1_bind_by_phone, v -> Managers.getViewManager().showBindAccount("0"));
        button(R.string.q1_bind_by_account, v -> Managers.getViewManager().showBindAccount("1"));
        // Choosing later calls finishLogin directly, so no bind page is opened.
        button(R.string.q1_later, v -> Managers.getViewManager().finishLogin());
    }
}
