/*
 * Keeps one lazily created instance that shows toasts through a given context or OneCode's
 * application context, and owns at most one loading dialog. showDialog cancels any previous dialog
 * before creating a new one, and cancelDialog dismisses it and forgets it.
 */
package alnolin.lib.onecode.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import alnolin.lib.onecode.OneCode;

/**
 * Toasts and the one loading dialog (HttpCallBack ends it).
 */
public class UiUtil {
    private static UiUtil util;
    private Dialog dialog;

    public static UiUtil init() {
        if (util == null) {
            util = new UiUtil();
        }
        return util;
    }

    public void toast(String msg) {
        toast(OneCode.getContext(), msg);
    }

    public void toast(Context context, int resId) {
        toast(context, context.getString(resId));
    }

    public void toast(Context context, String msg) {
        // Nothing is shown for a null context (such as before OneCode.init) or for a blank
        // message.
        if (context != null && StringUtils.isNotEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the loading dialog over the activity, in place of any earlier one.
     */
    public void showDialog(Activity activity, boolean cancelable) {
        cancelDialog();
        // Nothing is shown for a null or finishing activity; the previous dialog has already been
        // cancelled.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // The transparent window background leaves only the spinner visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public void cancelDialog() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                // its activity is already gone
            }
            // Cleared even when dismiss throws, so a later call never touches that dialog again.
            dialog = null;
        }
    }
}
