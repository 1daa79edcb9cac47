/* Stand-in for the U8 channel SDK (sign-in and billing service): the SDK singleton. The lifecycle calls have
 * nothing to act on here. */
package com.u8.sdk;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.u8.sdk.platform.U8InitListener;

public class U8SDK {
    private static final U8SDK instance = new U8SDK();
    private Application application;
    private U8InitListener listener;

    public static U8SDK getInstance() {
        return instance;
    }

    void setApplication(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public void setListener(U8InitListener listener) {
        this.listener = listener;
    }

    public U8InitListener getListener() {
        return listener;
    }

    /** The channel id of this build: the stand-in is channel 0. */
    public int getCurrChannel() {
        return 0;
    }

    public boolean isSDKShowSplash() {
        return false;
    }

    public void onResult(int code, String msg) {
        if (listener != null) listener.onResult(code, msg);
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {}

    public void onNewIntent(Intent intent) {}

    public void onStart() {}

    public void onRestart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroy() {}
}
