/*
 * Holds the order reply's code, cashier url and message in final fields that only the constructor
 * sets.
 */
package com.q1.sdk.entity;

/**
 * The order request's answer: code 1 with the cashier url, or another code with its message.
 */
public class OrderEntity {
    private final int code;
    private final String url;
    private final String message;

    public OrderEntity(int code, String url, String message) {
        this.code = code;
        this.url = url;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }
}
