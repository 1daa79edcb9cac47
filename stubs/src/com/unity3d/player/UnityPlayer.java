/* Stand-in for the Unity engine's player: no engine runs here; messages to the game are printed and kept. */
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static Activity currentActivity;
    /** Every message sent to the game, as "object.method(message)". */
    public static final List<String> messages = new ArrayList<>();

    /**
     * Unity delivers this to the game object; here it is only logged.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        String line = gameObject + "." + method + "(" + message + ")";
        messages.add(line);
        System.out.println("Unity <- " + line);
    }
}
