/*
 * Maps a permission request code to a permission group and a reason string, then shows the reason.
 * The grant button closes the page first and then passes the activity, code, group and caller's
 * callback to the permission service. The callback is handed on unchanged, so the outcome reaches
 * the caller through the permission service and never through this view.
 */
package com.q1.sdk.view;

import com.q1.sdk.R;
import com.q1.sdk.callback.PermissionCallback;
import com.q1.sdk.constant.CommConstants;
import com.q1.sdk.core.ServiceLocator;

/**
 * Tells why the permission group of its request code is needed, then asks Android for it.
 */
public class PermissionView extends BaseView {
    public PermissionView(final int code, final PermissionCallback callback) {
        super(R.string.q1_permission);
        final String[] group;
        final int reason;
        if (code == CommConstants.PERMISSION_SDCARD) {
            group = CommConstants.PERMISSIONS_ARR_SDCARD;
            reason = R.string.q1_permission_sdcard;
        } else if (code == CommConstants.PERMISSION_RECORD) {
            group = CommConstants.PERMISSIONS_ARR_RECORD_AUDIO;
            reason = R.string.q1_permission_record;
        } else if (code == CommConstants.PERMISSION_READ_PHONE_STATE) {
            group = CommConstants.PERMISSIONS_ARR_READ_PHONE_STATE;
            reason = R.string.q1_permission_phone;
        } else {
            group = CommConstants.PERMISSIONS_ARR_CAMERA;
            reason = R.string.q1_permission_camera;
        }
        text(activity.getString(reason));
        button(R.string.q1_grant, v -> {
            // close runs before the request, so when the callback later hears the result this page
            // is already gone.
            close();
            ServiceLocator.getPermissionService().request(activity, code, group, callback);
        });
    }
}
