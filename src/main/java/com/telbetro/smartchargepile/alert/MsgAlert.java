/*
 * Shows a full-width, centered message dialog with a title, body text and one or two buttons, and
 * asks a listener whether a press should close it. The short constructor supplies the default
 * cancel and sure labels with both buttons shown. The long one lets callers replace labels or hide
 * cancel. Labels and visibility are applied in createDialogInit, and onClick tells the listener
 * whether cancel was pressed.
 */
package com.telbetro.smartchargepile.alert;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.view.AlertBase;

import com.telbetro.smartchargepile.R;

public class MsgAlert extends AlertBase implements View.OnClickListener {

    private float dp;
    private String titleStr;
    private String msgStr;
    private String cancelStr;
    private String sureStr;
    private boolean singleButtom;
    private OnMsgAlertListener listener;

    public MsgAlert(@NonNull Context context, String title, String msg, OnMsgAlertListener listener) {
        // Delegates with the string-resource labels and singleButtom false, so both buttons show.
        this(context, title, msg,
                context.getString(R.string.cancel), context.getString(R.string.sure), false,
                listener);
    }

    public MsgAlert(@NonNull Context context, String title, String msg, String cancelStr, String sureStr, boolean singleButotm, OnMsgAlertListener listener) {
        super(context);
        this.dp = context.getResources().getDisplayMetrics().density;
        this.titleStr = title;
        this.msgStr = msg;
        // An empty label falls back to the string resource, so a caller can override just one
        // button and leave the other empty.
        this.cancelStr = StringUtils.isNotEmpty(cancelStr) ? cancelStr : context.getString(R.string.cancel);
        this.sureStr = StringUtils.isNotEmpty(sureStr) ? sureStr : context.getString(R.string.sure);
        this.singleButtom = singleButotm;
        this.listener = listener;
        setCancelable(true);
        setCloseClean(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public MsgAlert create() {
        createDialog(R.layout.app_alert_msg,
                new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public void createDialogInit(View view, Dialog dialog) {
        super.createDialogInit(view, dialog);
        TextView titleView = view.findViewById(R.id.alert_title);
        titleView.setText(titleStr);
        TextView contentView = view.findViewById(R.id.alert_content);
        contentView.setText(msgStr);
        TextView cancelButton = view.findViewById(R.id.comm_cancel);
        TextView submitButton = view.findViewById(R.id.comm_submit);
        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        cancelButton.setText(cancelStr);
        submitButton.setText(sureStr);
        // In single-button mode only submit is visible, so onClick can then only report isCancel
        // false.
        cancelButton.setVisibility(singleButtom ? View.GONE : View.VISIBLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setWindowAnimations(R.style.alert_top);
        }
    }

    @Override
    public void onClick(View view) {
        // With no listener, any button closes the dialog. Otherwise the listener's return decides,
        // e.g. returning false on submit keeps the dialog up.
        if (listener == null || listener.onClickButton(view.getId() == R.id.comm_cancel)) {
            close();
        }
    }

    @Override
    public int getThemeResId() {
        return R.style.DialogAlert;
    }

    public interface OnMsgAlertListener {
        boolean onClickButton(boolean isCancel);
    }
}
