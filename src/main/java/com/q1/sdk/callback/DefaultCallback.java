/*
 * Implements every Q1Callback method as a no-op, so a host can subclass it and override only the
 * results it handles. An answer it does not override is dropped silently.
 */
package com.q1.sdk.callback;

import com.q1.sdk.entity.AuthResult;
import com.q1.sdk.entity.BindingResult;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.PaymentResult;

/**
 * Empty adapter: the host overrides the answers it needs.
 */
public class DefaultCallback implements Q1Callback {
    @Override
    public void onLoginCallback(LoginResult result) {
    }

    @Override
    public void onPaymentCallback(PaymentResult result) {
    }

    @Override
    public void onAuthCallback(AuthResult result) {
    }

    @Override
    public void onBindingCallback(BindingResult result) {
    }
}
