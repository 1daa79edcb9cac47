/*
 * Lets a delegate run its own start-up and shutdown work against the real Application object.
 */
package com.DRALATIA.Activity;

import android.app.Application;

/**
 * The application's delegate, given by plugin 0 or SimpleApplication.
 */
public interface IYZApplication {
    void onProxyCreate(Application application);

    void onProxyTerminate(Application application);
}
