/*
 * Receives whether the user agreed to or refused the privacy policy.
 */
package com.q1.sdk.callback;

public interface PrivacyPolicyCallback {
    void onAgreed();

    void onRefused();
}
