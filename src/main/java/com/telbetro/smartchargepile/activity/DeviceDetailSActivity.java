/*
 * Shows the detail screen of the cloud charge pile that ChargePileSUtil currently holds, with the
 * chart and CP state hidden. onCreate reads that pile once, records connector 1 for the IC card
 * and schedule screens, and fills the title, status and model/firmware hint. It then starts the
 * firmware check, whose reply sets fwId and the "new" badge. fwId is later handed to the more
 * menu, and the same check runs again when an event tagged detail.check.has.new.ver arrives. The
 * menu buttons and the energy and time areas only open other screens through ActivityUtil.
 */
package com.telbetro.smartchargepile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.net.HttpCallBack;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.view.FilletBtView;

import com.github.mikephil.charting.charts.LineChart;
import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.http.Http;
import com.telbetro.smartchargepile.module.ChargePileBase;
import com.telbetro.smartchargepile.module.ChargePileS;
import com.telbetro.smartchargepile.module.ConnectorS;
import com.telbetro.smartchargepile.ocpp.Types;
import com.telbetro.smartchargepile.util.ActivityUtil;
import com.telbetro.smartchargepile.util.ChargePileSUtil;
import com.telbetro.smartchargepile.util.DetailSMoreUtil;
import com.telbetro.smartchargepile.view.DeviceInfoView;

import org.simple.eventbus.Subscriber;

/**
 * 服务器充电桩详情：显示列表中的ChargePileS，连接器1供IC卡和预约界面使用
 */
public class DeviceDetailSActivity extends BaseActivity {

    /**
     * These fields are null until the layout is bound, and onCreate reads them right after
     * setContentView, so binding must already be done by then.
     */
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
     * 新固件ID；没有新固件时为空，"新"标记隐藏
     */
    private String fwId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_device_detail);

        // pile is used at once, so a current pile must be set in ChargePileSUtil before this
        // screen starts. Later calls to getInstance() return whichever pile is current at that
        // moment.
        ChargePileS pile = ChargePileSUtil.getInstance();
        // 连接器1：IC卡和预约界面按它的connectorId请求
        ConnectorS connector = new ConnectorS();
        connector.setChargePileId(pile.getId());
        connector.setConnectorId(1);
        // The connector is stored before any menu click can run, so the IC card and schedule
        // screens opened below always find a connector carrying this pile's id.
        ChargePileSUtil.setConnector(connector);

        // 图表只有本地桩有（ChartUtil），ConnectorS没有CP状态；没有接口给出连接器的实时数据，数值留空
        mChart.setVisibility(View.GONE);
        deviceCPState.setVisibility(View.GONE);
        // The action button becomes rename here; its handler opens DeviceEditActivity with
        // TYPE_RENAME.
        detailMenuAction.setText(R.string.pile_rename);

        ((TextView) findViewById(R.id.title_text)).setText(StringUtils.isNotEmpty(pile.getPileName())
                ? pile.getPileName() : pile.getChargePointSerialNumber());
        // The title above shows pileName when it is non-empty and the serial number otherwise. The
        // charging animation is visible only when status equals Charging's number. Otherwise it is
        // INVISIBLE rather than GONE, so the header keeps its layout either way.
        detailChargingStatus.setText(ChargePileBase.getStatusStr(this, pile.getStatus()));
        detailChargingAnim.setVisibility(pile.getStatus() == Types.ChargePointStatus.Charging.getNumber() ? View.VISIBLE : View.INVISIBLE);
        // Builds the hint as the type label followed by the model, two spaces, then the firmware
        // label followed by the version, with no separator after either label.
        hints.setText(getString(R.string.home_item_type) + pile.getChargePointModel()
                + "  " + getString(R.string.home_item_firmware) + pile.getFirmwareVersion());
        // First firmware check on open. The reply arrives later, so the badge can appear after the
        // screen is already drawn.
        onCheckHasNewVer(true);
    }

    /**
     * 打开时和固件升级已提交（DetailSMoreUtil）后：向云端检查新版本，有新固件时显示"新"标记
     */
    @Subscriber(tag = "detail.check.has.new.ver")
    public void onCheckHasNewVer(Boolean check) {
        // Reads the current pile again rather than reusing the one shown in onCreate. Only
        // onSuccess is overridden. On an error reply or a network failure, Http shows a toast and
        // calls onCache(null), so fwId and the badge keep their previous values.
        Http.checkChargingPileFirmware(ChargePileSUtil.getInstance().getId(), this, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                fwId = data;
                // The badge shows only for a non-empty id. An empty reply hides it again and
                // resets fwId to empty.
                titleMoreNew.setVisibility(StringUtils.isNotEmpty(fwId) ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick(R.id.title_back)
    void title_back() {
        onBackPressed();
    }

    @OnClick(R.id.title_more)
    void title_more() {
        // Passes titleView as the anchor and fwId as last set. Before the first reply arrives,
        // fwId is still its empty initial value.
        new DetailSMoreUtil(this).show(titleView, fwId);
    }

    /**
     * 桩改名（DeviceEditActivity的改名针对ChargePileSUtil的桩）
     */
    @OnClick(R.id.detail_menu_action)
    void detail_menu_action() {
        ActivityUtil.goDeviceEdit(this, DeviceEditActivity.TYPE_RENAME);
    }

    @OnClick(R.id.detail_menu_setting)
    void detail_menu_setting() {
        ActivityUtil.goDeviceSettingS(this);
    }

    @OnClick(R.id.detail_menu_iccard)
    void detail_menu_iccard() {
        ActivityUtil.goICCardS(this);
    }

    @OnClick(R.id.detail_menu_time)
    void detail_menu_time() {
        ActivityUtil.goScheduleS(this);
    }

    /**
     * The energy and time areas open the same editor, with TYPE_ENERGY and TYPE_POWER
     * respectively.
     */
    @OnClick(R.id.device_electricity)
    void onClickEnergyArea() {
        ActivityUtil.goDeviceEdit(this, DeviceEditActivity.TYPE_ENERGY);
    }

    @OnClick(R.id.device_time)
    void onClickTimeArea() {
        ActivityUtil.goDeviceEdit(this, DeviceEditActivity.TYPE_POWER);
    }

    /**
     * This screen does nothing on system status changes.
     */
    @Override
    protected void systemStatusAction(int status) {

    }

    @Override
    public String getPageName() {
        // The page name is the class's simple name, "DeviceDetailSActivity".
        return getClass().getSimpleName();
    }
}
