/*
 * Carries one card authorization record (tag, authorization status, constraints, expiration and
 * bookkeeping fields) and lets it pass between Android components as a Parcelable. Values go in
 * through setters and come out through getters with no checks. writeToParcel and the protected
 * Parcel constructor must handle the same fields in the same order. CREATOR is what Android uses
 * to rebuild instances on the receiving side.
 */
package com.telbetro.smartchargepile.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

import com.telbetro.smartchargepile.ocpp.Types;

/**
 * IC卡片对象
 */

public class ICCard extends BaseModule implements Parcelable {
    int id;
    int del;
    String idTag;
    String updater;
    Types.AuthorizationStatus authStatus;
    String parentIdTagInfoId;
    String isOwner;
    String amConstraint;
    String energyConstraint;
    String inserter;
    String createTime;
    String updateTime;
    long expiration;
    String chargePointSerialNumber;

    public void setAmConstraint(String amConstraint) {
        this.amConstraint = amConstraint;
    }

    public void setAuthStatus(Types.AuthorizationStatus authStatus) {
        this.authStatus = authStatus;
    }

    public void setChargePointSerialNumber(String chargePointSerialNumber) {
        this.chargePointSerialNumber = chargePointSerialNumber;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public void setEnergyConstraint(String energyConstraint) {
        this.energyConstraint = energyConstraint;
    }

    public void setExpiration(long expiration) {
        this.expiration = expiration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdTag(String icNumber) {
        this.idTag = icNumber;
    }

    public void setInserter(String inserter) {
        this.inserter = inserter;
    }

    public void setIsOwner(String isOwner) {
        this.isOwner = isOwner;
    }

    public void setParentIdTagInfoId(String parentIdTagInfoId) {
        this.parentIdTagInfoId = parentIdTagInfoId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    public ICCard() {
        super();
    }

    public int getId() {
        return id;
    }

    public String getIdTag() {
        return idTag;
    }

    public String getUpdater() {
        return updater;
    }

    public String getIsOwner() {
        return isOwner;
    }

    public String getInserter() {
        return inserter;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Types.AuthorizationStatus getAuthStatus() {
        return authStatus;
    }

    public String getChargePointSerialNumber() {
        return chargePointSerialNumber;
    }

    public String getParentIdTagInfoId() {
        return parentIdTagInfoId;
    }

    public String getEnergyConstraint() {
        return energyConstraint;
    }

    public String getAmConstraint() {
        return amConstraint;
    }

    public long getExpiration() {
        return expiration;
    }

    public int getDel() {
        return del;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.idTag);
        dest.writeString(this.updater);
        dest.writeString(this.isOwner);
        dest.writeString(this.inserter);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        // The enum is sent as its ordinal, with -1 standing for null, so writer and reader must
        // share the same constant order of AuthorizationStatus; reordering its constants would map
        // parcelled values to different statuses.
        dest.writeInt(this.authStatus == null ? -1 : this.authStatus.ordinal());
        dest.writeString(this.chargePointSerialNumber);
        dest.writeString(this.parentIdTagInfoId);
        dest.writeString(this.energyConstraint);
        dest.writeString(this.amConstraint);
        dest.writeLong(this.expiration);
        dest.writeInt(this.del);
    }

    /**
     * Called through CREATOR; reads each value in exactly the sequence writeToParcel wrote it.
     */
    protected ICCard(Parcel in) {
        this.id = in.readInt();
        this.idTag = in.readString();
        this.updater = in.readString();
        this.isOwner = in.readString();
        this.inserter = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        int tmpAuthStatus = in.readInt();
        // Turns the ordinal back into a constant: -1 restores null, and any other value outside
        // the constant range throws ArrayIndexOutOfBoundsException.
        this.authStatus = tmpAuthStatus == -1 ? null : Types.AuthorizationStatus.values()[tmpAuthStatus];
        this.chargePointSerialNumber = in.readString();
        this.parentIdTagInfoId = in.readString();
        this.energyConstraint = in.readString();
        this.amConstraint = in.readString();
        this.expiration = in.readLong();
        this.del = in.readInt();
    }

    /**
     * Must be a public static field named CREATOR, which Android looks up to unparcel ICCard
     * objects and arrays of them.
     */
    public static final Creator<ICCard> CREATOR = new Creator<ICCard>() {
        @Override
        public ICCard createFromParcel(Parcel source) {
            return new ICCard(source);
        }

        @Override
        public ICCard[] newArray(int size) {
            return new ICCard[size];
        }
    };
}
