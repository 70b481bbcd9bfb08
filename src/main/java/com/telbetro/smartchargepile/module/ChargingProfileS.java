/*
 * Models a charging profile with its purpose, kind, recurrency, stack level, validity window and
 * one ChargingScheduleS, and moves it between Android components through Parcelable. A new
 * instance defaults to a TX default, absolute, daily profile valid from now for one year. For
 * recurring profiles, preProcessPeriod shifts each period start, in seconds, from the device's
 * local time zone to UTC, and postProcessPeriod shifts it back, wrapping within a day or a week.
 * Both change the SchedulePeriod objects in place, so calling one twice applies the offset twice.
 */
package com.telbetro.smartchargepile.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

import com.telbetro.smartchargepile.ocpp.Types;
import com.telbetro.smartchargepile.ocpp.Types.ChargingProfile.ChargingProfileKindType;
import com.telbetro.smartchargepile.ocpp.Types.ChargingProfile.RecurrencyKindType;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import static com.telbetro.smartchargepile.ocpp.Types.ChargingProfile.ChargingProfileKindType.Absolute;
import static com.telbetro.smartchargepile.ocpp.Types.ChargingProfile.ChargingProfileKindType.Recurring;
import static com.telbetro.smartchargepile.ocpp.Types.ChargingProfile.RecurrencyKindType.Daily;
import static com.telbetro.smartchargepile.ocpp.Types.ChargingProfilePurposeType.TX_DEFAULT_PROFILE;

public class ChargingProfileS extends BaseModule implements Parcelable {

    int chargingProfileId;
    Types.ChargingProfilePurposeType chargingProfilePurpose = TX_DEFAULT_PROFILE;
    ChargingProfileKindType chargingProfileKind = Absolute;
    RecurrencyKindType recurrencyKind = Daily;
    int stackLevel;
    int transactionId;

    /**
     * Starts at construction time, and the constructor moves it a year ahead, so getCalr then
     * returns the validTo moment. It is not parcelled, so an unparcelled copy gets a fresh
     * calendar set to the moment of unparcelling.
     */
    GregorianCalendar calr = new GregorianCalendar();
    long validFrom;
    long validTo;
    ChargingScheduleS chargingSchedule;

    /**
     * validFrom and validTo are epoch milliseconds. validTo is one calendar year after validFrom,
     * so a span that covers a leap day is 366 days.
     */
    public ChargingProfileS() {
        validFrom = calr.getTime().getTime();
        calr.add(Calendar.YEAR, 1);
        validTo = calr.getTime().getTime();
    }

    public void setCalr(GregorianCalendar calr) {
        this.calr = calr;
    }

    public void setChargingProfileId(int chargingProfileId) {
        this.chargingProfileId = chargingProfileId;
    }

    public void setChargingProfileKind(ChargingProfileKindType chargingProfileKind) {
        this.chargingProfileKind = chargingProfileKind;
    }

    public void setChargingProfilePurpose(Types.ChargingProfilePurposeType chargingProfilePurpose) {
        this.chargingProfilePurpose = chargingProfilePurpose;
    }

    public void setChargingSchedule(ChargingScheduleS chargingSchedule) {
        this.chargingSchedule = chargingSchedule;
    }

    public void setRecurrencyKind(RecurrencyKindType recurrencyKind) {
        this.recurrencyKind = recurrencyKind;
    }

