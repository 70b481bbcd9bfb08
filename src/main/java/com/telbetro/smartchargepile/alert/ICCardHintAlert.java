/*
 * Shows a centered hint dialog, 300 dp wide, with one message and a single submit button that
 * closes it. onClose is called from the dismiss listener, not from onClick. It therefore fires
 * whichever way the dialog goes away, by the button or by cancelling. isShowing reports whether a
 * built dialog is currently visible and is false while no dialog object exists.
 */
package com.telbetro.smartchargepile.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import alnolin.lib.onecode.view.AlertBase;

import com.telbetro.smartchargepile.R;

public class ICCardHintAlert extends AlertBase implements View.OnClickListener {
    private float dp;
    private String msgStr;
    private OnICCardHintListener listener;

    public ICCardHintAlert(@NonNull Context context, String msg, OnICCardHintListener listener) {
        super(context);
        this.dp = context.getResources().getDisplayMetrics().density;
        this.msgStr = msg;
        this.listener = listener;
        setCancelable(true);
        setCloseClean(false);
        setCanceledOnTouchOutside(false);
        // Registered in the constructor, before create(), so the callback covers every dismissal
        // of this alert, including cancels.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (ICCardHintAlert.this.listener != null) {
                    ICCardHintAlert.this.listener.onClose();
                }
            }
        });
    }

    @Override
    public ICCardHintAlert create() {
        createDialog(R.layout.app_alert_iccard_hint,
                new ViewGroup.LayoutParams((int) (300 * dp), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public void createDialogInit(View view, Dialog dialog) {
        super.createDialogInit(view, dialog);
        TextView contentView = view.findViewById(R.id.alert_content);
        contentView.setText(msgStr);
        view.findViewById(R.id.comm_submit).setOnClickListener(this);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setWindowAnimations(R.style.alert_top);
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void onClick(View view) {
        // Only the submit button is wired to this listener, so any click here closes the dialog.
        // The listener then hears of it through the dismiss callback.
        close();
    }

    @Override
    public int getThemeResId() {
        return R.style.DialogAlert;
    }

    public interface OnICCardHintListener {
        boolean onClose();
    }
}
