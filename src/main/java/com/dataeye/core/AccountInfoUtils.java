/*
 * Lists the names of the accounts that AccountManager shows this app; the list is empty when there
 * are none.
 */
package com.dataeye.core;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AccountInfoUtils {
    /** The names of the accounts on the device, in the order the system gives them. */
    public static List<String> getAccountIds(Context context) {
        List<String> ids = new ArrayList<>();
        for (Account account : AccountManager.get(context).getAccounts()) {
            ids.add(account.name);
        }
        return ids;
    }
}
