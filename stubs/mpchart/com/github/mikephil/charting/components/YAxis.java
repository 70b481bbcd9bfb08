/*
 * Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components), which no registry
 * serves: the value range the chart's vertical scale shows (NaN while unset: the data's own range).
 */
package com.github.mikephil.charting.components;

public class YAxis {
    private float axisMinimum = Float.NaN;
    private float axisMaximum = Float.NaN;

    /**
     * This stand-in draws no limit lines and nothing adds any, so there are none to remove.
     */
    public void removeAllLimitLines() {
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /**
     * NaN until set here; MPAndroidChart returns the minimum it computed from the data.
     */
    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }
}
