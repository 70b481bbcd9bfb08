/*
 * Loads a charge pile's full configuration from the server, shows each value in a row of the
 * settings screen, and sends single-key changes back one edit at a time. loadData requests the
 * configuration, decodes the Base64 "data" text into a DataTransferConf protobuf and lets
 * ChargeFeature parse its pull-all-configuration part. showData then fills every row and keeps
 * that ChargeFeature as the baseline. Edits come back through onSetting, which compares the new
 * value with the baseline, builds a ChangeConfigurationReq key and value, updates the baseline and
 * posts the change. Status view codes used here: 1 while loading, 4 when loading fails (which
 * systemStatusAction turns into a reload), 0 to hide it.
 */
package com.telbetro.smartchargepile.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.net.HttpCallBack;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;

import com.alibaba.fastjson.JSONObject;
import com.telbetro.smartchargepile.BuildConfig;
import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.http.Http;
import com.telbetro.smartchargepile.module.ChargeFeature;
import com.telbetro.smartchargepile.module.ChargePileBase;
import com.telbetro.smartchargepile.ocpp.ChangeConfigurationReqOuterClass;
import com.telbetro.smartchargepile.ocpp.DataTransferConfOuterClass;
import com.telbetro.smartchargepile.util.ChargePileSUtil;
import com.telbetro.smartchargepile.view.SettingView;

import java.util.List;

/**
 * Implements OnSettingListener so that each row whose listener is set reports its edits to
 * onSetting.
 */
