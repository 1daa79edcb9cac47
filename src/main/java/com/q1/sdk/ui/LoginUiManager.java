/*
 * Passes the one-key login page's state changes to the quick-login service that ServiceLocator
 * holds at each call; this class keeps no state of its own.
 */
package com.q1.sdk.ui;

import com.q1.sdk.core.ServiceLocator;

/**
 * The one-key login's page, as the login callbacks close or release it.
 */
public class LoginUiManager {
    public boolean isSupported() {
        return ServiceLocator.getQuickLoginService().isSupported();
    }

    public void close() {
        ServiceLocator.getQuickLoginService().close();
    }

    public void finish(boolean success) {
        ServiceLocator.getQuickLoginService().finish(success);
    }

    public void release() {
        ServiceLocator.getQuickLoginService().release();
    }
}
