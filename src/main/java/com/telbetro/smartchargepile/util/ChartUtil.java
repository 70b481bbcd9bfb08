/*
 * Swaps a LineChart between voltage, current, temperature and CP-signal series taken from the pile
 * ChargePileUtil currently resolves, and gives each series fixed left-axis bounds.
 */
package com.telbetro.smartchargepile.util;

import android.app.Activity;

import com.github.mikephil.charting.charts.LineChart;

/**
 * MPAndroidChart辅助类
 */
public class ChartUtil {

    public static final int MAX_VOLTAGE_POINTS = 300;   //最大图表数据量
    public static final int MAX_CURRENT_POINTS = 300;   //最大图表数据量
    public static final int MAX_TEMP_POINTS = 300;      //最大图表数据量

    public static final int TYPE_VOLTAGE = 0;
    public static final int TYPE_CURRENT = 1;
    public static final int TYPE_TEMPERATURE = 2;
    public static final int TYPE_CPSIGNAL = 3;

    /**
     * Starts at 10, which matches no TYPE_ constant, so the first switch2Chart call always loads
     * data.
     */
    int last_type = 10;

    Activity mActivity;

    public ChartUtil(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void switch2Chart(LineChart chart, int new_type) {

        // Re-selecting the type already shown returns early, so its data is not re-fetched or
        // redrawn.
        if (last_type == new_type) {
            return;
        }

        // An unknown type still clears limit lines, redraws and becomes last_type, but sets no
        // data.
        chart.getAxisLeft().removeAllLimitLines();

        if (new_type == TYPE_VOLTAGE) {
            chart.setData(ChargePileUtil.getInstance().getVoltageLine());
            chart.getAxisLeft().setAxisMinimum(60);
            chart.getAxisLeft().setAxisMaximum(280);

        } else if (new_type == TYPE_CURRENT) {
            chart.setData(ChargePileUtil.getInstance().getCurrentLine());
            chart.getAxisLeft().setAxisMinimum(0);
            chart.getAxisLeft().setAxisMaximum(40);

        } else if (new_type == TYPE_TEMPERATURE) {
            chart.setData(ChargePileUtil.getInstance().getTempLine());
            chart.getAxisLeft().setAxisMinimum(0);
            chart.getAxisLeft().setAxisMaximum(100);
        } else if (new_type == TYPE_CPSIGNAL) {
            chart.setData(ChargePileUtil.getInstance().getCpSignalLine());
            chart.notifyDataSetChanged();
            chart.getAxisLeft().setAxisMinimum(-14);
            chart.getAxisLeft().setAxisMaximum(14);
        }

        chart.invalidate();

        last_type = new_type;
    }


}
