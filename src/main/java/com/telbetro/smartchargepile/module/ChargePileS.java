/*
 * Carries one charge pile's record as plain fields with getters and setters: names, serial number,
 * vendor, model, firmware, SIM identifiers, meter data, string timestamps and several integer
 * codes. Identity rests on the serial number alone, so equals ignores every other field, including
 * id. isAvailable derives a yes or no from the status field. It compares that field against the
 * Unavailable value from Types and against the code 88, which ChargePileBase.getStatusStr sends to
 * its last label.
 */
package com.telbetro.smartchargepile.module;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.utils.StringUtils;

import com.telbetro.smartchargepile.ocpp.Types;

public class ChargePileS extends BaseModule {

    String updateTime;
    String updater;
    String pileName;
    String chargePointSerialNumber;
    String chargePointVendor;
    String chargePointModel;
    String firmwareVersion;
    String createTime;
    String inserter;
    String iccid;
    String imsi;
    String meterType;
    String meterSerialNumber;
    /**
     * Integer fields stay 0 until set. status is the one isAvailable tests, while pileStatus is
     * held and returned separately.
     */
    int interval;
    int status;
    int id;
    int pileStatus;

    public void setChargePointModel(String chargePointModel) {
        this.chargePointModel = chargePointModel;
    }

    public void setChargePointSerialNumber(String chargePointSerialNumber) {
        this.chargePointSerialNumber = chargePointSerialNumber;
    }

    public void setChargePointVendor(String chargePointVendor) {
        this.chargePointVendor = chargePointVendor;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setInserter(String inserter) {
        this.inserter = inserter;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setMeterSerialNumber(String meterSerialNumber) {
        this.meterSerialNumber = meterSerialNumber;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public void setPileName(String pileName) {
        this.pileName = pileName;
    }

    public void setPileStatus(int pileStatus) {
        this.pileStatus = pileStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    public int getId() {
        return id;
    }

    public int getInterval() {
        return interval;
    }

    public int getPileStatus() {
        return pileStatus;
    }

    public int getStatus() {
        return status;
    }

    public String getChargePointModel() {
        return chargePointModel;
    }

    public String getChargePointSerialNumber() {
        return chargePointSerialNumber;
    }

    public String getChargePointVendor() {
        return chargePointVendor;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getIccid() {
        return iccid;
    }

    public String getImsi() {
        return imsi;
    }

    public String getInserter() {
        return inserter;
    }

    public String getMeterSerialNumber() {
        return meterSerialNumber;
    }

    public String getMeterType() {
        return meterType;
    }

    public String getPileName() {
        return pileName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdater() {
        return updater;
    }

    /**
     * Any status other than Unavailable_VALUE and 88 counts as available. A status that was never
     * set reads as 0 and is judged the same way.
     */
    public boolean isAvailable() {
        int myStatus = getStatus();
        if (myStatus == Types.ChargePointStatus.Unavailable_VALUE) return false;
        if (myStatus == 88) return false;
        return true;
    }

    @Override
    public boolean equals(Object o) {
        // ChargePileBase.equals falls back on this method, so two ChargePileS objects with the
        // same serial number also make their holders equal.
        if (o instanceof ChargePileS) {
            ChargePileS that = (ChargePileS) o;
            // Two piles with equal serial numbers compare equal even when id, name or status
            // differ; how nulls compare is left to StringUtils.equals.
            return StringUtils.equals(this.getChargePointSerialNumber(), that.getChargePointSerialNumber());
        }
        return false;
    }
}
