package alnolin.lib.onecode.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 弹框的基类: a subclass's create() builds the dialog with createDialog(layout, size), which hands
 * the inflated view to createDialogInit; show() creates it first if needed, close() dismisses it
 * (and drops it when setCloseClean(true), so the next show builds it afresh).
 */
public abstract class AlertBase {
    protected Context context;
    protected Dialog dialog;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private boolean closeClean;
    private DialogInterface.OnDismissListener dismissListener;

    public AlertBase(Context context) {
        this.context = context;
    }

    public abstract AlertBase create();

    /**
     * The dialog's theme; 0 for the context's default dialog theme.
     */
    public int getThemeResId() {
        return 0;
    }

    protected void createDialog(int layoutId, ViewGroup.LayoutParams params) {
        // Theme 0 lets Dialog use the context's default dialog theme.
        dialog = new Dialog(context, getThemeResId());
        // Must precede setContentView; window features cannot be requested once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(view, params);
        if (dialog.getWindow() != null) {
            // The window takes the given size, e.g. 280dp wide and content-high, not the theme's.
            dialog.getWindow().setLayout(params.width, params.height);
        }
        // These options are read only when a dialog is built; setters called later apply to the
        // next build.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setOnDismissListener(dismissListener);
        createDialogInit(view, dialog);
    }

    /**
     * Sets up the dialog's view, once for each dialog built.
     */
    public void createDialogInit(View view, Dialog dialog) {
    }

    public void createShow() {
        // Builds a new dialog even when one exists, so current settings and texts apply.
        create();
        show();
    }

    public void show() {
        // Reuses the built dialog; changes made since it was built do not reach it.
        if (dialog == null) {
            create();
        }
        dialog.show();
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
            // Without closeClean the dialog is kept and shown again as it was.
            if (closeClean) {
                dialog = null;
            }
        }
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public AlertBase setCloseClean(boolean closeClean) {
        this.closeClean = closeClean;
        return this;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }
}
