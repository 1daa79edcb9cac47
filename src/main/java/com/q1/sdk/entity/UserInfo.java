/*
 * Fills every field from a JSON object with opt reads, so a missing field gets its default: an
 * empty string, 0 or false. Some flags come from keys with other names, such as isNewUser and
 * hasPassword. There are no setters, so fromJson is the only place the fields get values.
 */
package com.q1.sdk.entity;

import org.json.JSONObject;

/**
 * The signed-in user as the server describes it.
 */
public class UserInfo {
    private String session;
    private long userId;
    private String userName;
    private boolean newUser;
    private boolean visitor;
    private boolean bindMobile;
    private boolean passWord;
    private int noneKid;
    private String openInfo;

    public static UserInfo fromJson(JSONObject data) {
        // data must not be null. {"userId":42} gives userId 42, an empty session and every flag
        // false.
        UserInfo info = new UserInfo();
        info.session = data.optString("session");
        info.userId = data.optLong("userId");
        info.userName = data.optString("userName");
        info.newUser = data.optBoolean("isNewUser");
        info.visitor = data.optBoolean("isVisitor");
        info.bindMobile = data.optBoolean("bindMobile");
        info.passWord = data.optBoolean("hasPassword");
        info.noneKid = data.optInt("noneKid");
        info.openInfo = data.optString("openInfo");
        return info;
    }

    public String getSession() {
        return session;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public boolean isVisitor() {
        return visitor;
    }

    public boolean isBindMobile() {
        return bindMobile;
    }

    public boolean isPassWord() {
        return passWord;
    }

    /** 0: no real name given; 1: an adult's; 2: a minor's. */
    public int getNoneKid() {
        return noneKid;
    }

    public String getOpenInfo() {
        return openInfo;
    }

    @Override
    public String toString() {
        // Leaves out session and openInfo.
        return "UserInfo{userId=" + userId + ", userName=" + userName + ", visitor=" + visitor + ", newUser=" + newUser + "}";
    }
}
