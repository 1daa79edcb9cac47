/*
 * A BaseResult for a login, carrying the signed-in UserInfo.
 */
package com.q1.sdk.entity;

public class LoginResult extends BaseResult {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
