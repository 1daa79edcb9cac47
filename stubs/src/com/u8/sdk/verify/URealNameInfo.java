/* Stand-in for the U8 channel SDK (sign-in and billing service): the channel's real-name answer. */
package com.u8.sdk.verify;

public class URealNameInfo {
    private final int age;

    public URealNameInfo(int age) {
        this.age = age;
    }

    /** 0: not registered yet; -1: the query failed; otherwise the user's age. */
    public int getAge() {
        return age;
    }
}
