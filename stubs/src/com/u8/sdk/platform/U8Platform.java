/* Stand-in for the U8 channel SDK (sign-in and billing service): signs in one local user, never charges
 * (every payment answers unpaid) and keeps what the game submits so that it can be inspected. */
package com.u8.sdk.platform;

import android.app.Activity;
import android.util.Log;

import com.u8.sdk.PayParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.verify.UToken;

import java.util.UUID;

public class U8Platform {
    public static final int CODE_INIT_SUCCESS = 1;
    public static final int CODE_LOGIN_SUCCESS = 4;
    public static final int CODE_PAY_UNPAID = 11;
    private static final U8Platform instance = new U8Platform();

    /** The local user's age as the channel's real-name record gives it (0: not registered). */
    public int userAge = 20;
    private int logins;
    private PayParams lastPayParams;
    private UserExtraData lastExtraData;

    public static U8Platform getInstance() {
        return instance;
    }

    public void init(Activity activity, U8InitListener listener) {
        U8SDK.getInstance().setListener(listener);
        listener.onInitResult(CODE_INIT_SUCCESS, "init success");
    }

    public void login(Activity activity) {
        logins++;
        String name = "u8_player";
        UToken token = new UToken(true, 8000 + logins, "sdk_" + logins, name, name, UUID.randomUUID().toString(),
                String.valueOf(System.currentTimeMillis() / 1000));
        U8SDK.getInstance().getListener().onLoginResult(CODE_LOGIN_SUCCESS, token);
    }

    public void logout() {
        U8SDK.getInstance().getListener().onLogout();
    }

    public void exitSDK(U8ExitListener listener) {
        listener.onGameExit();
    }

    public void pay(Activity activity, PayParams params) {
        lastPayParams = params;
        Log.d("U8SDK", "pay " + params.getProductId() + " price " + params.getPrice() + ": unpaid");
        U8SDK.getInstance().getListener().onPayResult(CODE_PAY_UNPAID, "unpaid");
    }

    public void submitExtraData(UserExtraData data) {
        lastExtraData = data;
        Log.d("U8SDK", "submitExtraData type " + data.getDataType() + " role " + data.getRoleName());
    }

    public void showAccountCenter() {
        Log.d("U8SDK", "showAccountCenter: the channel's account center has no page here");
    }

    public void realNameRegister() {
        Log.d("U8SDK", "realNameRegister: the channel's real-name page has no page here");
    }

    public PayParams getLastPayParams() {
        return lastPayParams;
    }

    public UserExtraData getLastExtraData() {
        return lastExtraData;
    }
}
