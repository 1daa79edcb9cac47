/* Stand-in for the U8 channel SDK (sign-in and billing service): the exit answer. */
package com.u8.sdk.platform;

public interface U8ExitListener {
    void onGameExit();
}
