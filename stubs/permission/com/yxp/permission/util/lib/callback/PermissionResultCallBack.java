/*
 * Stand-in for the permission library's PermissionResultCallBack (com.yxp.permission.util.lib.callback),
 * which no registry serves: what PermissionUtil.request reports, on the main thread.
 */
package com.yxp.permission.util.lib.callback;

public interface PermissionResultCallBack {
    /**
     * Every permission asked for is held (at once, or after the dialog).
     */
    void onPermissionGranted();

    /**
     * These were granted in the dialog just now.
     */
    void onPermissionGranted(String... permissions);

    /**
     * Refused, with no rationale to show (the user chose not to be asked again, or pre-6.0 no grant).
     */
    void onPermissionDenied(String... permissions);

    /**
     * Refused in the dialog; the app should say why it needs them before it asks again.
     */
    void onRationalShow(String... permissions);
}
