/*
 * Default event plugin with no set-up; each event becomes a Q1 start event named by the event's
 * name.
 */
package com.DRALATIA.Activity;

import android.app.Activity;
import android.text.TextUtils;

/**
 * The event plugin when no plugin gives one: each event goes to Q1 as a start event, its infos after the
 * login type, joined by '|'.
 */
public class SimplePluginsUser implements IYZPlugins {
    @Override
    public void Init(Activity activity) {
    }

    @Override
    public void AppendEvent(byte eventType, String eventName, String[] eventInfos, String loginType) {
        // Example: login type "guest" with infos {"a","b"} gives "guest|a|b"; empty infos give
        // "guest|".
        Q1SdkHelper.trackStartEvent(eventName, loginType + "|" + TextUtils.join("|", eventInfos));
    }
}
