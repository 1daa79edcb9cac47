/* Stand-in for the U8 channel SDK (sign-in and billing service): the user plugin, whose supported methods
 * form a set that a test may change. */
package com.u8.sdk.plugin;

import com.u8.sdk.U8SDK;
import com.u8.sdk.platform.U8Platform;
import com.u8.sdk.verify.URealNameInfo;
import com.unity3d.player.UnityPlayer;

import java.util.HashSet;
import java.util.Set;

public class U8User {
    private static final U8User instance = new U8User();
    public final Set<String> supported = new HashSet<>();

    private U8User() {
        supported.add("logout");
        supported.add("exit");
        supported.add("showAccountCenter");
        supported.add("queryAntiAddiction");
    }

    public static U8User getInstance() {
        return instance;
    }

    public boolean isSupport(String method) {
        return supported.contains(method);
    }

    public void queryAntiAddiction() {
        U8SDK.getInstance().getListener().onRealnameResult(new URealNameInfo(U8Platform.getInstance().userAge));
    }

    public void login() {
        U8Platform.getInstance().login(UnityPlayer.currentActivity);
    }

    public void logout() {
        U8Platform.getInstance().logout();
    }

    /** The stand-in has no newer package to offer. */
    public boolean updatePackage() {
        return false;
    }
}
