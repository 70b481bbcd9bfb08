/*
 * Shows a full-width, centered dialog with a title, one text field, a unit label and cancel and
 * submit buttons, and hands the typed text to a listener. create() builds the dialog, and
 * createDialogInit binds the views and wires both buttons to onClick. Every show() first lets the
 * listener prepare the field and unit label. Submit closes the dialog only when the listener
 * accepts the text.
 */
package com.telbetro.smartchargepile.alert;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import alnolin.lib.onecode.view.AlertBase;

import com.telbetro.smartchargepile.R;

public class EditAlert extends AlertBase implements View.OnClickListener {

    private float dp;
    private String titleStr;
    /**
     * Assigned only in createDialogInit, together with unitView, so both are null until the dialog
     * has been built.
     */
    private EditText editText;
    private TextView unitView;
    private OnEditAlertListener listener;

    public EditAlert(@NonNull Context context, String titleStr, @NonNull OnEditAlertListener listener) {
        super(context);
        this.dp = context.getResources().getDisplayMetrics().density;
        this.titleStr = titleStr;
        this.listener = listener;
        setCancelable(true);
        setCloseClean(false);
        // Touches outside the dialog do not close it, so a stray tap does not throw away a
        // half-typed value.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public EditAlert create() {
        createDialog(R.layout.app_alert_edit,
                new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public void createDialogInit(View view, Dialog dialog) {
        super.createDialogInit(view, dialog);
        TextView titleView = view.findViewById(R.id.alert_title);
        titleView.setText(titleStr);
        editText = view.findViewById(R.id.alert_content);
        unitView = view.findViewById(R.id.alert_unit);
        view.findViewById(R.id.comm_cancel).setOnClickListener(this);
        view.findViewById(R.id.comm_submit).setOnClickListener(this);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setWindowAnimations(R.style.alert_top);
        }
    }

    @Override
    public void show() {
        // Runs before every showing, so a reused dialog can have its field and unit reset each
        // time. It needs create() to have run first, or both views passed here are still null.
        listener.initEditText(editText, unitView);
        super.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comm_cancel:
                close();
                break;
            case R.id.comm_submit:
                // A false return keeps the dialog open with the typed text still in place, so the
                // user can correct a rejected entry.
                if (listener.onSubmitTxt(editText.getText().toString())) {
                    close();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getThemeResId() {
        return R.style.DialogAlert;
    }

    /**
     * initEditText is called before each show, and onSubmitTxt is called on submit, where its
     * result decides whether the dialog closes.
     */
    public interface OnEditAlertListener {
        void initEditText(EditText editText, TextView unitView);

        boolean onSubmitTxt(String editStr);
    }
}
