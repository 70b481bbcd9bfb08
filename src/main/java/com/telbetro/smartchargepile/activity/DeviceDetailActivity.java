/*
 * Everything shown is read from the single pile that ChargePileUtil holds and from its connector
 * 1. refresh() copies status, hints and readings into the views on create and on each "OnRefresh"
 * event for this pile's serial. Other EventBus events, each filtered by serial, redraw the chart
 * or show firmware progress and completion. The menu buttons open other screens or post
 * "StartTransaction" or "StopTransaction".
 */
package com.telbetro.smartchargepile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.FilletBtView;

import com.github.mikephil.charting.charts.LineChart;
import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.module.ChargePile;
import com.telbetro.smartchargepile.module.ChargePileBase;
import com.telbetro.smartchargepile.module.Connector;
import com.telbetro.smartchargepile.ocpp.OcppMessageOuterClass;
import com.telbetro.smartchargepile.ocpp.Types;
import com.telbetro.smartchargepile.ocpp.UpdateFirmwareReqOuterClass;
import com.telbetro.smartchargepile.util.ActivityUtil;
import com.telbetro.smartchargepile.util.ChargePileUtil;
import com.telbetro.smartchargepile.util.ChartUtil;
import com.telbetro.smartchargepile.util.DetailMoreUtil;
import com.telbetro.smartchargepile.view.DeviceInfoView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 本地充电桩详情：连接器1的实时数据、图表、开始/停止充电和固件升级
 */
public class DeviceDetailActivity extends BaseActivity {

    @BindView(R.id.title_view)              RelativeLayout titleView;
    @BindView(R.id.title_more_new)          FilletBtView titleMoreNew;
    @BindView(R.id.detail_menu_action)      TextView detailMenuAction;
    @BindView(R.id.detail_menu_setting)     TextView detailMenuSetting;
    @BindView(R.id.detail_menu_iccard)      TextView detailMenuIccard;
    @BindView(R.id.detail_menu_time)        TextView detailMenuTime;
    @BindView(R.id.details_hint)            TextView hints;
    @BindView(R.id.chart_charging_data)     LineChart mChart;
    @BindView(R.id.detail_head_lay)         RelativeLayout detailHeadLay;
    @BindView(R.id.detail_info_lay)         LinearLayout detailInfoLay;
    @BindView(R.id.detail_charging_anim)    ProgressBar detailChargingAnim;
    @BindView(R.id.detail_charging_status)  TextView detailChargingStatus;
    @BindView(R.id.device_electric_current) DeviceInfoView deviceElectricCurrent;
    @BindView(R.id.device_voltage)          DeviceInfoView deviceVoltage;
    @BindView(R.id.device_cp_state)         DeviceInfoView deviceCPState;
    @BindView(R.id.device_temperature)      DeviceInfoView deviceTemperature;
    @BindView(R.id.device_electricity)      DeviceInfoView deviceElectricity;
    @BindView(R.id.device_time)             DeviceInfoView deviceTime;

