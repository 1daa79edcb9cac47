/*
 * A BaseResult for an auth request that adds the user's age.
 */
package com.q1.sdk.entity;

public class AuthResult extends BaseResult {
    private int age;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
