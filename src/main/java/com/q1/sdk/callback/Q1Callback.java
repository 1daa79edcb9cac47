/*
 * The results the SDK hands back to the host game: login, payment, auth and binding, each a
 * BaseResult with a result code and a message.
 */
package com.q1.sdk.callback;

import com.q1.sdk.entity.AuthResult;
import com.q1.sdk.entity.BindingResult;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.PaymentResult;

/**
 * The host's answers from the SDK.
 */
public interface Q1Callback {
    void onLoginCallback(LoginResult result);

    void onPaymentCallback(PaymentResult result);

    void onAuthCallback(AuthResult result);

    void onBindingCallback(BindingResult result);
}
