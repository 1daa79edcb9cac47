/*
 * Holds the SDK-wide managers as static single instances. All but the view manager are built when
 * the class loads, and the view manager is built on the first request. The config manager is not
 * held here; it is fetched from ServiceLocator on each call.
 */
package com.q1.sdk.manager;

import com.q1.sdk.account.AccountStore;
import com.q1.sdk.account.SessionManager;
import com.q1.sdk.core.ServiceLocator;
import com.q1.sdk.g.ui.ViewManager;
import com.q1.sdk.service.ConfigService;
import com.q1.sdk.ui.LoginUiManager;
import com.q1.sdk.ui.PageRouter;

/**
 * One instance of each manager for the whole SDK.
 */
public class Managers {
    private static IViewManager viewManager;
    private static final SessionManager sessionManager = new SessionManager();
    private static final AccountStore accountStore = new AccountStore();
    private static final LoginUiManager loginUiManager = new LoginUiManager();
    private static final PageRouter pageRouter = new PageRouter();
    private static final UserCenterManager userCenterManager = new UserCenterManager();

    /**
     * Synchronized so that two threads asking at the same first moment cannot each build a
     * ViewManager; every later call returns the same instance.
     */
    public static synchronized IViewManager getViewManager() {
        if (viewManager == null) {
            viewManager = new ViewManager();
        }
        return viewManager;
    }

    /**
     * Not cached: the call returns whatever ServiceLocator holds at that moment.
     */
    public static ConfigService getConfigManager() {
        return ServiceLocator.getConfigService();
    }

    public static SessionManager getSessionManager() {
        return sessionManager;
    }

    public static AccountStore getAccountStore() {
        return accountStore;
    }

    public static LoginUiManager getLoginUiManager() {
        return loginUiManager;
    }

    public static PageRouter getPageRouter() {
        return pageRouter;
    }

    public static UserCenterManager getUserCenterManager() {
        return userCenterManager;
    }
}