public class DeviceSettingSActivity extends BaseActivity implements SettingView.OnSettingListener {
    /**
     * Each row's layout id is also the value onSetting switches on, so a new row needs both a
     * binding here and a case there.
     */
    @BindView(R.id.device_max_current)                                  SettingView deviceMaxCurrent;
    @BindView(R.id.device_max_temp)                                     SettingView deviceMaxTemperature;
    @BindView(R.id.device_max_voltage)                                  SettingView deviceMaxVoltage;
    @BindView(R.id.device_min_voltage)                                  SettingView deviceMinVoltage;
    @BindView(R.id.device_screen_sens)                                  SettingView deviceScreenSens;
    @BindView(R.id.device_setting_direct_work_mode)                     SettingView deviceDirectWorkMode;
    @BindView(R.id.device_setting_connect_server)                       SettingView deviceConnectServer;
    @BindView(R.id.device_setting_allow_offline_tx_for_unknow_id)       SettingView deviceAllowOfflineTxForUnknownId;
    @BindView(R.id.device_setting_authorization_cache_enabled)          SettingView deviceAuthorizationCacheEnabled;
    @BindView(R.id.device_setting_authorize_remote_tx_requests)         SettingView deviceAuthorizeRemoteTxRequests;
    @BindView(R.id.device_setting_clock_aligned_data_interval)          SettingView deviceClockAlignedDataInterval;
    @BindView(R.id.device_setting_connection_time_out)                  SettingView deviceConnectionTimeOut;
    @BindView(R.id.device_setting_get_configuration_max_keys)           SettingView deviceGetConfigurationMaxKeys;
    @BindView(R.id.device_setting_heartbeat_interval)                   SettingView deviceHeartbeatInterval;
    @BindView(R.id.device_setting_localauthlistenabled)                 SettingView deviceLocalAuthListEnabled;
    @BindView(R.id.device_setting_localauthorizeoffline)                SettingView deviceLocalAuthorizeOffline;
    @BindView(R.id.device_setting_localpreauthorize)                    SettingView deviceLocalPreAuthorize;
    @BindView(R.id.device_setting_maxenergyoninvalidid)                 SettingView deviceMaxEnergyOnInvalidId;
    @BindView(R.id.device_setting_metervaluesaligneddata)               SettingView deviceMeterValuesAlignedDataList;
    @BindView(R.id.device_setting_metervaluesampleinterval)             SettingView deviceMeterValueSampleInterval;
    @BindView(R.id.device_setting_metervaluessampleddata)               SettingView deviceMeterValuesSampledDataList;
    @BindView(R.id.device_setting_minimumstatusduration)                SettingView deviceMinimumStatusDuration;
    @BindView(R.id.device_setting_numberofconnectors)                   SettingView deviceNumberOfConnectors;
    @BindView(R.id.device_setting_resetretries)                         SettingView deviceResetRetries;
    @BindView(R.id.device_setting_stoptransactiononevsidedisconnect)    SettingView deviceStopTransactionOnEVSideDisconnect;
    @BindView(R.id.device_setting_stoptransactiononinvalidid)           SettingView deviceStopTransactionOnInvalidId;
    @BindView(R.id.device_setting_stoptxnaligneddata)                   SettingView deviceStopTxnAlignedDataList;
    @BindView(R.id.device_setting_stoptxnsampleddata)                   SettingView deviceStopTxnSampledDataList;
    @BindView(R.id.device_setting_transactionmessageattempts)           SettingView deviceTransactionMessageAttempts;
    @BindView(R.id.device_setting_transactionmessageretryinterval)      SettingView deviceTransactionMessageRetryInterval;
    @BindView(R.id.device_setting_energy_card)                          SettingView deviceEnergyCard;
    /**
     * Baseline of the last loaded or last sent configuration. It is null until showData runs, and
     * onSetting does nothing while it is null. onSetting overwrites fields in place, so later
     * edits are compared with what was last sent, not with what was first loaded.
     */
    private  ChargeFeature chargeFeature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadData, because the success path looks up
        // setting_view_lay and the bound rows.
        setContentView(R.layout.app_activity_device_setting);
        loadData();
    }


    /**
     * 拉取充电桩当前设置
     */
    private void  loadData(){
        // 1: loading
        showSystemStatus(1);
        // The pile id comes from the ChargePileSUtil singleton. The result arrives asynchronously
        // in the callback below.
        Http.pullALLConfig(ChargePileSUtil.getInstance().getId(), DeviceSettingSActivity.this,
                new HttpCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject o) {
                super.onSuccess(o);

                // This local shadows the field of the same name. The field is only assigned later,
                // inside showData.
                ChargeFeature chargeFeature =null;
                try {
                    // If the Base64 decode or the protobuf parse throws, chargeFeature is still
                    // null here, and the else branch shows the failed status.
                    DataTransferConfOuterClass.DataTransferConf dataTransferConf = DataTransferConfOuterClass
                            .DataTransferConf.parseFrom(Base64.decode(o.getString("data"),Base64.DEFAULT));
                    chargeFeature = new ChargeFeature();
                    chargeFeature.parserFormVendorDefineMessage(dataTransferConf.getDataPullAllConfigurationConf());
                }catch (Exception e){
                    e.printStackTrace();
                }

                if(chargeFeature !=null){
                    showData(chargeFeature);
                    // Only direct children of setting_view_lay are visited. Children that are not
                    // SettingView are left as they are.
                    LinearLayout settings =   findViewById(R.id.setting_view_lay);
                    for(int i=0;i<settings.getChildCount();i++){
                        View v = settings.getChildAt(i);
                        if(v instanceof SettingView ){
                            // In builds where BuildConfig.isManage is true, every row becomes
                            // editable. Otherwise only rows whose getManage() is 0 get the
                            // listener, and every other row is hidden.
                            if(BuildConfig.isManage ||((SettingView)v).getManage()==0){
                                ((SettingView)v).setSettingListener(DeviceSettingSActivity.this);
                            }else {
                                v.setVisibility(View.GONE);
                            }
                        }
                    }
                    // The energy card row is hidden unconditionally after the loop, even if the
                    // loop just gave it a listener.
                    deviceEnergyCard.setVisibility(View.GONE);
                }else {
                    // 4: load failed
                    showSystemStatus(4);
                }
            }

            // A cached response is treated like a failure. The screen never shows cached
            // configuration and offers a reload instead.
            @Override
            public void onCache(JSONObject o) {
                super.onCache(o);
                showSystemStatus(4);
            }
        });
    }

    /**
     * 根据数据填充设置参数
     * @param chargeFeature
     */
    private void showData(ChargeFeature chargeFeature){
        // The baseline is stored before any row is filled, so a later onSetting always has values
        // to compare against.
        this.chargeFeature = chargeFeature;
        // These values are cast to int because %d accepts only integral arguments. The cast
        // truncates, so a stored 16.9 is shown as "16".
        deviceMaxCurrent.setContentTxt(String.format("%1$d", (int) this.chargeFeature.max_work_current));
        deviceMaxTemperature.setContentTxt(String.format("%1$d", (int) this.chargeFeature.max_work_temp));
        deviceMaxVoltage.setContentTxt(String.format("%1$d", (int) this.chargeFeature.max_work_voltage));
        deviceMinVoltage.setContentTxt(String.format("%1$d", (int) this.chargeFeature.min_work_voltage));
        deviceScreenSens.setContentTxt(String.format("%1$d", this.chargeFeature.screen_sensitivity));
        // Switch rows take the boolean directly.
        deviceDirectWorkMode.setContentSwitch(this.chargeFeature.direct_work_mode);
        deviceConnectServer.setContentSwitch(this.chargeFeature.connect_server);
        deviceAllowOfflineTxForUnknownId.setContentSwitch(this.chargeFeature.AllowOfflineTxForUnknownId);
        deviceAuthorizationCacheEnabled.setContentSwitch(this.chargeFeature.AuthorizationCacheEnabled);
        deviceAuthorizeRemoteTxRequests.setContentSwitch(this.chargeFeature.AuthorizeRemoteTxRequests);
        deviceClockAlignedDataInterval.setContentTxt(String.format("%1$d", this.chargeFeature.ClockAlignedDataInterval));
        deviceConnectionTimeOut.setContentTxt(String.format("%1$d", this.chargeFeature.ConnectionTimeOut));
        deviceGetConfigurationMaxKeys.setContentTxt(String.format("%1$d", this.chargeFeature.GetConfigurationMaxKeys));
        deviceHeartbeatInterval.setContentTxt(String.format("%1$d", this.chargeFeature.HeartbeatInterval));
        deviceLocalAuthorizeOffline.setContentSwitch(this.chargeFeature.LocalAuthorizeOffline);
        deviceLocalPreAuthorize.setContentSwitch(this.chargeFeature.LocalPreAuthorize);
        deviceMaxEnergyOnInvalidId.setContentTxt(String.format("%1$d", this.chargeFeature.MaxEnergyOnInvalidId));
        // List-valued settings hand the whole list to a selection row.
        deviceMeterValuesAlignedDataList.setContentSelectData(this.chargeFeature.MeterValuesAlignedDataList);
        deviceMeterValuesSampledDataList.setContentSelectData(this.chargeFeature.MeterValuesSampledDataList);
        deviceMeterValueSampleInterval.setContentTxt(String.format("%1$d", this.chargeFeature.MeterValueSampleInterval));
        deviceMinimumStatusDuration.setContentTxt(String.format("%1$d", this.chargeFeature.MinimumStatusDuration));
        deviceNumberOfConnectors.setContentTxt(String.format("%1$d", this.chargeFeature.NumberOfConnectors));
        deviceResetRetries.setContentTxt(String.format("%1$d", this.chargeFeature.ResetRetries));
        deviceStopTransactionOnEVSideDisconnect.setContentSwitch(this.chargeFeature.StopTransactionOnEVSideDisconnect);
        deviceStopTransactionOnInvalidId.setContentSwitch(this.chargeFeature.StopTransactionOnInvalidId);
        deviceStopTxnAlignedDataList.setContentSelectData(this.chargeFeature.StopTxnAlignedDataList);
        deviceStopTxnSampledDataList.setContentSelectData(this.chargeFeature.StopTxnSampledDataList);
        deviceTransactionMessageAttempts.setContentTxt(String.format("%1$d", this.chargeFeature.TransactionMessageAttempts));
        deviceTransactionMessageRetryInterval.setContentTxt(String.format("%1$d", this.chargeFeature.TransactionMessageRetryInterval));
        deviceLocalAuthListEnabled.setContentSwitch(this.chargeFeature.LocalAuthListEnabled);
        // 0: hide status view
        showSystemStatus(0);
    }

    /**
     * id is the layout id of the edited row. Switch rows report their new state in isSwitch, text
     * rows in contentSel, and multi-select rows in contentSelects.
     */
    @Override
    public void onSetting(final int id, int index, boolean isSwitch, boolean isOpen, String contentSel,List<String>contentSelects) {

        // Without a loaded baseline there is nothing to compare against, so the edit is ignored.
        if(chargeFeature==null)return;
        ChangeConfigurationReqOuterClass.ChangeConfigurationReq.Builder builder = ChangeConfigurationReqOuterClass.ChangeConfigurationReq.newBuilder();
        // Key and value start empty. An id that matches no case, or a value equal to the baseline,
        // leaves them empty, and the check after the switch then sends nothing.
        builder.setKey("").setValue("");
        switch (id){

            // Boolean settings are sent as "1" or "0". The baseline is updated as soon as the
            // request is built, before any reply is known.
            case R.id.device_setting_allow_offline_tx_for_unknow_id:{
                if(chargeFeature.AllowOfflineTxForUnknownId != isSwitch){
                    builder.setKey("AllowOfflineTxForUnknownId").setValue(String.valueOf(isSwitch?1:0));
                    chargeFeature.AllowOfflineTxForUnknownId =isSwitch;
                }
                break;
            }
            case R.id.device_setting_authorize_remote_tx_requests:{
                if(chargeFeature.AuthorizeRemoteTxRequests != isSwitch){
                    builder.setKey("AuthorizeRemoteTxRequests").setValue(String.valueOf(isSwitch?1:0));
                    chargeFeature.AuthorizeRemoteTxRequests =isSwitch;
                }
                break;
            }
            case R.id.device_setting_authorization_cache_enabled:{
                if(chargeFeature.AuthorizationCacheEnabled != isSwitch){
                    builder.setKey("AuthorizationCacheEnabled").setValue(String.valueOf(isSwitch?1:0));
                    chargeFeature.AuthorizationCacheEnabled =isSwitch;
                }
                break;
            }
            case R.id.device_setting_direct_work_mode:{
                if(chargeFeature.direct_work_mode != isSwitch){
                    // Device-specific settings use keys with a Vendor prefix, while the other
                    // cases use the standard OCPP configuration key names.
                    builder.setKey("VendorDirectWorkMode").setValue(String.valueOf(isSwitch?1:0));
                    chargeFeature.direct_work_mode =isSwitch;
                }
                break;
            }
            case R.id.device_setting_stoptransactiononevsidedisconnect:{
                if(chargeFeature.StopTransactionOnEVSideDisconnect != isSwitch){
                    builder.setKey("StopTransactionOnEVSideDisconnect").setValue(String.valueOf(isSwitch?1:0));
                    chargeFeature.StopTransactionOnEVSideDisconnect =isSwitch;
                }
                break;
            }
            case R.id.device_setting_stoptransactiononinvalidid:{
                if(chargeFeature.StopTransactionOnInvalidId != isSwitch){
                    builder.setKey("StopTransactionOnInvalidId").setValue(String.valueOf(isSwitch?1:0));
                    chargeFeature.StopTransactionOnInvalidId =isSwitch;
                }
                break;
            }
            case R.id.device_setting_connect_server:{
                if(chargeFeature.connect_server != isSwitch){
                    builder.setKey("VendorConnectServer").setValue(String.valueOf(isSwitch?1:0));
                    chargeFeature.connect_server =isSwitch;
                }
                break;
            }
            case R.id.device_setting_localpreauthorize:{
                if(chargeFeature.LocalPreAuthorize != isSwitch){
                    builder.setKey("LocalPreAuthorize").setValue(String.valueOf(isSwitch?1:0));
                    chargeFeature.LocalPreAuthorize =isSwitch;
                }
                break;
            }
            case R.id.device_setting_localauthlistenabled:{
                if(chargeFeature.LocalAuthListEnabled != isSwitch){
                    builder.setKey("LocalAuthListEnabled").setValue(String.valueOf(isSwitch?1:0));
                    chargeFeature.LocalAuthListEnabled =isSwitch;
                }
                break;
            }
            case R.id.device_setting_localauthorizeoffline:{
                if(chargeFeature.LocalAuthorizeOffline != isSwitch){
                    builder.setKey("LocalAuthorizeOffline").setValue(String.valueOf(isSwitch?1:0));
                    chargeFeature.LocalAuthorizeOffline =isSwitch;
                }
                break;
            }
            // Integer.valueOf throws NumberFormatException for non-numeric or empty text, and that
            // exception leaves onSetting before anything is sent.
            case R.id.device_setting_resetretries:{
                // The boxed Integer is unboxed for the comparison, so "3" against a stored 3
                // counts as no change.
                if(chargeFeature.ResetRetries != Integer.valueOf(contentSel)){
                    builder.setKey("ResetRetries").setValue(contentSel);
                    chargeFeature.ResetRetries =Integer.valueOf(contentSel);
                }
                break;
            }
            case R.id.device_setting_numberofconnectors:{
                if(chargeFeature.NumberOfConnectors != Integer.valueOf(contentSel)){
                    builder.setKey("NumberOfConnectors").setValue(contentSel);
                    chargeFeature.NumberOfConnectors =Integer.valueOf(contentSel);
                }
                break;
            }
            case R.id.device_setting_connection_time_out:{
                if(chargeFeature.ConnectionTimeOut != Integer.valueOf(contentSel)){
                    builder.setKey("ConnectionTimeOut").setValue(contentSel);
                    chargeFeature.ConnectionTimeOut =Integer.valueOf(contentSel);
                }
                break;
            }
            // Example: baseline 300, user enters "300" gives no request. User enters "600" sends
            // key HeartbeatInterval with value "600" and sets the baseline to 600. The raw text is
            // sent, so "0600" would also be sent as typed.
            case R.id.device_setting_heartbeat_interval:{
                if(chargeFeature.HeartbeatInterval != Integer.valueOf(contentSel)){
                    builder.setKey("HeartbeatInterval").setValue(contentSel);
                    chargeFeature.HeartbeatInterval =Integer.valueOf(contentSel);
                }
                break;
            }
            case R.id.device_setting_maxenergyoninvalidid:{
                if(chargeFeature.MaxEnergyOnInvalidId != Integer.valueOf(contentSel)){
                    builder.setKey("MaxEnergyOnInvalidId").setValue(contentSel);
                    chargeFeature.MaxEnergyOnInvalidId =Integer.valueOf(contentSel);
                }
                break;
            }
            case R.id.device_setting_clock_aligned_data_interval:{
                if(chargeFeature.ClockAlignedDataInterval != Integer.valueOf(contentSel)){
                    builder.setKey("ClockAlignedDataInterval").setValue(contentSel);
                    chargeFeature.ClockAlignedDataInterval =Integer.valueOf(contentSel);
                }
                break;
            }
            case R.id.device_setting_minimumstatusduration:{
                if(chargeFeature.MinimumStatusDuration != Integer.valueOf(contentSel)){
                    builder.setKey("MinimumStatusDuration").setValue(contentSel);
                    chargeFeature.MinimumStatusDuration =Integer.valueOf(contentSel);
                }
                break;
            }
            case R.id.device_setting_transactionmessageattempts:{
                if(chargeFeature.TransactionMessageAttempts != Integer.valueOf(contentSel)){
                    builder.setKey("TransactionMessageAttempts").setValue(contentSel);
                    chargeFeature.TransactionMessageAttempts =Integer.valueOf(contentSel);
                }
                break;
            }
            case R.id.device_setting_transactionmessageretryinterval:{
                if(chargeFeature.TransactionMessageRetryInterval != Integer.valueOf(contentSel)){
                    builder.setKey("TransactionMessageRetryInterval").setValue(contentSel);
                    chargeFeature.TransactionMessageRetryInterval =Integer.valueOf(contentSel);
                }
                break;
            }
            case R.id.device_setting_get_configuration_max_keys:{
                if(chargeFeature.GetConfigurationMaxKeys != Integer.valueOf(contentSel)){
                    builder.setKey("GetConfigurationMaxKeys").setValue(contentSel);
                    chargeFeature.GetConfigurationMaxKeys =Integer.valueOf(contentSel);
                }
                break;
            }
            case R.id.device_setting_metervaluesampleinterval:{
                if(chargeFeature.MeterValueSampleInterval != Integer.valueOf(contentSel)){
                    builder.setKey("MeterValueSampleInterval").setValue(contentSel);
                    chargeFeature.MeterValueSampleInterval =Integer.valueOf(contentSel);
                }
                break;
            }
            // List.equals depends on order, so the same items in a different order count as a
            // change. The value is the selection joined by commas, for example [A, B] becomes
            // "A,B".
            case R.id.device_setting_metervaluesaligneddata:{
                if(!chargeFeature.MeterValuesAlignedDataList.equals(contentSelects)){
                    builder.setKey("MeterValuesAlignedData").setValue(TextUtils.join(",",contentSelects));
                    // The baseline now refers to the list passed in by the row. An empty selection
                    // joins to "", which fails the check after the switch, so nothing is sent even
                    // though the baseline is already replaced.
                    chargeFeature.MeterValuesAlignedDataList =contentSelects;
                }
                break;
            }
            case R.id.device_setting_metervaluessampleddata:{
                if(!chargeFeature.MeterValuesSampledDataList.equals(contentSelects)){
                    builder.setKey("MeterValuesSampledData").setValue(TextUtils.join(",",contentSelects));
                    chargeFeature.MeterValuesSampledDataList =contentSelects;
                }
                break;
            }
            case R.id.device_setting_stoptxnaligneddata:{
                if(!chargeFeature.StopTxnAlignedDataList.equals(contentSelects)){
                    builder.setKey("StopTxnAlignedData").setValue(TextUtils.join(",",contentSelects));
                    chargeFeature.StopTxnAlignedDataList =contentSelects;
                }
                break;
            }
            case R.id.device_setting_stoptxnsampleddata:{
                if(!chargeFeature.StopTxnSampledDataList.equals(contentSelects)){
                    builder.setKey("StopTxnSampledData").setValue(TextUtils.join(",",contentSelects));
                    chargeFeature.StopTxnSampledDataList =contentSelects;
                }
                break;
            }


            // Accepted range is 6 up to the limit for the pile's model, with both ends inclusive.
            // Float.valueOf allows decimal input such as "16.5".
            case R.id.device_max_current:{
                float max_current = ChargePileBase.getMaxCurrentConstraint(ChargePileSUtil.getInstance().getChargePointModel());
                // Example: limit 32 and entry 40. A toast shows the limit, the row is reset to
                // "32", and the method returns with no request and no baseline change.
                if(Float.valueOf(contentSel)< 6.0F|| Float.valueOf(contentSel)>max_current ){
                    UiUtil.init().toast(String.format(getString(R.string.current_constraint_error),max_current));
                    deviceMaxCurrent.setContentTxt(String.valueOf((int)max_current));
                    return;
                }

                // The comparison is done on float values, but the text is sent exactly as entered.
                if(chargeFeature.max_work_current != Float.valueOf(contentSel)){
                    builder.setKey("VendorMaxWorkCurrent").setValue(contentSel);
                    chargeFeature.max_work_current =Float.valueOf(contentSel);
                }

                break;
            }

            // Temperature and voltage values are not range-checked here; they only need to parse
            // as floats.
            case R.id.device_max_temp:{
                if(chargeFeature.max_work_temp != Float.valueOf(contentSel)){
                    builder.setKey("VendorMaxWorkTemperature").setValue(contentSel);
                    chargeFeature.max_work_temp =Float.valueOf(contentSel);
                }
                break;
            }

            case R.id.device_max_voltage:{
                if(chargeFeature.max_work_voltage != Float.valueOf(contentSel)){
                    builder.setKey("VendorMaxWorkVoltage").setValue(contentSel);
                    chargeFeature.max_work_voltage =Float.valueOf(contentSel);
                }
                break;
            }
            case R.id.device_min_voltage:{
                if(chargeFeature.min_work_voltage != Float.valueOf(contentSel)){
                    builder.setKey("VendorMinWorkVoltage").setValue(contentSel);
                    chargeFeature.min_work_voltage =Float.valueOf(contentSel);
                }
                break;
            }

            // Screen sensitivity is parsed as an integer, so decimal text throws here.
            case R.id.device_screen_sens:
                if(chargeFeature.screen_sensitivity != Integer.valueOf(contentSel)) {
                    builder.setKey("VendorScreenSensitivity").setValue(contentSel);
                    chargeFeature.screen_sensitivity =Integer.valueOf(contentSel);
                }
                break;

        }
        // A request goes out only when a case produced both a key and a value. A dialog is shown
        // first, and the request uses a plain HttpCallBack.
        if(StringUtils.isNotEmpty(builder.getKey())&&StringUtils.isNotEmpty(builder.getValue())){


            UiUtil.init().showDialog(DeviceSettingSActivity.this,false);
            Http.setChangeConfiguration(ChargePileSUtil.getInstance().getId(),builder.getKey(), builder
                            .getValue(),DeviceSettingSActivity.this,
                    new HttpCallBack<>());
        }
    }


    /**
     * Action 4 is the failed-load status set in loadData, so acting on it starts the whole load
     * again.
     */
    @Override
    protected void systemStatusAction(int action) {
        if(action == 4){
            loadData();
        }
    }

    /**
     * Returns the simple class name, "DeviceSettingSActivity", as the page name.
     */
    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }
}
