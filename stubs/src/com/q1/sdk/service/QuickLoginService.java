/* Stand-in for the carrier one-key login SDK: no carrier is reached, so it is never supported and its login
 * shows the ordinary login page; it has no page of its own to close, finish or release. */
package com.q1.sdk.service;

import com.q1.sdk.manager.Managers;
import com.q1.sdk.utils.Q1SpUtils;

public class QuickLoginService {
    public boolean isSupported() {
        return false;
    }

    public void startLogin() {
        Managers.getViewManager().showLogin(Q1SpUtils.getLoginType());
    }

    public void close() {}

    public void finish(boolean success) {}

    public void release() {}
}