    /**
     * Made in onCreate before the first chart switch; onClickChart reuses it.
     */
    private ChartUtil chartUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_device_detail);
        ((TextView) findViewById(R.id.title_text)).setText(ChargePileUtil.getInstance().getChargePointSerialNumber());
        chartUtil = new ChartUtil(this);
        // Voltage is the first chart; onClickChart swaps it later.
        chartUtil.switch2Chart(mChart, ChartUtil.TYPE_VOLTAGE);
        refresh();
    }

    /**
     * 桩的连接器1的当前数据
     */
    private void refresh() {
        Connector connector = ChargePileUtil.getInstance().getConnector(1);
        // Without connector 1 the views keep whatever they showed before.
        if (connector == null) {
            return;
        }
        detailChargingStatus.setText(ChargePileBase.getStatusStr(this, connector.getStatus().getNumber()));
        // The animation shows only for Charging, while the action button also treats the two
        // suspended states as a running transaction.
        detailChargingAnim.setVisibility(connector.getStatus() == Types.ChargePointStatus.Charging ? View.VISIBLE : View.INVISIBLE);
        detailMenuAction.setText(isCharging(connector) ? R.string.stop_charging : R.string.start_charging);
        hints.setText(connector.currentHints(this));
        deviceElectricCurrent.setData(String.format("%.1f", connector.getCurrentImport()));
        deviceVoltage.setData(String.format("%.1f", connector.getVoltage()));
        deviceTemperature.setData(String.format("%.1f", connector.getTemperature()));
        // The CP state is shown as the integer state with its high level in volts; for example, 2
        // and 9.0 give "2 (9.0 V)".
        deviceCPState.setData(String.format("%d (%.1f V)", connector.getCpState(), connector.getCpHigh()));
        // 电表读数为Wh
        deviceElectricity.setData(String.format("%.2f", connector.getEnergyActiveImportRegister() / 1000));
        // 时间为秒；充电中算到桩的最新时间
        long start = connector.getTransactionStart();
        // A transaction end after the start is used as the end; otherwise the pile's latest
        // timestamp is, so a running transaction keeps counting. A start of 0, or an end not after
        // the start, shows 0:00:00.
        long end = connector.getTransactionEnd() > start ? connector.getTransactionEnd() : connector.getTimestamp();
        long s = start > 0 && end > start ? end - start : 0;
        // For example, s = 3725 gives 1 hour, 3725/60 % 60 = 2 minutes and 5 seconds, shown as
        // 1:02:05; hours are not wrapped at 24.
        deviceTime.setData(String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
    }

    /**
     * 有交易进行中（充电或暂停）
     */
    private static boolean isCharging(Connector connector) {
        Types.ChargePointStatus status = connector.getStatus();
        return status == Types.ChargePointStatus.Charging || status == Types.ChargePointStatus.SuspendedEV
                || status == Types.ChargePointStatus.SuspendedEVSE;
    }

    private static boolean isCurrent(String serialNumber) {
        // Events for any other pile's serial are ignored; serialNumber must not be null.
        return serialNumber.equals(ChargePileUtil.getInstance().getChargePointSerialNumber());
    }

    @Subscriber(tag = "OnRefresh")
    public void onRefresh(String serialNumber) {
        if (isCurrent(serialNumber)) {
            refresh();
        }
    }

    @Subscriber(tag = "DataContinueUpdated")
    public void onDataContinueUpdated(String serialNumber) {
        if (isCurrent(serialNumber)) {
            // The chart recomputes from its data and then redraws.
            mChart.notifyDataSetChanged();
            mChart.invalidate();
        }
    }

    @Subscriber(tag = "Downloading")
    public void onDownloading(String serialNumber) {
        ChargePileUtil.Firmware firmware = ChargePileUtil.getFirmwareFile();
        // frag_num > 0 guards the division. Fragment ids count from 0, so cur_frag_id 4 of 10
        // gives (4 + 1) * 100 / 10 = 50, and the last fragment gives 100.
        if (isCurrent(serialNumber) && firmware != null && firmware.frag_num > 0) {
            hints.setText(getString(R.string.firmware_progress, (firmware.cur_frag_id + 1) * 100 / firmware.frag_num));
        }
    }

    @Subscriber(tag = "DownloadedOverWithInstall")
    public void onDownloadedOverWithInstall(String serialNumber) {
        if (isCurrent(serialNumber)) {
            hints.setText(R.string.firmware_installing);
            UiUtil.init().toast(this, R.string.firmware_installing);
        }
    }

    @Subscriber(tag = "DownloadedOver")
    public void onDownloadedOver(String serialNumber) {
        if (isCurrent(serialNumber)) {
            hints.setText(R.string.firmware_upgrade_over);
            UiUtil.init().toast(this, R.string.firmware_upgrade_over);
        }
    }

    @OnClick(R.id.title_back)
    void title_back() {
        onBackPressed();
    }

    @OnClick(R.id.title_more)
    void title_more() {
        // The more menu is anchored on the title bar.
        new DetailMoreUtil(this).show(titleView);
    }

    /**
     * 开始/停止充电：开始用桩当前有效的卡（没有时用授权列表里的第一张）
     */
    @OnClick(R.id.detail_menu_action)
    void detail_menu_action() {
        ChargePile pile = ChargePileUtil.getInstance();
        Connector connector = pile.getConnector(1);
        if (connector == null) {
            return;
        }
        if (isCharging(connector)) {
            // Any running or suspended transaction is stopped by posting the pile's serial.
            EventBus.getDefault().post(pile.getChargePointSerialNumber(), "StopTransaction");
            return;
        }
        String idTag = connector.getCurrentValidIdTag();
        if (StringUtils.isEmpty(idTag) && !pile.getAuthorizationItems().isEmpty()) {
            // The fallback takes the first key the authorization items' key set iterates.
            idTag = pile.getAuthorizationItems().keySet().iterator().next();
        }
        // With neither a valid card nor any authorization item, nothing is posted.
        if (StringUtils.isEmpty(idTag)) {
            UiUtil.init().toast(this, R.string.no_id_tag);
        } else {
            EventBus.getDefault().post(idTag, "StartTransaction");
        }
    }

    @OnClick(R.id.detail_menu_setting)
    void detail_menu_setting() {
        ActivityUtil.goDeviceSetting(this);
    }

    @OnClick(R.id.detail_menu_iccard)
    void detail_menu_iccard() {
        ActivityUtil.goICCard(this);
    }

    @OnClick(R.id.detail_menu_time)
    void detail_menu_time() {
        ActivityUtil.goSchedule(this);
    }

    /**
     * 切换图表：电压、电流、温度、CP信号
     */
    @OnClick({R.id.device_voltage, R.id.device_electric_current, R.id.device_temperature, R.id.device_cp_state})
    void onClickChart(View view) {
        switch (view.getId()) {
            case R.id.device_voltage:
                chartUtil.switch2Chart(mChart, ChartUtil.TYPE_VOLTAGE);
                break;
            case R.id.device_electric_current:
                chartUtil.switch2Chart(mChart, ChartUtil.TYPE_CURRENT);
                break;
            case R.id.device_temperature:
                chartUtil.switch2Chart(mChart, ChartUtil.TYPE_TEMPERATURE);
                break;
            case R.id.device_cp_state:
                chartUtil.switch2Chart(mChart, ChartUtil.TYPE_CPSIGNAL);
                break;
        }
    }

    /**
     * 手动固件升级（DetailMoreUtil，请求码1）：选中的文件成为要发送的固件，再让桩开始升级；
     * 桩随后以DataFirmwareUpgradeInfoReq/DataFirmwareUpgradeReq向服务取固件
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for request code 1 that carries a URI goes on; a cancel or any
        // other request does nothing.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        ChargePile pile = ChargePileUtil.getInstance();
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            ByteArrayOutputStream bin = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the whole file in 4 KB chunks; read returns -1 at the end, which stops the
            // loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bin.write(buffer, 0, n);
            }
            // 新版本号：桩当前固件版本的数字加一
            String digits = String.valueOf(pile.getFirmwareVersion()).replaceAll("\\D", "");
            // Non-digits are stripped, so "1.0.5" gives "105" and version 106, and no digits gives
            // version 1. Too many digits for an int makes parseInt throw, which the catch below
            // reports.
            int version = digits.isEmpty() ? 1 : Integer.parseInt(digits) + 1;
            ChargePileUtil.setFirmwareFile(new ChargePileUtil.Firmware(version, bin.toByteArray()));
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            UiUtil.init().toast(this, R.string.operation_failed);
            return;
        }
        // The location is the picked URI as text and the retrieve date is now in Unix seconds; the
        // message carries a fresh message id and the pile's serial.
        EventBus.getDefault().post(OcppMessageOuterClass.OcppMessage.newBuilder()
                .setUpdateFirmwareReq(UpdateFirmwareReqOuterClass.UpdateFirmwareReq.newBuilder()
                        .setLocation(data.getData().toString())
                        .setRetrieveDate(System.currentTimeMillis() / 1000))
                .setMessageId(ChargePile.genMessageID())
                .setClientId(pile.getChargePointSerialNumber())
                .build(), "sendMessage");
    }

    @Override
    protected void systemStatusAction(int status) {

    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }
}
