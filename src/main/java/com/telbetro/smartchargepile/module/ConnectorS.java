/*
 * Holds one charger connector's state in plain mutable fields, with a setter and a getter for
 * each, and turns the prefix of its info text into a localized hint. No setter checks or converts
 * its value. Every getter returns exactly what was last set, or the Java default (0, 0.0 or null)
 * if nothing was. The only logic is currentHints, which reads info and needs an Android Context to
 * resolve string resources.
 */
package com.telbetro.smartchargepile.module;

import android.content.Context;

import alnolin.lib.onecode.base.BaseModule;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.ocpp.Types;

/**
 * 充电桩连接器设备对象
 */

public class ConnectorS extends BaseModule {
    int id;
    int chargePileId;
    int idTagId;
    String chargePileIdConnectorNo;
    int connectorNo;
    int connectorId;
    int errorCode;
    double voltage;
    double current;
    double current2;
    double temperature;
    double power;
    double energy;
    long spendTime;
    /**
     * Starts as Unavailable rather than null, so getStatus returns a non-null value until
     * setStatus is called; setStatus will accept and store null.
     */
    Types.ChargePointStatus status = Types.ChargePointStatus.Unavailable;
    /**
     * Free text whose leading code, such as "H3.", selects the hint that currentHints returns;
     * null is allowed and yields no hint.
     */
    String info;

    public void setChargePileId(int chargePileId) {
        this.chargePileId = chargePileId;
    }

    public void setChargePileIdConnectorNo(String chargePileIdConnectorNo) {
        this.chargePileIdConnectorNo = chargePileIdConnectorNo;
    }

    public void setConnectorId(int connectorId) {
        this.connectorId = connectorId;
    }

    public void setConnectorNo(int connectorNo) {
        this.connectorNo = connectorNo;
    }

    public void setCurrent(double current) {
        this.current = current;
    }

    public void setCurrent2(double current2) {
        this.current2 = current2;
    }

    public void setEnergy(double energy) {
        this.energy = energy;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdTagId(int idTagId) {
        this.idTagId = idTagId;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setPower(double power) {
        this.power = power;
    }

    public void setSpendTime(long spendTime) {
        this.spendTime = spendTime;
    }

    public void setStatus(Types.ChargePointStatus status) {
        this.status = status;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public void setVoltage(double voltage) {
        this.voltage = voltage;
    }

    public int getId() {
        return id;
    }

    public int getIdTagId() {
        return idTagId;
    }

    public int getConnectorNo() {
        return connectorNo;
    }

    public int getConnectorId() {
        return connectorId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getVoltage() {
        return voltage;
    }

    public double getCurrent() {
        return current;
    }

    public double getCurrent2() {
        return current2;
    }

    public double getTemperature() {
        return temperature;
    }

    public double getPower() {
        return power;
    }

    public double getEnergy() {
        return energy;
    }

    public long getSpendTime() {
        return spendTime;
    }

    public Types.ChargePointStatus getStatus() {
        return status;
    }

    public int getChargePileId() {
        return chargePileId;
    }

    public String getChargePileIdConnectorNo() {
        return chargePileIdConnectorNo;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Checks info against the codes H1. to H14. and returns the matching localized hint, or an
     * empty string when nothing matches. The trailing dot in each prefix keeps the checks from
     * overlapping. For example, "H10.x" does not start with "H1." because its third character is
     * 0, so it falls through to the H10 branch. Because of this, the order of the checks does not
     * change the result.
     */
    public String currentHints(Context context) {
        if (null != info) {
            if (info.startsWith("H1.")) {
                return context.getString(R.string.hints_h1);
            }
            if (info.startsWith("H2.")) {
                return context.getString(R.string.hints_h2);
            }
            if (info.startsWith("H3.")) {
                return context.getString(R.string.hints_h3);
            }
            if (info.startsWith("H4.")) {
                return context.getString(R.string.hints_h4);
            }
            if (info.startsWith("H5.")) {
                return context.getString(R.string.hints_h5);
            }
            if (info.startsWith("H6.")) {
                return context.getString(R.string.hints_h6);
            }
            if (info.startsWith("H7.")) {
                return context.getString(R.string.hints_h7);
            }
            if (info.startsWith("H8.")) {
                return context.getString(R.string.hints_h8);
            }
            if (info.startsWith("H9.")) {
                return context.getString(R.string.hints_h9);
            }
            if (info.startsWith("H10.")) {
                return context.getString(R.string.hints_h10);
            }
            if (info.startsWith("H11.")) {
                return context.getString(R.string.hints_h11);
            }
            if (info.startsWith("H12.")) {
                return context.getString(R.string.hints_h12);
            }
            if (info.startsWith("H13.")) {
                return context.getString(R.string.hints_h13);
            }
            if (info.startsWith("H14.")) {
                return context.getString(R.string.hints_h14);
            }
        }
        // Reached for null info and for text without a listed prefix, e.g. "h1.x" (lower case),
        // "H15.x" or "H1" with no dot; callers get "" rather than null.
        return "";
    }
}
