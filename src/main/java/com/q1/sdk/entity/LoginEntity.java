/*
 * Builds the UserInfo from the data of the login reply and takes the session from it, so a reply
 * with no session field gives an empty session.
 */
package com.q1.sdk.entity;

import org.json.JSONObject;

/**
 * A login's answer: the session and the user it belongs to.
 */
public class LoginEntity {
    private final String session;
    private final UserInfo userInfo;

    public LoginEntity(JSONObject data) {
        this.userInfo = UserInfo.fromJson(data);
        this.session = userInfo.getSession();
    }

    public String getSession() {
        return session;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public String toString() {
        return "LoginEntity{session=" + session + ", " + userInfo + "}";
    }
}
