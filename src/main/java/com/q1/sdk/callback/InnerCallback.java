/*
 * HttpHelper calls onSuccess only for a reply with code 0, otherwise onFailure.
 */
package com.q1.sdk.callback;

/**
 * The answer of one request to the Q1 server: its data and message, or its failure code and message.
 */
public interface InnerCallback<T> {
    void onSuccess(T data, String msg);

    void onFailure(int code, String msg);
}
