/*
 * Posts each event as JSON to the Q1 server's report path, tagged with its kind and the game's app
 * id. Both public methods funnel into the one private send, which differs only in the type it
 * writes.
 */
package com.q1.sdk.analytics.impl;

import com.q1.sdk.analytics.EventSender;
import com.q1.sdk.core.HttpHelper;
import com.q1.sdk.entity.EventParams;
import com.q1.sdk.utils.Q1MetaUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts each event to the server's report collector, marked as an SDK or a game event.
 */
public class EventSenderImpl implements EventSender {
    private void send(String type, EventParams eventParams) {
        JSONObject json = eventParams.toJson();
        try {
            // The event's own values go out with these two added; a value the event set under type
            // or appId is replaced.
            json.put("type", type).put("appId", Q1MetaUtils.appId());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // postJson queues the send off the calling thread and only logs a failure, so nothing
        // reports back to the caller.
        HttpHelper.postJson(Q1MetaUtils.serverUrl() + "report", json.toString());
    }

    @Override
    public void sendEvent(EventParams eventParams) {
        send("sdk", eventParams);
    }

    @Override
    public void sendGameEvent(EventParams eventParams) {
        send("game", eventParams);
    }
}
