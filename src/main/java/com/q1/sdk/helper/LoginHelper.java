/*
 * Sends the user service's refresh request, which carries the stored session, and passes the
 * answer to the caller's callback.
 */
package com.q1.sdk.helper;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.core.ServiceLocator;
import com.q1.sdk.entity.LoginEntity;

public class LoginHelper {
    /**
     * Asks the server for the current session's user again; the request is the same whatever the flag.
     */
    public static void refreshLogin(InnerCallback<LoginEntity> callback, boolean quiet) {
        ServiceLocator.getUserService().refresh(callback);
    }
}