    public void setStackLevel(int stackLevel) {
        this.stackLevel = stackLevel;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public void setValidFrom(long validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTo(long validTo) {
        this.validTo = validTo;
    }

    public int getChargingProfileId() {
        return chargingProfileId;
    }

    public Types.ChargingProfilePurposeType getChargingProfilePurpose() {
        return chargingProfilePurpose;
    }

    public ChargingProfileKindType getChargingProfileKind() {
        return chargingProfileKind;
    }

    public RecurrencyKindType getRecurrencyKind() {
        return recurrencyKind;
    }

    public int getStackLevel() {
        return stackLevel;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public GregorianCalendar getCalr() {
        return calr;
    }

    public long getValidFrom() {
        return validFrom;
    }

    public long getValidTo() {
        return validTo;
    }

    public ChargingScheduleS getChargingSchedule() {
        return chargingSchedule;
    }

    /**
     * 周期将会以秒为间隔来存储
     */
    public void preProcessPeriod() {
        // Only recurring profiles are shifted; other kinds keep their start periods.
        // chargingSchedule and its period list must be non-null on this path.
        if (this.chargingProfileKind == Recurring) {
            List<SchedulePeriod> periods = chargingSchedule.getChargingSchedulePeriod();

            /*当无时区差调整时，23时00分在充电群集中也就意味着是Day中第82800秒*/
            int t = TimeZone.getDefault().getRawOffset(); //计算时区差值
            int o = TimeZone.getDefault().inDaylightTime(new Date()) ? TimeZone.getDefault().getDSTSavings() : 0; //计算夏令时时间值
            for (SchedulePeriod sp :
                    periods) {
                // The offset is the raw zone offset plus DST savings when DST is in effect now,
                // converted from milliseconds to seconds. In UTC+8, 23:00 local is 82800 and
                // becomes 82800 - 28800 = 54000.
                int newSe = sp.getStartPeriod() - ((t + o) / 1000);
                // Adding the span before the modulo keeps the result in range when the shift goes
                // negative: 3600 - 28800 = -25200, then (-25200 + 86400) % 86400 = 61200. Weekly
                // recurrence uses 604800 instead.
                sp.startPeriod = (this.recurrencyKind == Daily) ? (newSe + 86400) % 86400 : (newSe + 604800) % 604800;
            }
        }
    }

    /**
     * Reverses preProcessPeriod by adding the same offset. The DST part is read from the current
     * date on each call, so the two cancel out only if both calls see the same DST state.
     */
    public void postProcessPeriod() {
        if (this.chargingProfileKind == Recurring) {
            List<SchedulePeriod> periods = chargingSchedule.getChargingSchedulePeriod();

            /*当无时区差调整时，23：00在充电群集中也就意味着是Day中第82800秒*/
            int t = TimeZone.getDefault().getRawOffset(); //计算时区差值
            int o = TimeZone.getDefault().inDaylightTime(new Date()) ? TimeZone.getDefault().getDSTSavings() : 0; //计算夏令时时间值
            for (SchedulePeriod sp :
                    periods) {
                // In UTC+8, 54000 becomes 82800 again, and 61200 becomes 90000, which the modulo
                // wraps back to 3600.
                int newSe = sp.getStartPeriod() + ((t + o) / 1000);
                sp.startPeriod = (this.recurrencyKind == Daily) ? (newSe + 86400) % 86400 : (newSe + 604800) % 604800;
            }
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Enums come back by ordinal,
     * with -1 meaning null, so reordering the constants in Types changes what parcelled data
     * decodes to.
     */
    protected ChargingProfileS(Parcel in) {
        chargingProfileId = in.readInt();
        int tmpChargingProfilePurpose = in.readInt();
        chargingProfilePurpose = tmpChargingProfilePurpose == -1 ? null : Types.ChargingProfilePurposeType.values()[tmpChargingProfilePurpose];
        int tmpChargingProfileKind = in.readInt();
        chargingProfileKind = tmpChargingProfileKind == -1 ? null : ChargingProfileKindType.values()[tmpChargingProfileKind];
        int tmpRecurrencyKind = in.readInt();
        recurrencyKind = tmpRecurrencyKind == -1 ? null : RecurrencyKindType.values()[tmpRecurrencyKind];
        stackLevel = in.readInt();
        transactionId = in.readInt();
        validFrom = in.readLong();
        validTo = in.readLong();
        chargingSchedule = in.readParcelable(ChargingScheduleS.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(chargingProfileId);
        // Enums are written as ordinals and -1 marks null. The schedule goes last and is read back
        // with ChargingScheduleS's class loader.
        dest.writeInt(chargingProfilePurpose == null ? -1 : chargingProfilePurpose.ordinal());
        dest.writeInt(chargingProfileKind == null ? -1 : chargingProfileKind.ordinal());
        dest.writeInt(recurrencyKind == null ? -1 : recurrencyKind.ordinal());
        dest.writeInt(stackLevel);
        dest.writeInt(transactionId);
        dest.writeLong(validFrom);
        dest.writeLong(validTo);
        dest.writeParcelable(chargingSchedule, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<ChargingProfileS> CREATOR = new Creator<ChargingProfileS>() {
        @Override
        public ChargingProfileS createFromParcel(Parcel in) {
            return new ChargingProfileS(in);
        }

        @Override
        public ChargingProfileS[] newArray(int size) {
            return new ChargingProfileS[size];
        }
    };
}
