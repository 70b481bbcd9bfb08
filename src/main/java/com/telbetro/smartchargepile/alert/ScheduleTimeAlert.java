/*
 * Dialog pinned to the bottom of the screen at full screen width that collects a numeric limit and
 * a day, hour, minute and second period, and returns them as a SchedulePeriod. The constructor
 * builds the view through create(), and createDialogInit wires the two buttons and fills the four
 * wheels. show(period) preloads the text field and wheels, and onClick checks the typed text
 * against maxData before calling the listener.
 */
package com.telbetro.smartchargepile.alert;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.AlertBase;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.module.SchedulePeriod;
import com.telbetro.smartchargepile.view.WheelSelectView;

import java.util.Locale;

public class ScheduleTimeAlert extends AlertBase implements View.OnClickListener {

    public interface OnScheduleTimeListener {
        void onScheduleTime(SchedulePeriod period);
    }

    private EditText editText;
    private WheelSelectView dayV, hourV, minuteV, secondV;
    private OnScheduleTimeListener timeListener;
    /**
     * Upper bound for the typed limit. A value equal to it is accepted; only larger values are
     * rejected.
     */
    private float maxData;

    public ScheduleTimeAlert(@NonNull Context context, OnScheduleTimeListener timeListener, float maxData) {
        super(context);
        setCancelable(true);
        setCloseClean(false);
        setCanceledOnTouchOutside(false);
        this.create();
        this.timeListener = timeListener;
        this.maxData = maxData;
    }

    @Override
    public ScheduleTimeAlert create() {
        createDialog(R.layout.app_alert_schedule_time,
                new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public void createDialogInit(View view, Dialog dialog) {
        super.createDialogInit(view, dialog);
        view.findViewById(R.id.comm_cancel).setOnClickListener(this);
        view.findViewById(R.id.comm_submit).setOnClickListener(this);
        editText = view.findViewById(R.id.edit_txt);
        dayV = view.findViewById(R.id.time_day);
        hourV = view.findViewById(R.id.time_hour);
        minuteV = view.findViewById(R.id.time_minute);
        secondV = view.findViewById(R.id.time_second);

        // Day runs 0 to 6, hour 0 to 23, and minute and second 0 to 59. On submit each selection
        // is parsed back with Integer.valueOf.
        dayV.setData(0, 6);
        hourV.setData(0, 23);
        minuteV.setData(0, 59);
        secondV.setData(0, 59);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.alert_bottom);
        }
    }

    public void show(SchedulePeriod period) {
        // Locale.US keeps a dot as the decimal separator, so Float.valueOf can read the text back
        // on submit; for example, a limit of 12.34 shows as "12.3". A null period clears the text
        // but leaves the wheels at their last selection.
        editText.setText(period != null ? String.format(Locale.US, "%1$.1f", period.getLimit()) : "");
        if (period != null) {
            dayV.setSelectData(String.valueOf(period.getDay()));
            hourV.setSelectData(String.valueOf(period.getHour()));
            minuteV.setSelectData(String.valueOf(period.getMin()));
            secondV.setSelectData(String.valueOf(period.getSec()));
        }
        this.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.comm_submit) {
            // With no listener a submit does nothing and the dialog stays open, while a click on
            // any other view closes it.
            if (timeListener != null) {
                // An empty field, or one with no digit, toasts the field's hint text and keeps the
                // dialog open.
                if (StringUtils.isEmpty(editText.getText()) || !editText.getText().toString().matches(".*\\d.*")) {
                    UiUtil.init().toast(editText.getHint().toString());
                    return;
                } else if (Float.valueOf(editText.getText().toString()) > maxData) {
                    UiUtil.init().toast(String.format(v.getContext().getString(R.string.current_constraint_max), maxData));
                    return;
                }
                SchedulePeriod period = new SchedulePeriod();
                period.setLimit(Float.valueOf(editText.getText().toString()));
                period.setPeriod(Integer.valueOf(dayV.getSelectData()), Integer.valueOf(hourV.getSelectData()),
                        Integer.valueOf(minuteV.getSelectData()), Integer.valueOf(secondV.getSelectData()));
                timeListener.onScheduleTime(period);
                // The dialog closes only after the listener has received the period.
                close();
            }
        } else {
            close();
        }
    }

    @Override
    public int getThemeResId() {
        return R.style.DialogAlert;
    }
}
