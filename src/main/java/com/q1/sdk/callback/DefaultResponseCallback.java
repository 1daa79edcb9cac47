/*
 * Receives a parsed reply or a transport failure. HttpHelper calls one of the two on the main
 * thread.
 */
package com.q1.sdk.callback;

/**
 * The answer of a request whose whole reply is the result: the parsed reply, or the transport failure.
 */
public abstract class DefaultResponseCallback<T> {
    public abstract void onSuccess(T response);

    public abstract void onFailure(int code, Throwable th);
}
