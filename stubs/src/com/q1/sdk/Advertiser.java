/* Stand-in for the ad SDK: no ad network is reached; each event is logged and kept. */
package com.q1.sdk;

import android.app.Application;
import android.util.Log;

import com.q1.sdk.entity.AdParams;

import java.util.ArrayList;
import java.util.List;

public class Advertiser {
    private static final Advertiser instance = new Advertiser();
    public final List<String> events = new ArrayList<>();

    public static Advertiser getInstance() {
        return instance;
    }

    private void log(String event) {
        events.add(event);
        Log.d("Advertiser", event);
    }

    public void init(Application application) {
        log("init " + (application == null ? null : application.getPackageName()));
    }

    public void purchase(int amount) {
        log("purchase " + amount);
    }

    public void register(AdParams params) {
        log("register " + params.registerResult);
    }

    public void login(AdParams params) {
        log("login " + params.loginResult);
    }
}
