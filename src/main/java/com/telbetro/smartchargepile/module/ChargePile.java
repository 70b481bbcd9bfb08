/*
 * Holds one charge point's state: its identity strings, connectors, OCPP status number, charging
 * profiles keyed by stack level, authorization items keyed by card number, and four chart series.
 * Status is kept as the enum's wire number, so isAvailable compares plain ints. Each chart series
 * stays null until its init method builds it from a localized label and a color.
 * updateContinueData then appends samples to the built series and skips the rest. Two instances
 * are equal when their serial numbers match, whatever else differs.
 */
package com.telbetro.smartchargepile.module;

import android.content.Context;
import android.graphics.Color;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.utils.StringUtils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.ocpp.DataTransferReqOuterClass;
import com.telbetro.smartchargepile.ocpp.Types;
import com.telbetro.smartchargepile.util.ChartUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import lombok.Data;

/**
 * 本地充电桩对象：由服务的后台线程填写，界面读取
 */
@Data
public class ChargePile extends BaseModule {

    /**
     * Static, so every ChargePile shares one counter; incrementAndGet gives concurrent callers
     * distinct IDs, the first being 1.
     */
    private static final AtomicInteger MESSAGE_ID = new AtomicInteger();

    /**
     * 生成OCPP消息ID，应答以同一ID对应请求
     */
    public static int genMessageID() {
        return MESSAGE_ID.incrementAndGet();
    }

    String chargePointModel;
    String chargePointSerialNumber;
    String chargePointVendor;
    String firmwareVersion;

    List<Connector> connectors = new ArrayList<>();
    int currentConnectorId;
    String currentValidIdTag;
    /**
     * ChargePointStatus的编号；状态通知到来之前为Unavailable
     */
    int status = Types.ChargePointStatus.Unavailable.getNumber();
    boolean localArea;
    boolean onInetnet;
    boolean needReset;

    ChargeFeature feature = new ChargeFeature();
    boolean featureNeedUpdate;
    int featureUpdateIndex;
    boolean featureDirty;

    /**
     * 充电计划，以stackLevel为键
     */
    Map<String, ScheduleProfile> scheduleProfiles = new ConcurrentHashMap<>();
    boolean profileNeedUpdate;
    boolean profileDirty;

    /**
     * 授权列表，以卡号为键
     */
    Map<String, AuthorizationItem> authorizationItems = new ConcurrentHashMap<>();

    LineData voltageLine;
    LineData currentLine;
    LineData tempLine;
    LineData cpSignalLine;

    public ChargePile() {
    }

    public ChargePile(String model, String serial, String vendor, String fw) {
        this.chargePointModel = model;
        this.chargePointSerialNumber = serial;
        this.chargePointVendor = vendor;
        this.firmwareVersion = fw;
    }

    public Connector getConnector(int id) {
        for (Connector connector : connectors) {
            if (connector.getId() == id) {
                return connector;
            }
        }
        // No matching id, including an empty connector list, gives null, so callers must check.
        return null;
    }

    public void setStatus(Types.ChargePointStatus status) {
        // Stores the wire number, the same form the field starts with, so isAvailable compares
        // ints.
        this.status = status.getNumber();
    }

    /**
     * Unavailable和88为不可用，与ChargePileS相同
     */
    public boolean isAvailable() {
        return status != Types.ChargePointStatus.Unavailable.getNumber() && status != 88;
    }

    public void updateScheduleProfile(ScheduleProfile profile) {
        // 新建的（编号0）在此得到编号，离开设置界面时才发给桩
        if (profile.getProfileID() == 0) {
            // Seconds since the epoch, e.g. 1,700,000,000,123 ms becomes 1,700,000,000.
            profile.setProfileID((int) (System.currentTimeMillis() / 1000));
        }
        // Keyed by the stack level's string, so a profile at an existing level replaces the
        // earlier one; ConcurrentHashMap lets the UI read while the service thread writes.
        scheduleProfiles.put(profile.getStackLevel().toString(), profile);
    }

    //region 图表

    public void initVoltageLine(Context context) {
        voltageLine = newLine(context.getString(R.string.info_voltage), Color.BLUE);
    }

    public void initCurrentLine(Context context) {
        currentLine = newLine(context.getString(R.string.info_current), Color.GREEN);
    }

    public void initTemperatureLine(Context context) {
        tempLine = newLine(context.getString(R.string.info_temperature), Color.RED);
    }

    public void initCpSignalLine(Context context) {
        cpSignalLine = newLine(context.getString(R.string.info_cp_state), Color.MAGENTA);
    }

    private static LineData newLine(String label, int color) {
        LineDataSet set = new LineDataSet(null, label);
        set.setColor(color);
        return new LineData(set);
    }

    /**
     * 把桩连续采样的数据加到各图表的末尾，每条线最多保留MAX_*_POINTS个点
     */
    public void updateContinueData(DataTransferReqOuterClass.DataContinueReq req) {
        addPoints(voltageLine, req.getVoltageList(), ChartUtil.MAX_VOLTAGE_POINTS);
        addPoints(currentLine, req.getCurrentList(), ChartUtil.MAX_CURRENT_POINTS);
        addPoints(tempLine, req.getTemperatureList(), ChartUtil.MAX_TEMP_POINTS);
        addPoints(cpSignalLine, req.getCpSignalList(), ChartUtil.MAX_VOLTAGE_POINTS);
    }

    private static void addPoints(LineData line, List<Float> values, int max) {
        // A series whose init method has not run is null and is skipped.
        if (line == null) {
            return;
        }
        LineDataSet set = line.getDataSetByIndex(0);
        for (Float value : values) {
            // The next x is one past the last entry's x, not the entry count, so x keeps rising
            // after old points go: with max 3 and xs 0,1,2, a new value gets x 3, the count
            // reaches 4, and x 0 is removed, leaving 1,2,3.
            float x = set.getEntryCount() > 0 ? set.getEntryForIndex(set.getEntryCount() - 1).getX() + 1 : 0;
            line.addEntry(new Entry(x, value), 0);
            if (set.getEntryCount() > max) {
                set.removeFirst();
            }
        }
        // Recomputes the bounds after entries were added and removed, so the chart scales to what
        // remains.
        line.notifyDataChanged();
    }

    //endregion

    /**
     * 以序列号判断是否同一充电桩
     */
    @Override
    public boolean equals(Object o) {
        // Two null serials count as equal, matching hashCode's 0 for null, so equals and hashCode
        // agree in hash collections.
        return o instanceof ChargePile
                && StringUtils.equals(chargePointSerialNumber, ((ChargePile) o).chargePointSerialNumber);
    }

    @Override
    public int hashCode() {
        return chargePointSerialNumber == null ? 0 : chargePointSerialNumber.hashCode();
    }
}
