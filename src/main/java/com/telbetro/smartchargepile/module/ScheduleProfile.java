/*
 * Holds a charging profile (stack level, ids, purpose, kind, recurrence, validity window and a
 * list of start/limit periods) and converts it to and from the OCPP Types.ChargingProfile message.
 * When a message comes in, each recurring period's start is shifted from the message's value into
 * the device's current time-zone offset and wrapped into a day or week. toChargingProfile reverses
 * that shift, so the stored starts are local offsets. It is also Parcelable, so writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package com.telbetro.smartchargepile.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

import com.telbetro.smartchargepile.ocpp.Types;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

import lombok.Data;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;

@Data
@RequiredArgsConstructor
public class ScheduleProfile extends BaseModule implements Parcelable {
    @NonNull
    Integer stackLevel;
    @NonNull
    Integer profileID;
    int transactionID = -1;
    Types.ChargingProfilePurposeType purposeType = Types.ChargingProfilePurposeType.TX_DEFAULT_PROFILE;
    @NonNull
    Types.ChargingProfile.ChargingProfileKindType profileKindType;
    Types.ChargingProfile.RecurrencyKindType recurrencyKindType = Types.ChargingProfile.RecurrencyKindType.Daily;
    /**
     * Instance state used only by the no-argument constructor, which advances it by one year, so
     * afterwards it holds validTo's instant rather than the creation time.
     */
    GregorianCalendar calr = new GregorianCalendar();
    Date validFrom;
    Date validTo;


    List<SchedulePeriod> schedulePeriods = new ArrayList<>();

    /**
     * Fills random sample values: stackLevel 0 to 7, ids 0 to 99999, kind from numbers 0 to 2 and
     * recurrency from 0 to 1, with a validity of one year from now; purposeType keeps
     * TX_DEFAULT_PROFILE and schedulePeriods stays empty.
     */
    public ScheduleProfile() {
        Random random = new Random();
        stackLevel = random.nextInt(8);
        profileID = random.nextInt(100000);
        transactionID = random.nextInt(100000);
        profileKindType = Types.ChargingProfile.ChargingProfileKindType.forNumber(random.nextInt(3));
        recurrencyKindType = Types.ChargingProfile.RecurrencyKindType.forNumber(random.nextInt(2));
        validFrom = calr.getTime();
        calr.add(Calendar.YEAR, 1);
        validTo = calr.getTime();
    }

    /**
     * Reads in exactly the order writeToParcel writes; readTypedList fills the list the field
     * initializer has already created.
     */
    protected ScheduleProfile(Parcel in) {
        stackLevel = in.readInt();
        profileID = in.readInt();
        transactionID = in.readInt();
        purposeType = Types.ChargingProfilePurposeType.forNumber(in.readInt());
        profileKindType = Types.ChargingProfile.ChargingProfileKindType.forNumber(in.readInt());
        recurrencyKindType = Types.ChargingProfile.RecurrencyKindType.forNumber(in.readInt());
        validFrom = new Date(in.readLong());
        validTo = new Date(in.readLong());
        in.readTypedList(schedulePeriods, SchedulePeriod.CREATOR);
    }

    public ScheduleProfile(Types.ChargingProfile chargingProfile) {
        stackLevel = chargingProfile.getStackLevel();
        profileID = chargingProfile.getChargingProfileId();
        transactionID = -1;
        purposeType = chargingProfile.getChargingProfilePurpose();
        profileKindType = chargingProfile.getChargingProfileKind();
        recurrencyKindType = chargingProfile.getRecurrencyKind();
        // Message times are seconds and Date wants milliseconds; a missing validFrom or validTo
        // falls back to the current time.
        validFrom = chargingProfile.hasValidFrom() ? new Date(chargingProfile.getValidFrom() * 1000L) : new Date();
        validTo = chargingProfile.hasValidTo() ? new Date(chargingProfile.getValidTo() * 1000L) : new Date();
        schedulePeriods = new ArrayList<>();
        for (Types.ChargingSchedulePeriod chargingSchedulePeriod : chargingProfile.getChargingSchedule().getChargingSchedulePeriodList()) {
            int startTime;
            if (profileKindType == Types.ChargingProfile.ChargingProfileKindType.Recurring) {
                //转时区
                startTime = (chargingSchedulePeriod.getStartPeriod() + TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000);
                // The offset is read in milliseconds and divided to seconds. Example with UTC+8
                // (28800): start 79200 becomes 108000, and (108000 + 86400) % 86400 gives 21600.
                // Adding a full period first keeps results non-negative for sums no lower than
                // minus one period.
                if (recurrencyKindType == Types.ChargingProfile.RecurrencyKindType.Daily) {
                    startTime = (startTime + 86400) % 86400;
                } else {
                    // Any recurrency other than Daily wraps over a week of 604800 seconds.
                    startTime = (startTime + 604800) % 604800;
                }
            } else {
                startTime = chargingSchedulePeriod.getStartPeriod();
            }
            schedulePeriods.add(new SchedulePeriod(startTime, chargingSchedulePeriod.getLimit()));
        }
        // Wrapping can move late periods ahead of early ones, so the list is re-sorted ascending
        // by start.
        Collections.sort(schedulePeriods, new Comparator<SchedulePeriod>() {
            @Override
            public int compare(SchedulePeriod o1, SchedulePeriod o2) {
                return o1.startPeriod.compareTo(o2.startPeriod);
            }
        });
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must mirror the Parcel constructor; purpose, kind, recurrency and both dates
        // must be non-null here.
        dest.writeInt(stackLevel);
        dest.writeInt(profileID);
        dest.writeInt(transactionID);
        dest.writeInt(purposeType.getNumber());
        dest.writeInt(profileKindType.getNumber());
        dest.writeInt(recurrencyKindType.getNumber());
        dest.writeLong(validFrom.getTime());
        dest.writeLong(validTo.getTime());
        dest.writeTypedList(schedulePeriods);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScheduleProfile> CREATOR = new Creator<ScheduleProfile>() {
        @Override
        public ScheduleProfile createFromParcel(Parcel in) {
            return new ScheduleProfile(in);
        }

        @Override
        public ScheduleProfile[] newArray(int size) {
            return new ScheduleProfile[size];
        }
    };

    public Types.ChargingProfile toChargingProfile() {
        Types.ChargingProfile.Builder chargingProfileBuilder = Types.ChargingProfile.newBuilder();
        chargingProfileBuilder.setChargingProfileId(profileID);
        chargingProfileBuilder.setStackLevel(stackLevel);
        chargingProfileBuilder.setChargingProfilePurpose(purposeType);
        chargingProfileBuilder.setChargingProfileKind(profileKindType);
        chargingProfileBuilder.setRecurrencyKind(recurrencyKindType);
        // Dates are turned back into whole seconds, and the schedule's start is tied to validFrom.
        chargingProfileBuilder.setValidFrom(validFrom.getTime() / 1000);
        chargingProfileBuilder.setValidTo(validTo.getTime() / 1000);
        Types.ChargingSchedule.Builder chargingScheduleBuilder = Types.ChargingSchedule.newBuilder();
        chargingScheduleBuilder.setStartSchedule(validFrom.getTime() / 1000);
        // The unit is always amperes, whatever unit the source message used.
        chargingScheduleBuilder.setChargingRateUnit(Types.ChargingRateUnitType.A);

        List<SchedulePeriod> list = new ArrayList<>();
        for (int i = 0; i < schedulePeriods.size(); i++) {

            //转时区

            int profile;
            if (profileKindType == Types.ChargingProfile.ChargingProfileKindType.Recurring) {
                // Inverse of the constructor's shift. Example with UTC+8: a stored 21600 gives
                // 21600 - 28800 = -7200, and (-7200 + 86400) % 86400 = 79200, the original start.
                profile = (schedulePeriods.get(i).getStartPeriod() - TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000);
                if (recurrencyKindType == Types.ChargingProfile.RecurrencyKindType.Daily) {
                    profile = (profile + 86400) % 86400;
                } else {
                    profile = (profile + 604800) % 604800;
                }
            } else {
                profile = schedulePeriods.get(i).getStartPeriod();
            }
            list.add(new SchedulePeriod(profile, schedulePeriods.get(i).getLimit()));
        }
        // Sorts the shifted copy so periods go out in ascending start order; the subtraction
        // cannot overflow because the wrapped values lie within 0 to 604799.
        Collections.sort(list, new Comparator<SchedulePeriod>() {
            @Override
            public int compare(SchedulePeriod o1, SchedulePeriod o2) {
                return o1.getStartPeriod() - o2.getStartPeriod();
            }
        });
        for (int i = 0; i < list.size(); i++) {
            chargingScheduleBuilder.addChargingSchedulePeriod(
                    Types.ChargingSchedulePeriod.newBuilder()
                            .setStartPeriod(list.get(i).getStartPeriod())
                            .setLimit(list.get(i).getLimit())
            );
        }
        chargingProfileBuilder.setChargingSchedule(chargingScheduleBuilder);
        return chargingProfileBuilder.build();
    }
}
