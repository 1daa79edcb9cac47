/*
 * Receives the outcome of one permission request, by the permission's name.
 */
package com.q1.sdk.callback;

public interface PermissionCallback {
    void onPermissionGranted(String permission);

    void onPermissionDenied(String permission);

    void onPermissionDeniedPermanently(String permission);
}
