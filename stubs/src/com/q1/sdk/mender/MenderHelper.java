/* Stand-in for the hot-update module: no update is fetched; it logs whether the saved flag asks for a check. */
package com.q1.sdk.mender;

import android.app.Application;
import android.util.Log;

import com.q1.sdk.utils.Q1SpUtils;

public class MenderHelper {
    public static void init(Application application) {
        boolean check = Q1SpUtils.getNeedMender(application);
        Log.d("Mender", check ? "update check requested" : "no update check");
    }
}
