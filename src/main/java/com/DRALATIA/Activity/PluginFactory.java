/*
 * Maps plugin indices to class names from the app's manifest meta-data and builds plugins by
 * reflection on demand. loadPluginInfo must run first on the single shared instance; until then
 * every index gives null.
 */
package com.DRALATIA.Activity;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The game's plugins: the class named by the meta-data YZ_PLUGIN_<index>, one instance per call.
 */
public class PluginFactory {
    private static final String PREFIX = "YZ_PLUGIN_";
    private static final PluginFactory instance = new PluginFactory();
    private final Map<Integer, String> plugins = new HashMap<>();

    public static PluginFactory getInstance() {
        return instance;
    }

    public void loadPluginInfo(Application application) {
        Bundle metaData = null;
        try {
            metaData = application.getPackageManager().getApplicationInfo(application.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
        } catch (Exception e) {
            // A failed read is only logged; metaData stays null and the map is left as it was.
            Log.e("YZTag", "plugin info not read", e);
        }
        if (metaData == null) {
            return;
        }
        for (String key : metaData.keySet()) {
            if (key.startsWith(PREFIX)) {
                // The text after the prefix is parsed as the index, so YZ_PLUGIN_1 gives 1; a
                // later load overwrites any index it finds again.
                plugins.put(Integer.valueOf(key.substring(PREFIX.length())), metaData.getString(key));
            }
        }
    }

    /** A new instance of the plugin at the index, or null when there is none or it cannot be made. */
    public Object initPlugin(int index) {
        String name = plugins.get(index);
        if (name == null) {
            return null;
        }
        try {
            // The class needs a no-argument constructor that can be called; a missing class or
            // constructor is logged and gives null.
            return Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            Log.e("YZTag", "plugin " + name + " not made", e);
            return null;
        }
    }
}
