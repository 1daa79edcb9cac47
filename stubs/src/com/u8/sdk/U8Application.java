/* Stand-in for the U8 channel SDK (sign-in and billing service): the manifest's application, which creates
 * the proxy listener named in the meta-data U8_APPLICATION_PROXY_NAME and hands it the application's life. */
package com.u8.sdk;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;

public class U8Application extends Application {
    private IApplicationListener listener;

    @Override
    public void onCreate() {
        super.onCreate();
        U8SDK.getInstance().setApplication(this);
        try {
            String name = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("U8_APPLICATION_PROXY_NAME");
            listener = (IApplicationListener) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            Log.e("U8SDK", "no application proxy", e);
            return;
        }
        listener.onProxyAttachBaseContext(getBaseContext());
        listener.onProxyCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (listener != null) listener.onProxyTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (listener != null) listener.onProxyConfigurationChanged(newConfig);
    }
}
