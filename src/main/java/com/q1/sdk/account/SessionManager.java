/*
 * Holds the login entity in SdkRuntime's key-value store under "login", so every SessionManager
 * shares the same login.
 */
package com.q1.sdk.account;

import com.q1.sdk.core.SdkRuntime;
import com.q1.sdk.entity.LoginEntity;
import com.q1.sdk.entity.UserInfo;

/**
 * The current login: its session and user, until logout.
 */
public class SessionManager {
    private static final String KEY_LOGIN = "login";

    private LoginEntity login() {
        return (LoginEntity) SdkRuntime.getInstance().get(KEY_LOGIN, null);
    }

    public void saveLogin(LoginEntity loginEntity) {
        SdkRuntime.getInstance().put(KEY_LOGIN, loginEntity);
    }

    public UserInfo getUserInfo() {
        LoginEntity login = login();
        // With no login, the user info is null and the session is "".
        return login == null ? null : login.getUserInfo();
    }

    public String getSession() {
        LoginEntity login = login();
        return login == null ? "" : login.getSession();
    }

    public void clear() {
        // Putting null is what makes both getters report no login.
        SdkRuntime.getInstance().put(KEY_LOGIN, null);
    }
}
