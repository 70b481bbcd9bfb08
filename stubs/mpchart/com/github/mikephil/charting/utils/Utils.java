/*
 * Stand-in for MPAndroidChart's Utils (com.github.mikephil.charting.utils), which no registry
 * serves: keeps the screen density that the chart's sizes in dp are turned into pixels with.
 */
package com.github.mikephil.charting.utils;

import android.content.Context;

public class Utils {
    private static float density = 1f;

    /**
     * A null context throws here, unlike MPAndroidChart's init, which accepts null.
     */
    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static float convertDpToPixel(float dp) {
        return dp * density;
    }
}
