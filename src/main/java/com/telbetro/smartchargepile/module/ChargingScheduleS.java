/*
 * Holds one charging schedule: a duration, a start time, a minimum rate and a rate unit as
 * strings, and a list of SchedulePeriod entries. ChargingProfileS shifts those periods between
 * time zones for recurring profiles. Instances travel through Parcelable, with the periods written
 * as a typed list.
 */
package com.telbetro.smartchargepile.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

import java.util.List;

public class ChargingScheduleS extends BaseModule implements Parcelable {

    long duration;
    long startSchedule;
    String minChargingRate;
    /**
     * Used when no setter is called; the Parcel constructor overwrites it with whatever was
     * written, which may be null.
     */
    String chargingRateUnit = "A";
    List<SchedulePeriod> chargingSchedulePeriod;

    public ChargingScheduleS() {
    }

    public void setChargingRateUnit(String chargingRateUnit) {
        this.chargingRateUnit = chargingRateUnit;
    }

    /**
     * The list is stored as given, not copied, so period shifts done by ChargingProfileS act on
     * the caller's own SchedulePeriod objects.
     */
    public void setChargingSchedulePeriod(List<SchedulePeriod> chargingSchedulePeriod) {
        this.chargingSchedulePeriod = chargingSchedulePeriod;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setMinChargingRate(String minChargingRate) {
        this.minChargingRate = minChargingRate;
    }

    public void setStartSchedule(long startSchedule) {
        this.startSchedule = startSchedule;
    }

    public String getChargingRateUnit() {
        return chargingRateUnit;
    }

    public String getMinChargingRate() {
        return minChargingRate;
    }

    public long getDuration() {
        return duration;
    }

    public long getStartSchedule() {
        return startSchedule;
    }

    public List<SchedulePeriod> getChargingSchedulePeriod() {
        return chargingSchedulePeriod;
    }

    /**
     * Reads in the order writeToParcel writes: unit, minimum rate, duration, start, periods. The
     * list is rebuilt through SchedulePeriod.CREATOR, so SchedulePeriod must be Parcelable.
     */
    protected ChargingScheduleS(Parcel in) {
        chargingRateUnit = in.readString();
        minChargingRate = in.readString();
        duration = in.readLong();
        startSchedule = in.readLong();
        chargingSchedulePeriod = in.createTypedArrayList(SchedulePeriod.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chargingRateUnit);
        dest.writeString(minChargingRate);
        dest.writeLong(duration);
        dest.writeLong(startSchedule);
        dest.writeTypedList(chargingSchedulePeriod);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChargingScheduleS> CREATOR = new Creator<ChargingScheduleS>() {
        @Override
        public ChargingScheduleS createFromParcel(Parcel in) {
            return new ChargingScheduleS(in);
        }

        @Override
        public ChargingScheduleS[] newArray(int size) {
            return new ChargingScheduleS[size];
        }
    };
}
