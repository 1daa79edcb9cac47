/*
 * Wraps Android runtime permissions. hasPermissions checks a group against the SDK context.
 * request records the callback under its request code before asking the activity.
 * onRequestPermissionsResult must be called with the activity's result; it takes that callback
 * back and reports a grant, a denial or a permanent denial. Denial counts are kept per request
 * code in Q1SpUtils, so they survive restarts.
 */
package com.q1.sdk.service;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.q1.sdk.callback.PermissionCallback;
import com.q1.sdk.constant.CommConstants;
import com.q1.sdk.core.SdkRuntime;
import com.q1.sdk.utils.Q1SpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks Android for permission groups and routes each answer to the callback of its request code. The
 * denials of a code are counted; the one that reaches PERMISSION_REJECT_TIME is permanent.
 */
public class PermissionService {
    /**
     * Holds one pending callback per request code; a second request with the same code replaces
     * the first callback.
     */
    private final Map<Integer, PermissionCallback> callbacks = new HashMap<>();

    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (SdkRuntime.getInstance().getContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // An empty array counts as granted.
        return true;
    }

    public void request(Activity activity, int requestCode, String[] permissions, PermissionCallback callback) {
        callbacks.put(requestCode, callback);
        activity.requestPermissions(permissions, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Removing the entry makes each callback fire only once; results for unknown codes are
        // ignored.
        PermissionCallback callback = callbacks.remove(requestCode);
        if (callback == null) {
            return;
        }
        String permission = permissions.length > 0 ? permissions[0] : "";
        String key = CommConstants.KEY_SHARED_REJECT_PERMISSION + requestCode;
        // An empty result counts as a denial; otherwise every entry must be granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            // A grant resets the count, so the next denial starts again from one.
            Q1SpUtils.putInt(key, 0);
            callback.onPermissionGranted(permission);
            return;
        }
        int rejects = Q1SpUtils.getInt(key) + 1;
        Q1SpUtils.putInt(key, rejects);
        if (rejects >= CommConstants.PERMISSION_REJECT_TIME) {
            callback.onPermissionDeniedPermanently(permission);
        } else {
            callback.onPermissionDenied(permission);
        }
    }
}
