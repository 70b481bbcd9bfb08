/*
 * Represents one period of a charging schedule: an offset in seconds from the schedule start and a
 * power or current limit, with Lombok @Data generating accessors, equals, hashCode and toString.
 * Helpers split the offset into days, hours, minutes and seconds, build display text from the
 * profile kind and recurrency, and order periods by offset. The no-argument constructor leaves
 * both boxed fields null, so they must be set before arithmetic, parceling or comparison unboxes
 * them.
 */
package com.telbetro.smartchargepile.module;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.ocpp.Types;

import java.util.Comparator;

import lombok.Data;
import lombok.NonNull;

/**
 * 充电时间段总量
 */
@Data
public class SchedulePeriod extends BaseModule implements Parcelable, Comparator {
    @NonNull
    Integer startPeriod;//s
    @NonNull
    Float limit;//W or A

    public SchedulePeriod() {
        super();
    }

    public SchedulePeriod(@NonNull Integer startPeriod, @NonNull Float limit) {
        this.startPeriod = startPeriod;
        this.limit = limit;
    }

    /**
     * Stores total seconds: setPeriod(1, 2, 3, 4) gives 86400 + 7200 + 180 + 4 = 93784; int
     * arithmetic overflows past about 24855 days.
     */
    public void setPeriod(int day, int hour, int min, int sec) {
        startPeriod = day * 24 * 3600 +
                hour * 3600 +
                min * 60 +
                sec;
    }

    /**
     * These four getters invert setPeriod: for 93784 they return 1, 2, 3 and 4.
     */
    public int getDay() {
        return startPeriod / (3600 * 24);
    }

    public int getHour() {
        return startPeriod % (3600 * 24) / 3600;
    }

    public int getMin() {
        return startPeriod % 3600 / 60;
    }

    public int getSec() {
        return startPeriod % 60;
    }

    /**
     * Absolute and Relative kinds list each non-zero unit followed by the time_later text, and 0
     * returns time_start; e.g. 3661 gives 1 hour, 1 minute and 1 second. Recurring formats
     * hh:mm:ss, and Weekly prefixes it with a weekday name.
     */
    public String getShowTitle(Types.ChargingProfile.ChargingProfileKindType kind, Types.ChargingProfile.RecurrencyKindType recurrency, Context context) {
        String string = "";
        String[] weeks = context.getResources().getStringArray(R.array.WeekName);
        int day = startPeriod / (3600 * 24);
        int hour = startPeriod % (3600 * 24) / 3600;
        int min = startPeriod % 3600 / 60;
        int sec = startPeriod % 60;
        switch (kind) {
            case Absolute:
            case Relative:
                if (startPeriod == 0) {
                    return context.getString(R.string.time_start);
                }
                if (day > 0) {
                    string += day + context.getString(R.string.time_day) + " ";
                }
                if (hour > 0) {
                    string += hour + context.getString(R.string.time_hour) + " ";
                }
                if (min > 0) {
                    string += min + context.getString(R.string.time_minute) + " ";
                }
                if (sec > 0) {
                    string += sec + context.getString(R.string.time_second) + " ";
                }
                string += context.getString(R.string.time_later);
                break;
            case Recurring:
                // Looked up even for Daily, so WeekName needs at least seven entries; recurrency
                // values other than Daily or Weekly leave the result empty.
                String week = weeks[day % 7];
                switch (recurrency) {
                    case Daily:
                        string = String.format("After %02d:%02d:%02d", hour, min, sec);
                        break;
                    case Weekly:
                        string = String.format("After %s %02d:%02d:%02d", week, hour, min, sec);
                        break;
                }
                break;
        }
        return string;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected SchedulePeriod(Parcel in) {
        this.startPeriod = in.readInt();
        this.limit = in.readFloat();
    }

    public static final Creator<SchedulePeriod> CREATOR = new Creator<SchedulePeriod>() {
        @Override
        public SchedulePeriod createFromParcel(Parcel source) {
            return new SchedulePeriod(source);
        }

        @Override
        public SchedulePeriod[] newArray(int size) {
            return new SchedulePeriod[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.startPeriod);
        dest.writeFloat(this.limit);
    }

    /**
     * Sorts by ascending startPeriod, ignoring the instance it is called on; it throws
     * ClassCastException for arguments that are not SchedulePeriod.
     */
    @Override
    public int compare(Object o1, Object o2) {
        SchedulePeriod s1 = (SchedulePeriod) o1;
        SchedulePeriod s2 = (SchedulePeriod) o2;
        return s1.getStartPeriod().compareTo(s2.getStartPeriod());
    }
}
