/*
 * Connects ICCardDetailActivity's annotated view fields and click handlers to its layout, and
 * later detaches them. The constructor finds each view in source and stores it in the activity.
 * Taps on the expiry row go to item_time and taps on the submit button go to comm_submit, through
 * debouncing listeners that filter rapid repeat taps. unbind clears those fields and listeners and
 * may be called only once.
 */
package com.telbetro.smartchargepile.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetro.smartchargepile.R;

public class ICCardDetailActivity_ViewBinding implements Unbinder {
    private ICCardDetailActivity target;

    private View itemTimeView;
    private View commSubmitView;

    @UiThread
    public ICCardDetailActivity_ViewBinding(ICCardDetailActivity target) {
        // Uses the window's decor view, so it needs setContentView to have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ICCardDetailActivity_ViewBinding(final ICCardDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes the lookup throw, and the quoted text names the affected field or
        // method in the error.
        target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_time, "field 'itemTime' and method 'item_time'");
        target.itemTime = Utils.castView(view, R.id.item_time, "field 'itemTime'", TextView.class);
        itemTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.item_time();
            }
        });
        target.editTxt = Utils.findRequiredViewAsType(source, R.id.edit_txt, "field 'editTxt'", EditText.class);
        target.editBackupTxt = Utils.findRequiredViewAsType(source, R.id.edit_backup_txt, "field 'editBackupTxt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.comm_submit, "method 'comm_submit'");
        commSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.comm_submit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ICCardDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so a second unbind hits the check above and throws.
        this.target = null;

        target.itemName = null;
        target.itemTime = null;
        target.editTxt = null;
        target.editBackupTxt = null;

        // Dropping the listeners stops the views from holding on to the activity.
        itemTimeView.setOnClickListener(null);
        itemTimeView = null;
        commSubmitView.setOnClickListener(null);
        commSubmitView = null;
    }
}
