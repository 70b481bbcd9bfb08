/*
 * Holds a charge pile as a ChargePile, a ChargePileS, or neither; both fields are public and
 * either may be null. isNone reports the empty case. equals treats two holders as the same pile
 * when their ChargePile values match or, failing that, when their ChargePileS values match. Two
 * static helpers turn a numeric status into a label from the ChargingStatus string array and read
 * a maximum current out of a keyword such as 豪华版@16A.
 */
package com.telbetro.smartchargepile.module;

import android.content.Context;

import alnolin.lib.onecode.base.BaseModule;

import com.telbetro.smartchargepile.R;

public class ChargePileBase extends BaseModule {

    public ChargePile localData;
    public ChargePileS apiData;

    public ChargePileBase(ChargePile localData) {
        this.localData = localData;
    }

    public ChargePileBase(ChargePileS apiData) {
        this.apiData = apiData;
    }

    /**
     * Leaves both fields null, so isNone returns true until one is assigned.
     */
    public ChargePileBase() {
    }

    public boolean isNone() {
        return localData == null && apiData == null;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ChargePileBase) {
            ChargePileBase that = (ChargePileBase) o;
            // A ChargePile match returns true at once. If either side lacks a ChargePile, or the
            // two differ, the result falls to the ChargePileS comparison, so two empty holders are
            // never equal.
            if (this.localData != null && that.localData != null && that.localData.equals(this.localData)) {
                return true;
            }
            if (this.apiData == null || that.apiData == null) {
                return false;
            }
            return that.apiData.equals(this.apiData);
        }
        return false;
    }

    /**
     * Statuses 0 to 7 map to the same array index and every other value maps to index 8, so the
     * ChargingStatus array needs at least nine entries.
     */
    public static String getStatusStr(Context context, int status) {
        int position;
        switch (status) {
            case 0:
                position = 0;
                break;
            case 1:
                position = 1;
                break;
            case 2:
                position = 2;
                break;
            case 3:
                position = 3;
                break;
            case 4:
                position = 4;
                break;
            case 5:
                position = 5;
                break;
            case 6:
                position = 6;
                break;
            case 7:
                position = 7;
                break;
            default:
                // 88 and unknown values share the last entry
                position = 8;
                break;
        }
        return context.getResources().getStringArray(R.array.ChargingStatus)[position];
    }


    /**
     * 从 "豪华版@16A" 格式中获取最大电流数值
     *
     * @param strs 关键字（包括最大电流以 "@" 隔开）
     * @return 最大电流
     */
    public static float getMaxCurrentConstraint(String strs) {
        // Needs an @ followed by a number. With no @ the index 1 access throws, and a non-numeric
        // suffix makes Float.valueOf throw NumberFormatException.
        String[] priceAndCurrent = strs.split("@");

        float current = Float.valueOf(priceAndCurrent[1]
                .replace("A", "")
                .replace("a", ""));

        // The checks run in this order: 16A stays 16, 60A is capped to 50, and 100A first becomes
        // 32 and then passes the cap unchanged.
        if (current >= 96.0f) {
            current = 32.0f;
        }

        if (current > 50f) {
            current = 50f;
        }

        return current;
    }
}
