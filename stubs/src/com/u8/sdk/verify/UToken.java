/* Stand-in for the U8 channel SDK (sign-in and billing service): the login token of a channel user. */
package com.u8.sdk.verify;

public class UToken {
    private final boolean suc;
    private final int userID;
    private final String sdkUserID, username, sdkUsername, token, timestamp;

    /** A failed login's token. */
    public UToken() {
        this(false, 0, null, null, null, null, null);
    }

    public UToken(boolean suc, int userID, String sdkUserID, String username, String sdkUsername, String token, String timestamp) {
        this.suc = suc;
        this.userID = userID;
        this.sdkUserID = sdkUserID;
        this.username = username;
        this.sdkUsername = sdkUsername;
        this.token = token;
        this.timestamp = timestamp;
    }

    public boolean isSuc() { return suc; }
    public int getUserID() { return userID; }
    public String getSdkUserID() { return sdkUserID; }
    public String getUsername() { return username; }
    public String getSdkUsername() { return sdkUsername; }
    public String getToken() { return token; }
    public String getTimestamp() { return timestamp; }
}
