/*
 * Turns login outcomes into page steps on the view manager: a login success runs the after-login
 * checks, an authorisation ends the flow and an error shows a tip dialog.
 */
package com.q1.sdk.ui;

import com.q1.sdk.manager.Managers;

/**
 * Where login goes next.
 */
public class PageRouter {
    public void onLoginSuccess() {
        Managers.getViewManager().checkAfterLogin();
    }

    public void onAuthSuccess() {
        Managers.getViewManager().finishLogin();
    }

    /** Codes 2 and 3 each have a tip dialog. */
    public void onLoginError(int code) {
        Managers.getViewManager().showTipDialog(code);
    }
}
