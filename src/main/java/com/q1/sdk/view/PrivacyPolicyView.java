/*
 * Shows the privacy text and reports the user's choice to a caller-supplied callback instead of
 * starting login itself.
 */
package com.q1.sdk.view;

import com.q1.sdk.R;
import com.q1.sdk.callback.PrivacyPolicyCallback;
import com.q1.sdk.utils.Q1SpUtils;

/**
 * The privacy policy: agreeing is saved and not asked again.
 */
public class PrivacyPolicyView extends BaseView {
    /**
     * callback must not be null, because either button dereferences it.
     */
    public PrivacyPolicyView(final PrivacyPolicyCallback callback) {
        super(R.string.q1_privacy_policy);
        text(activity.getString(R.string.q1_privacy_text));
        // On agree, the choice is saved before the page closes, and onAgreed is called last.
        button(R.string.q1_agree, v -> {
            Q1SpUtils.agreePrivacyPolicy();
            close();
            callback.onAgreed();
        });
        // Refusal saves nothing and closes the page before onRefused, so the callback always runs
        // with the page already gone.
        button(R.string.q1_refuse, v -> {
            close();
            callback.onRefused();
        });
    }
}
