/*
 * Stand-in for the permission library's PermissionUtil (com.yxp.permission.util.lib), which no
 * registry serves: asks for the permissions not yet held with Activity.requestPermissions and,
 * since the app's activities don't forward onRequestPermissionsResult, checks them once more when
 * the activity resumes after the dialog (the first resume that follows a pause), then reports
 * through the callback. Before Android 6.0 there is no dialog: it reports at once.
 */
package com.yxp.permission.util.lib;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import com.yxp.permission.util.lib.callback.PermissionResultCallBack;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    private static final PermissionUtil INSTANCE = new PermissionUtil();
    private static final int REQUEST_CODE = 0x7e57;

    public static PermissionUtil getInstance() {
        return INSTANCE;
    }

    public void request(final Activity activity, String[] permissions, final PermissionResultCallBack callBack) {
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!held(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callBack.onPermissionGranted();
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            report(activity, missing, callBack);
            return;
        }
        final Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            boolean paused;

            @Override
            public void onActivityPaused(Activity a) {
                paused |= a == activity;
            }

            @Override
            public void onActivityResumed(Activity a) {
                if (a == activity && paused) {
                    application.unregisterActivityLifecycleCallbacks(this);
                    report(activity, missing, callBack);
                }
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
        activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    private static boolean held(Activity activity, String permission) {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? activity.checkSelfPermission(permission)
                : activity.checkPermission(permission, Process.myPid(), Process.myUid()))
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Sorts the permissions asked for into granted now, refused with a rationale, and refused.
     */
    private static void report(Activity activity, List<String> asked, PermissionResultCallBack callBack) {
        List<String> granted = new ArrayList<>();
        List<String> rational = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : asked) {
            if (held(activity, permission)) {
                granted.add(permission);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.shouldShowRequestPermissionRationale(permission)) {
                rational.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (!granted.isEmpty()) {
            callBack.onPermissionGranted(granted.toArray(new String[0]));
        }
        if (granted.size() == asked.size()) {
            callBack.onPermissionGranted();
        }
        if (!rational.isEmpty()) {
            callBack.onRationalShow(rational.toArray(new String[0]));
        }
        if (!denied.isEmpty()) {
            callBack.onPermissionDenied(denied.toArray(new String[0]));
        }
    }
}
