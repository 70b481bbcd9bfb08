/*
 * Shows a fixed-width dialog with a message and two buttons. setMsg stores the texts, create
 * builds the dialog from onecode_alert_msg, and createDialogInit puts the texts into the views and
 * routes both taps to onClick. The texts are applied only in createDialogInit, so texts set after
 * the dialog is built appear once create runs again, as createShow does.
 */
package alnolin.lib.onecode.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telbetro.smartchargepile.R;

/**
 * 消息弹框: a message with a left and a right button; the listener hears which was tapped (true
 * for the left) and closes the alert by returning true.
 */
public class AlertMsg extends AlertBase implements View.OnClickListener {

    public interface OnAlertMsgListener {
        boolean onClick(boolean isLeft);
    }

    private final OnAlertMsgListener listener;
    private String msg, leftStr, rightStr;

    public AlertMsg(Context context, OnAlertMsgListener listener) {
        super(context);
        this.listener = listener;
    }

    public AlertMsg setMsg(String msg, String leftStr, String rightStr) {
        this.msg = msg;
        this.leftStr = leftStr;
        this.rightStr = rightStr;
        return this;
    }

    @Override
    public AlertMsg create() {
        // The dialog is 280 dp wide (840 px at density 3.0), and its height follows the content.
        createDialog(R.layout.onecode_alert_msg, new ViewGroup.LayoutParams(
                (int) (280 * context.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public void createDialogInit(View view, Dialog dialog) {
        super.createDialogInit(view, dialog);
        ((TextView) view.findViewById(R.id.onecode_alert_msg)).setText(msg);
        TextView left = view.findViewById(R.id.onecode_alert_left);
        left.setText(leftStr);
        left.setOnClickListener(this);
        TextView right = view.findViewById(R.id.onecode_alert_right);
        right.setText(rightStr);
        right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener every tap closes the dialog; otherwise the dialog closes only when the
        // listener returns true.
        if (listener == null || listener.onClick(v.getId() == R.id.onecode_alert_left)) {
            close();
        }
    }
}
