/*
 * Shows a one-button alert on the runtime's current activity, choosing one of two messages by the
 * failure type it is given.
 */
package com.q1.sdk.view;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.q1.sdk.R;
import com.q1.sdk.constant.CommConstants;
import com.q1.sdk.core.SdkRuntime;

/**
 * The tip after a login failed with code 2 (no phone bound) or 3 (bound to another phone).
 */
public class TipDialog extends AlertDialog {
    public TipDialog(int type) {
        // SdkRuntime must already hold an activity when this is built, because AlertDialog needs a
        // context.
        super(SdkRuntime.getInstance().getActivity());
        setTitle(R.string.q1_tip);
        // Only REQUEST_ERROR_NOT_BIND_PHONE selects the not-bound text; every other type,
        // including unexpected ones, gets the phone-mismatch text.
        setMessage(getContext().getString(type == CommConstants.REQUEST_ERROR_NOT_BIND_PHONE ? R.string.q1_tip_no_bind_phone : R.string.q1_tip_phone_not_match));
        // The positive button only dismisses the dialog and reports nothing back.
        setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(R.string.q1_confirm), (dialog, which) -> dismiss());
    }
}
