/*
 * Init takes the game's activity; AppendEvent takes one event with its type, name, infos and login
 * type.
 */
package com.DRALATIA.Activity;

import android.app.Activity;

/**
 * The game's event plugin, given by plugin 1 or SimplePluginsUser.
 */
public interface IYZPlugins {
    void Init(Activity activity);

    void AppendEvent(byte eventType, String eventName, String[] eventInfos, String loginType);
}
