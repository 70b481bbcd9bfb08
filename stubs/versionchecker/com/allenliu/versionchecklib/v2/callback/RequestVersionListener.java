/*
 * Stand-in for AllenVersionChecker's RequestVersionListener (com.allenliu.versionchecklib.v2.callback),
 * which no registry serves: what a version request reports, on the main thread.
 */
package com.allenliu.versionchecklib.v2.callback;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface RequestVersionListener {
    /**
     * The body of the answer; the UIData returned is shown as the upgrade dialog, null shows none.
     */
    UIData onRequestVersionSuccess(String result);

    /**
     * No answer, or an HTTP error status.
     */
    void onRequestVersionFailure(String message);
}
