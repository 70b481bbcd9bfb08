/*
 * Groups a charging profile with the charge point id, connector id, stack level and purpose that
 * place it, and parcels all of them so a Schedule can move between Android components. The nested
 * ChargingProfileS is written into the same Parcel, so writeToParcel and the protected constructor
 * must keep the same field order.
 */
package com.telbetro.smartchargepile.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

/**
 * 充电桩连接器充电属性表
 */

public class Schedule extends BaseModule implements Parcelable {
    String id;
    int cpId;
    int stackLevel;
    int connectorId;
    String chargingProfilePurpose;
    ChargingProfileS chargingProfile;

    public void setChargingProfile(ChargingProfileS chargingProfile) {
        this.chargingProfile = chargingProfile;
    }

    public void setChargingProfilePurpose(String chargingProfilePurpose) {
        this.chargingProfilePurpose = chargingProfilePurpose;
    }

    public void setConnectorId(int connectorId) {
        this.connectorId = connectorId;
    }

    public void setCpId(int cpId) {
        this.cpId = cpId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStackLevel(int stackLevel) {
        this.stackLevel = stackLevel;
    }

    public Schedule() {
        super();
    }

    public String getId() {
        return id;
    }

    public int getCpId() {
        return cpId;
    }

    public int getStackLevel() {
        return stackLevel;
    }

    public int getConnectorId() {
        return connectorId;
    }

    public String getChargingProfilePurpose() {
        return chargingProfilePurpose;
    }

    public ChargingProfileS getChargingProfile() {
        return chargingProfile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.cpId);
        dest.writeInt(this.stackLevel);
        dest.writeInt(this.connectorId);
        dest.writeString(this.chargingProfilePurpose);
        // Writes the nested profile's class name ahead of its data, which is why the reader needs
        // a class loader; a null profile is written as a null marker and reads back as null.
        dest.writeParcelable(this.chargingProfile, flags);
    }

    protected Schedule(Parcel in) {
        this.id = in.readString();
        this.cpId = in.readInt();
        this.stackLevel = in.readInt();
        this.connectorId = in.readInt();
        this.chargingProfilePurpose = in.readString();
        // Uses the ChargingProfileS class loader so the nested object can be rebuilt in another
        // component; this must stay the last read to match writeToParcel.
        this.chargingProfile = in.readParcelable(ChargingProfileS.class.getClassLoader());
    }

    public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
        @Override
        public Schedule createFromParcel(Parcel source) {
            return new Schedule(source);
        }

        @Override
        public Schedule[] newArray(int size) {
            return new Schedule[size];
        }
    };
}
