/*
 * Two send paths, one for SDK events and one for game events, take the same EventParams type.
 */
package com.q1.sdk.analytics;

import com.q1.sdk.entity.EventParams;

/**
 * Sends SDK events and game events to the Q1 server.
 */
public interface EventSender {
    void sendEvent(EventParams eventParams);

    void sendGameEvent(EventParams eventParams);
}
