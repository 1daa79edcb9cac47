/*
 * Keeps login history as one JSON array text in a private preferences file, read whole and written
 * whole on each change.
 */
package com.q1.sdk.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.q1.sdk.constant.CommConstants;
import com.q1.sdk.core.SdkRuntime;
import com.q1.sdk.entity.UserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts that logged in on this device, the latest first, one entry per account name.
 */
public class AccountStore {
    private static final String KEY_ACCOUNTS = "accounts";

    private SharedPreferences prefs() {
        // The context comes from SdkRuntime, so the runtime must be set up before any read or
        // write.
        return SdkRuntime.getInstance().getContext().getSharedPreferences(CommConstants.FILE_NAME_ACCOUNT_HISTORY, Context.MODE_PRIVATE);
    }

    public List<JSONObject> getAccounts() {
        List<JSONObject> accounts = new ArrayList<>();
        try {
            // A missing key reads as "[]", giving an empty list; unreadable JSON throws
            // IllegalStateException.
            JSONArray saved = new JSONArray(prefs().getString(KEY_ACCOUNTS, "[]"));
            for (int i = 0; i < saved.length(); i++) {
                accounts.add(saved.getJSONObject(i));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return accounts;
    }

    public void saveAccount(String username, String password, long time, int loginType, UserInfo userInfo) {
        JSONArray saved = new JSONArray();
        try {
            // The new entry goes first and the older entries follow, minus any with the same
            // account name, so stored [b, a] plus a login for a gives [a, b].
            saved.put(new JSONObject().put("account", username).put("password", password).put("time", time)
                    .put("loginType", loginType).put("userId", userInfo.getUserId()));
            for (JSONObject account : getAccounts()) {
                if (!account.optString("account").equals(username)) {
                    saved.put(account);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // apply writes in the background, while later reads in this process already see the new
        // array.
        prefs().edit().putString(KEY_ACCOUNTS, saved.toString()).apply();
    }
}
