/*
 * A plain holder that the login, payment, auth and binding results extend. result starts at 0 and
 * message at null until they are set.
 */
package com.q1.sdk.entity;

/**
 * What every result handed to the host carries: the result code (0 is success) and the message.
 */
public class BaseResult {
    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
