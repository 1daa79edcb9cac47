/* Stand-in for the Toutiao ad SDK: no ad network is reached; each event is logged. */
package com.q1.sdk;

import android.util.Log;

public class ToutiaoHelper {
    private static final ToutiaoHelper instance = new ToutiaoHelper();

    public static ToutiaoHelper getInstance() {
        return instance;
    }

    public void setRegister(boolean register) {
        Log.d("Toutiao", "register " + register);
    }

    public void setLogin(boolean login) {
        Log.d("Toutiao", "login " + login);
    }
}
