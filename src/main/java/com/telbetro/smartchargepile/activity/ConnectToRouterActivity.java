/*
 * On start it asks the pile, through the EventBus "sendMessage" tag, to scan for access points.
 * The answer comes back on "UpdateScanSSID" and fills ssids and a single-choice list. Submit sends
 * the chosen SSID and the typed password in a work-mode switch request, and the "SwitchWifiMode"
 * reply either closes the screen or reports failure. The rows share indexes with ssids, which is
 * how submit turns the checked position into an SSID.
 */
package com.telbetro.smartchargepile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.UiUtil;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.module.ChargePile;
import com.telbetro.smartchargepile.ocpp.DataTransferConfOuterClass;
import com.telbetro.smartchargepile.ocpp.DataTransferReqOuterClass;
import com.telbetro.smartchargepile.ocpp.OcppMessageOuterClass;
import com.telbetro.smartchargepile.util.ChargePileUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 连接路由器：扫描充电桩看到的WiFi，把桩切换到所选网络
 */
public class ConnectToRouterActivity extends BaseActivity {

    /**
     * WifiDirectService's VENDOR_ID.
     */
    private static final String VENDOR_ID = "smartchargepile.x-cheng.com";

    private ListView ssidList;
    private EditText passwordTxt;
    private final List<String> ssids = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_connect_to_router);
        ssidList = findViewById(R.id.router_ssid_list);
        passwordTxt = findViewById(R.id.router_password);
        findViewById(R.id.comm_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // 扫描桩周围的AP，结果由"UpdateScanSSID"送回
        send("DataScanApPointReq", DataTransferReqOuterClass.DataTransferReq.newBuilder()
                .setDataScanApPointReq(DataTransferReqOuterClass.DataScanApPointReq.newBuilder()));
    }

    private void submit() {
        int position = ssidList.getCheckedItemPosition();
        // Nothing checked gives a negative position, and before any scan ssids is empty, so both
        // cases end in the hint toast.
        if (position < 0 || position >= ssids.size()) {
            UiUtil.init().toast(this, R.string.router_choose_ssid);
            return;
        }
        // setDirectWorkMode(false) sends the pile to the chosen network; the password goes as
        // typed, even when empty.
        send("DataSwitchWorkModeReq", DataTransferReqOuterClass.DataTransferReq.newBuilder()
                .setDataSwitchWorkModeReq(DataTransferReqOuterClass.DataSwitchWorkModeReq.newBuilder()
                        .setDirectWorkMode(false)
                        .setSsid(ssids.get(position))
                        .setPassword(passwordTxt.getText().toString())));
    }

    private void send(String messageId, DataTransferReqOuterClass.DataTransferReq.Builder req) {
        // The inner request gets the fixed vendor id and its own message id, and the outer
        // OcppMessage gets a fresh message id and the current pile's serial as client id.
        EventBus.getDefault().post(OcppMessageOuterClass.OcppMessage.newBuilder()
                .setDataTransferReq(req.setVendorId(VENDOR_ID).setMessageId(messageId))
                .setMessageId(ChargePile.genMessageID())
                .setClientId(ChargePileUtil.getInstance().getChargePointSerialNumber())
                .build(), "sendMessage");
    }

    @Subscriber(tag = "UpdateScanSSID")
    public void onScanSSID(DataTransferReqOuterClass.DataScanApPointConf conf) {
        // A new scan replaces the old entries and their positions instead of adding to them.
        ssids.clear();
        ssids.addAll(conf.getSsidList());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < ssids.size(); i++) {
            // The RSSI is read at the SSID's index, and SSIDs beyond the RSSI count show no level.
            // For example, SSIDs [A, B] with rssi [-40] give the rows "A  -40 dBm" and "B".
            rows.add(i < conf.getRssiCount() ? ssids.get(i) + "  " + conf.getRssi(i) + " dBm" : ssids.get(i));
        }
        ssidList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, rows));
    }

    /**
     * Accepted: the pile leaves its own access point for the router, so the screen closes.
     */
    @Subscriber(tag = "SwitchWifiMode")
    public void onSwitchWifiMode(DataTransferConfOuterClass.DataTransferConf conf) {
        if (conf.getStatus() == DataTransferConfOuterClass.DataTransferConf.DataTransferStatus.Accepted) {
            UiUtil.init().toast(this, R.string.operation_succeeded);
            finish();
        } else {
            // Any status other than Accepted keeps the screen open so the user can choose again.
            UiUtil.init().toast(this, R.string.operation_failed);
        }
    }

    @Override
    protected void systemStatusAction(int status) {

    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }
}
