/*
 * Dialog pinned to the bottom of the screen with year, month, day, hour and minute wheels that
 * returns the chosen moment as epoch milliseconds, together with a tag supplied by the caller.
 * show() presets the wheels from a timestamp. Year and month selections resize the day wheel to
 * that month's length through checkDayData. Submit joins the five selections into a date string
 * and parses it, and any button click closes the dialog whether or not the parse succeeded.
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
import com.telbetro.smartchargepile.view.WheelSelectView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeSelectAlert extends AlertBase implements View.OnClickListener {

    public interface OnTimeSelectListener {
        void onTimeSelect(long time, String tag);
    }

    private TextView titleV;
    private WheelSelectView yearV, monthV, dayV, hourV, minuteV;
    private OnTimeSelectListener timeListener;
    /**
     * Value passed to show() and returned unchanged with the selected time, so one listener can
     * tell several callers apart.
     */
    private String tag;
    private int startYear, endYear;

    public TimeSelectAlert(@NonNull Context context, OnTimeSelectListener timeListener, int startYear, int endYear) {
        super(context);
        this.timeListener = timeListener;
        this.startYear = startYear;
        this.endYear = endYear;
        setCancelable(true);
        setCloseClean(false);
        setCanceledOnTouchOutside(false);
        this.create();
    }

    @Override
    public TimeSelectAlert create() {
        createDialog(R.layout.app_alert_time_select,
                new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public void createDialogInit(View view, Dialog dialog) {
        super.createDialogInit(view, dialog);
        view.findViewById(R.id.comm_cancel).setOnClickListener(this);
        view.findViewById(R.id.comm_submit).setOnClickListener(this);
        titleV = view.findViewById(R.id.alert_title);
        yearV = view.findViewById(R.id.time_year);
        monthV = view.findViewById(R.id.time_month);
        dayV = view.findViewById(R.id.time_day);
        hourV = view.findViewById(R.id.time_hour);
        minuteV = view.findViewById(R.id.time_minute);

        yearV.setData(startYear, endYear);
        monthV.setData(1, 12);
        // The day wheel starts at 1 to 30 whatever the month, and is resized only once the year or
        // month wheel reports a selection.
        dayV.setData(1, 30);
        hourV.setData(0, 23);
        minuteV.setData(0, 59);

        yearV.setSelectListener(yearSelectListener);
        monthV.setSelectListener(monthSelectListener);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.alert_bottom);
        }
    }

    private WheelSelectView.OnWheelSelectListener yearSelectListener = new WheelSelectView.OnWheelSelectListener() {
        @Override
        public void onWheelSelect(String data, int index) {
            checkDayData();
        }
    };

    private WheelSelectView.OnWheelSelectListener monthSelectListener = new WheelSelectView.OnWheelSelectListener() {
        @Override
        public void onWheelSelect(String data, int index) {
            checkDayData();
        }
    };

    /**
     * Rebuilds the day wheel for the selected year and month, then reselects the previous day
     * string. For example, year 2024 and month 2 give 29 days, so a 30-entry wheel becomes 1 to
     * 29, and a 31-day month grows it again. When the size already matches, the wheel is left
     * untouched.
     */
    private void checkDayData() {
        int selYear = StringUtils.toInt(yearV.getSelectData());
        int selMonth = StringUtils.toInt(monthV.getSelectData());
        Calendar t = Calendar.getInstance();
        // start from the first day so the month does not roll over
        t.set(Calendar.DATE, 1);
        t.set(Calendar.YEAR, selYear);
        // The wheel's months are 1-based while Calendar.MONTH is 0-based.
        t.set(Calendar.MONTH, selMonth - 1);
        int daySize = t.getActualMaximum(Calendar.DATE);
        t.clear();
        if (daySize != dayV.getDataSize()) {
            String selDay = dayV.getSelectData();
            dayV.setData(1, daySize);
            dayV.setSelectData(selDay);
        }
    }

    public void show(String title, long selTimeMillis, String tag) {
        titleV.setText(title);
        this.tag = tag;
        // Any value up to 10000 ms, including 0 or a negative number, counts as no time given, and
        // the current time is used instead.
        if (selTimeMillis <= 10000) {
            selTimeMillis = System.currentTimeMillis();
        }
        yearV.setSelectData(StringUtils.getTimeStr(selTimeMillis, "yyyy"));
        monthV.setSelectData(StringUtils.getTimeStr(selTimeMillis, "MM"));
        dayV.setSelectData(StringUtils.getTimeStr(selTimeMillis, "dd"));
        hourV.setSelectData(StringUtils.getTimeStr(selTimeMillis, "HH"));
        minuteV.setSelectData(StringUtils.getTimeStr(selTimeMillis, "mm"));
        this.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.comm_submit) {
            if (timeListener != null) {
                try {
                    // The string is parsed with the default time zone, so year 2024, month 3, day
                    // 5, hour 9 and minute 7 yield the millis for 09:07 local time on that date.
                    String time = String.format("%s-%s-%s %s:%s", yearV.getSelectData(), monthV.getSelectData(), dayV.getSelectData(),
                            hourV.getSelectData(), minuteV.getSelectData());
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    timeListener.onTimeSelect(format.parse(time).getTime(), tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        close();
    }

    @Override
    public int getThemeResId() {
        return R.style.DialogAlert;
    }
}
