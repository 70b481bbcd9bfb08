/*
 * Shows a pile's configuration as a screen of SettingView rows and turns each row edit into an
 * OCPP ChangeConfigurationReq posted on the EventBus "sendMessage" tag. onCreate fills every row
 * from the shared ChargeFeature held by ChargePileUtil, hides the rows this build may not manage,
 * and wires the rest to onSetting. onSetting compares the new value with that same ChargeFeature,
 * writes it back, sends at most one key per call and marks the feature dirty. onBackPressed then
 * sends one DataTransferReq carrying a DataUpdateToflashReq and clears the dirty mark. A
 * "ConfigurationFeatureUpdate" post for the current pile redraws the rows.
 */
package com.telbetro.smartchargepile.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.UiUtil;

import com.telbetro.smartchargepile.BuildConfig;
import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.alert.MsgAlert;
import com.telbetro.smartchargepile.module.ChargeFeature;
import com.telbetro.smartchargepile.module.ChargePile;
import com.telbetro.smartchargepile.module.ChargePileBase;
import com.telbetro.smartchargepile.ocpp.ChangeConfigurationReqOuterClass;
import com.telbetro.smartchargepile.ocpp.DataTransferReqOuterClass;
import com.telbetro.smartchargepile.ocpp.OcppMessageOuterClass;
import com.telbetro.smartchargepile.util.ChargePileUtil;
import com.telbetro.smartchargepile.view.SettingView;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the listener of every visible SettingView row; onSetting matches sourceId against the
 * same R.id values that the fields below bind to, and that match picks the configuration key to
 * change.
 */
public class DeviceSettingActivity extends BaseActivity implements SettingView.OnSettingListener {



    /**
     * Each field binds one row by the R.id that onSetting switches on, so a new row needs a field
     * here, a case in onSetting and a line in updateSettingView.
     */
    @BindView(R.id.device_setting_connect_server)        SettingView deviceConnectServer;
    @BindView(R.id.device_min_voltage)                   SettingView deviceMinVoltage;
    @BindView(R.id.device_max_voltage)                   SettingView deviceMaxVoltage;
    @BindView(R.id.device_max_temp)                      SettingView deviceMaxTemperature;
    @BindView(R.id.device_max_current)                   SettingView deviceMaxCurrent;
    @BindView(R.id.device_screen_sens)                   SettingView deviceScreenSens;
    @BindView(R.id.device_setting_direct_work_mode)      SettingView deviceDirectWorkMode;
    @BindView(R.id.device_setting_energy_card)          SettingView deviceEnergyCard;
    @BindView(R.id.device_setting_allow_offline_tx_for_unknow_id)          SettingView deviceAllowOfflineTxForUnknownId;
    @BindView(R.id.device_setting_authorization_cache_enabled)          SettingView deviceAuthorizationCacheEnabled;
    @BindView(R.id.device_setting_authorize_remote_tx_requests)          SettingView deviceAuthorizeRemoteTxRequests;
    @BindView(R.id.device_setting_clock_aligned_data_interval)          SettingView deviceClockAlignedDataInterval;
    @BindView(R.id.device_setting_connection_time_out)          SettingView deviceConnectionTimeOut;
    @BindView(R.id.device_setting_get_configuration_max_keys)          SettingView deviceGetConfigurationMaxKeys;
    @BindView(R.id.device_setting_heartbeat_interval)          SettingView deviceHeartbeatInterval;
    @BindView(R.id.device_setting_localauthorizeoffline)          SettingView deviceLocalAuthorizeOffline;
    @BindView(R.id.device_setting_localpreauthorize)          SettingView deviceLocalPreAuthorize;
    @BindView(R.id.device_setting_maxenergyoninvalidid)          SettingView deviceMaxEnergyOnInvalidId;
    @BindView(R.id.device_setting_metervaluesaligneddata)          SettingView deviceMeterValuesAlignedDataList;
    @BindView(R.id.device_setting_metervaluessampleddata)          SettingView deviceMeterValuesSampledDataList;
    @BindView(R.id.device_setting_metervaluesampleinterval)          SettingView deviceMeterValueSampleInterval;
    @BindView(R.id.device_setting_minimumstatusduration)          SettingView deviceMinimumStatusDuration;
    @BindView(R.id.device_setting_numberofconnectors)          SettingView deviceNumberOfConnectors;
    @BindView(R.id.device_setting_resetretries)          SettingView deviceResetRetries;
    @BindView(R.id.device_setting_stoptransactiononevsidedisconnect)          SettingView deviceStopTransactionOnEVSideDisconnect;
    @BindView(R.id.device_setting_stoptransactiononinvalidid)          SettingView deviceStopTransactionOnInvalidId;
    @BindView(R.id.device_setting_stoptxnaligneddata)          SettingView deviceStopTxnAlignedDataList;
    @BindView(R.id.device_setting_stoptxnsampleddata)          SettingView deviceStopTxnSampledDataList;
    @BindView(R.id.device_setting_transactionmessageattempts)          SettingView deviceTransactionMessageAttempts;
    @BindView(R.id.device_setting_transactionmessageretryinterval)          SettingView deviceTransactionMessageRetryInterval;
    @BindView(R.id.device_setting_localauthlistenabled)          SettingView deviceLocalAuthListEnabled;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set first, because updateSettingView and the child loop below both
        // read views from it.
        setContentView(R.layout.app_activity_device_setting);


        // Runs before the loop below attaches this activity as listener, so the initial values are
        // written into the rows before onSetting is wired to them.
        updateSettingView();

        // Only direct children of this LinearLayout are checked; a SettingView nested deeper in
        // another group gets neither the listener nor the manage check.
        LinearLayout layout =  findViewById(R.id.setting_view_lay);


        for(int i=0;i<layout.getChildCount();i++){
            View view = layout.getChildAt(i);
            if (view instanceof SettingView){
                // Outside an isManage build, a row whose getManage() is non-zero is hidden and
                // never gets the listener; in an isManage build every row gets it. Example: a row
                // with getManage() of 1 is gone when isManage is false and live when it is true.
                if(!BuildConfig.isManage && ((SettingView)view).getManage()!=0) {
                    view.setVisibility(View.GONE);
                }else{
                    ((SettingView) view).setSettingListener(this);
                }

            }
        }
        // Runs after the loop, so the energy-card row may already hold the listener; hiding it
        // keeps the row out of the user's reach all the same.
        if(!ChargePileUtil.getInstance().getFeature().has_energy_card){
            deviceEnergyCard.setVisibility(View.GONE);
        }

        // When the cached feature is marked as needing an update, the user is told the update
        // failed and a full pull is requested by posting this pile's serial number on
        // "PullAllConfiguration"; a later "ConfigurationFeatureUpdate" post for the same serial
        // redraws the rows through onConfigurationFeatureUpdate.
        if (ChargePileUtil.getInstance().isFeatureNeedUpdate()){
            UiUtil.init().toast(this,R.string.update_feature_failed);
            EventBus.getDefault().post(ChargePileUtil.getInstance().getChargePointSerialNumber(),"PullAllConfiguration");

        }
    }

    @Override
    protected void systemStatusAction(int systemStatus) {

    }

    @Override
    public void onBackPressed() {

        // onSetting sets the dirty flag after each change it sends. Several edits in one visit
        // therefore lead to a single flash request here, and there is none if nothing changed.
        if(ChargePileUtil.getInstance().isFeatureDirty()) {
            // The request carries a fixed vendor id, the message id "DataUpdateToflashReq" with a
            // DataUpdateToflashReq of type 0, a fresh outer id from ChargePile.genMessageID(), and
            // this pile's serial number as client id.
            OcppMessageOuterClass.OcppMessage message = OcppMessageOuterClass.OcppMessage
                    .newBuilder()
                    .setDataTransferReq(DataTransferReqOuterClass.DataTransferReq.newBuilder()
                            .setDataUpdateToflashReq(DataTransferReqOuterClass.DataUpdateToflashReq.newBuilder().setType(0))
                            .setVendorId("smartchargepile.x-cheng.com").setMessageId("DataUpdateToflashReq"))
                    .setMessageId(ChargePile.genMessageID())
                    .setClientId(ChargePileUtil.getInstance().getChargePointSerialNumber())
                    .build();

            EventBus.getDefault().post(message, "sendMessage");  //关闭前更新到flash

            // Cleared right after posting, not after any reply, so the next visit starts clean
            // whatever happens to the request.
            ChargePileUtil.getInstance().setFeatureDirty(false);
        }
        // Called last, so the message is posted before the activity closes.
        super.onBackPressed();
    }

    /**
     * Handles one row edit. Switch rows use isCheck, number rows parse selectData and list rows
     * use itemData. No reply is awaited before the cached value changes.
     */
    @Override
    public void onSetting(int sourceId, int id, boolean isCheck, boolean b, String selectData, List<String> itemData) {
        // This is the same instance that updateSettingView reads, so the writes below are what the
        // rows show on the next redraw.
        ChargeFeature chargeFeature = ChargePileUtil.getInstance().getFeature();


        ChangeConfigurationReqOuterClass.ChangeConfigurationReq.Builder builder
                = ChangeConfigurationReqOuterClass.ChangeConfigurationReq.newBuilder();
        // The empty key marks that nothing changed. A case sets a real key only when the new value
        // differs from the cached one, and the check after the switch sends nothing while the key
        // is still empty.
        builder.setKey("");

        switch (sourceId) {
            // Switch values go out as "1" or "0". Example: turning the row on while connect_server
            // is false sends VendorConnectServer=1 and stores true.
            case R.id.device_setting_connect_server: {
                if (chargeFeature.connect_server != isCheck) {
                    builder.setKey("VendorConnectServer").setValue(String.valueOf(isCheck ? 1 : 0));
                    chargeFeature.connect_server = isCheck;
                }
            }
            break;
            case (R.id.device_min_voltage): {
                // Number rows parse selectData on each use. Text that is not a number makes
                // Float.valueOf throw NumberFormatException before anything is stored or sent. The
                // text is sent as typed, so "220" goes out as "220", not "220.0".
                if (chargeFeature.min_work_voltage != Float.valueOf(selectData)) {
                    builder.setKey("VendorMinWorkVoltage").setValue(selectData);
                    chargeFeature.min_work_voltage = Float.valueOf(selectData);
                }
            }
            break;
            case (R.id.device_max_voltage): {
                if (chargeFeature.max_work_voltage != Float.valueOf(selectData)) {
                    builder.setKey("VendorMaxWorkVoltage").setValue(selectData);
                    chargeFeature.max_work_voltage = Float.valueOf(selectData);

                }
            }
            break;
            case (R.id.device_max_temp): {
                if (chargeFeature.max_work_temp != Float.valueOf(selectData)) {
                    builder.setKey("VendorMaxWorkTemperature").setValue(selectData);
                    chargeFeature.max_work_temp = Float.valueOf(selectData);
                }
            }
            break;
            case (R.id.device_max_current): {

                // The allowed range runs from 6 to the model's limit from ChargePileBase.
                // Out-of-range input is clamped, and the clamped text replaces selectData, so the
                // bound itself is what gets stored and sent.
                float max = ChargePileBase.getMaxCurrentConstraint(ChargePileUtil.getInstance().getChargePointModel());
                if(Float.valueOf(selectData) < 6 || Float.valueOf(selectData) > max){
                    UiUtil.init().toast(String.format(getString(R.string.current_constraint_error), max));

                    // Example with a limit of 32: an entry of 40 shows and sends "32", an entry of
                    // 3 shows and sends "6", and entries of 6 or 32 pass unchanged.
                    if(Float.valueOf(selectData) > max) {
                        deviceMaxCurrent.setContentTxt(String.format("%.0f", max));
                        selectData = String.format("%.0f", max);
                    }else{
                        deviceMaxCurrent.setContentTxt(String.format("%d", 6));
                        selectData = String.format("%d", 6);
                    }
                    // The dialog repeats the toast text with the limit. Its listener only returns
                    // true, so the dialog's answer does not change what is sent below.
                    new MsgAlert(this, getString(R.string.warning),
                            String.format(getString(R.string.current_constraint_error), ChargePileBase.getMaxCurrentConstraint( ChargePileUtil.getInstance().getChargePointModel())),
                            new MsgAlert.OnMsgAlertListener() {
                                @Override
                                public boolean onClickButton(boolean yes) {
                                    return true;
                                }
                            }).createShow();

                }
                // Runs for every entry, clamped or not, so the comparison and the stored value use
                // the final selectData.
                if (chargeFeature.max_work_current != Float.valueOf(selectData)) {
                    builder.setKey("VendorMaxWorkCurrent").setValue(selectData);
                    chargeFeature.max_work_current = Float.valueOf(selectData);
                }
            }
            break;
            case (R.id.device_screen_sens): {
                // Parsed as an integer, so a decimal entry such as "2.5" throws
                // NumberFormatException here.
                if (chargeFeature.screen_sensitivity != Integer.valueOf(selectData)) {
                    builder.setKey("VendorScreenSensitivity").setValue(selectData);
                    chargeFeature.screen_sensitivity = Integer.valueOf(selectData);
                }
            }
            break;
            case R.id.device_setting_direct_work_mode: {
                if (chargeFeature.direct_work_mode != isCheck) {
                    builder.setKey("VendorDirectWorkMode").setValue(String.valueOf(isCheck ? 1 : 0));
                    chargeFeature.direct_work_mode = isCheck;
                }
            }
            break;
            case R.id.device_setting_energy_card: {
                // energy_card is kept as an int. Any value above 0 counts as on, and a change
                // stores 1 or 0.
                if ((chargeFeature.energy_card > 0) != isCheck) {
                    builder.setKey("VendorEnergyCardMode").setValue(String.valueOf(isCheck ? 1 : 0));
                    chargeFeature.energy_card = isCheck ? 1 : 0;
                }

            }
            break;
            case R.id.device_setting_allow_offline_tx_for_unknow_id:
                // From here on the keys keep their own names with no Vendor prefix. Booleans are
                // still sent as "1" or "0".
                if (chargeFeature.AllowOfflineTxForUnknownId != isCheck) {
                    builder.setKey("AllowOfflineTxForUnknownId").setValue(String.valueOf(isCheck ? 1 : 0));
                    chargeFeature.AllowOfflineTxForUnknownId = isCheck;
                }
                break;
            case R.id.device_setting_authorization_cache_enabled:
                if (chargeFeature.AuthorizationCacheEnabled != isCheck) {
                    builder.setKey("AuthorizationCacheEnabled").setValue(String.valueOf(isCheck ? 1 : 0));
                    chargeFeature.AuthorizationCacheEnabled = isCheck;
                }
                break;
            case R.id.device_setting_authorize_remote_tx_requests:
                if (chargeFeature.AuthorizeRemoteTxRequests != isCheck) {
                    builder.setKey("AuthorizeRemoteTxRequests").setValue(String.valueOf(isCheck ? 1 : 0));
                    chargeFeature.AuthorizeRemoteTxRequests = isCheck;
                }
                break;
            case R.id.device_setting_clock_aligned_data_interval:
                // Integer rows follow one pattern: compare the parsed value, send selectData
                // unchanged, then store the parsed int.
                if (chargeFeature.ClockAlignedDataInterval != Integer.valueOf(selectData)) {
                    builder.setKey("ClockAlignedDataInterval").setValue(selectData);
                    chargeFeature.ClockAlignedDataInterval = Integer.valueOf(selectData);
                }
                break;
            case R.id.device_setting_connection_time_out:
                if (chargeFeature.ConnectionTimeOut != Integer.valueOf(selectData)) {
                    builder.setKey("ConnectionTimeOut").setValue(selectData);
                    chargeFeature.ConnectionTimeOut = Integer.valueOf(selectData);
                }
                break;
            case R.id.device_setting_get_configuration_max_keys:
                if (chargeFeature.GetConfigurationMaxKeys != Integer.valueOf(selectData)) {
                    builder.setKey("GetConfigurationMaxKeys").setValue(selectData);
                    chargeFeature.GetConfigurationMaxKeys = Integer.valueOf(selectData);
                }
                break;
            case R.id.device_setting_heartbeat_interval:
                if (chargeFeature.HeartbeatInterval != Integer.valueOf(selectData)) {
                    builder.setKey("HeartbeatInterval").setValue(selectData);
                    chargeFeature.HeartbeatInterval = Integer.valueOf(selectData);
                }
                break;
            case R.id.device_setting_localauthorizeoffline:
                if (chargeFeature.LocalAuthorizeOffline != isCheck) {
                    builder.setKey("LocalAuthorizeOffline").setValue(String.valueOf(isCheck ? 1 : 0));
                    chargeFeature.LocalAuthorizeOffline = isCheck;
                }
                break;
            case R.id.device_setting_localauthlistenabled:
                if (chargeFeature.LocalAuthListEnabled != isCheck) {
                    builder.setKey("LocalAuthListEnabled").setValue(String.valueOf(isCheck ? 1 : 0));
                    chargeFeature.LocalAuthListEnabled = isCheck;
                }
                break;
            case R.id.device_setting_localpreauthorize:
                if (chargeFeature.LocalPreAuthorize != isCheck) {
                    builder.setKey("LocalPreAuthorize").setValue(String.valueOf(isCheck ? 1 : 0));
                    chargeFeature.LocalPreAuthorize = isCheck;
                }
                break;
            case R.id.device_setting_maxenergyoninvalidid:
                if (chargeFeature.MaxEnergyOnInvalidId != Integer.valueOf(selectData)) {
                    builder.setKey("MaxEnergyOnInvalidId").setValue(selectData);
                    chargeFeature.MaxEnergyOnInvalidId = Integer.valueOf(selectData);
                }
                break;
            case R.id.device_setting_metervaluesaligneddata:
                // List rows compare with List.equals, so the same items in another order count as
                // a change. The value is sent joined with commas; for example [A, B] becomes
                // "A,B".
                if (!chargeFeature.MeterValuesAlignedDataList.equals(itemData)) {
                    builder.setKey("MeterValuesAlignedData").setValue(TextUtils.join(",", itemData));
                    // Stores the passed list itself, not a copy.
                    chargeFeature.MeterValuesAlignedDataList = itemData;
                }
                break;
            case R.id.device_setting_metervaluesampleinterval:
                if (chargeFeature.MeterValueSampleInterval != Integer.valueOf(selectData)) {
                    builder.setKey("MeterValueSampleInterval").setValue(selectData);
                    chargeFeature.MeterValueSampleInterval = Integer.valueOf(selectData);
                }
                break;
            case R.id.device_setting_metervaluessampleddata:
                if (!chargeFeature.MeterValuesSampledDataList.equals(itemData)) {
                    builder.setKey("MeterValuesSampledData").setValue(TextUtils.join(",", itemData));
                    chargeFeature.MeterValuesSampledDataList = itemData;
                }
                break;
            case R.id.device_setting_minimumstatusduration:
                if (chargeFeature.MinimumStatusDuration != Integer.valueOf(selectData)) {
                    builder.setKey("MinimumStatusDuration").setValue(selectData);
                    chargeFeature.MinimumStatusDuration = Integer.valueOf(selectData);
                }
                break;
            case R.id.device_setting_resetretries:
                if (chargeFeature.ResetRetries != Integer.valueOf(selectData)) {
                    builder.setKey("ResetRetries").setValue(selectData);
                    chargeFeature.ResetRetries = Integer.valueOf(selectData);
                }
                break;
            case R.id.device_setting_numberofconnectors:
                if (chargeFeature.NumberOfConnectors != Integer.valueOf(selectData)) {
                    builder.setKey("NumberOfConnectors").setValue(selectData);
                    chargeFeature.NumberOfConnectors = Integer.valueOf(selectData);
                }
                break;
            case R.id.device_setting_stoptransactiononevsidedisconnect:
                if (chargeFeature.StopTransactionOnEVSideDisconnect != isCheck) {
                    builder.setKey("StopTransactionOnEVSideDisconnect").setValue(String.valueOf(isCheck ? 1 : 0));
                    chargeFeature.StopTransactionOnEVSideDisconnect = isCheck;
                }
                break;
            case R.id.device_setting_stoptransactiononinvalidid:
                if (chargeFeature.StopTransactionOnInvalidId != isCheck) {
                    builder.setKey("StopTransactionOnInvalidId").setValue(String.valueOf(isCheck ? 1 : 0));
                    chargeFeature.StopTransactionOnInvalidId = isCheck;
                }
                break;
            case R.id.device_setting_stoptxnaligneddata:
                if (!chargeFeature.StopTxnAlignedDataList.equals(itemData)) {
                    builder.setKey("StopTxnAlignedData").setValue(TextUtils.join(",", itemData));
                    chargeFeature.StopTxnAlignedDataList = itemData;
                }
                break;
            case R.id.device_setting_stoptxnsampleddata:
                if (!chargeFeature.StopTxnSampledDataList.equals(itemData)) {
                    builder.setKey("StopTxnSampledData").setValue(TextUtils.join(",", itemData));
                    chargeFeature.StopTxnSampledDataList = itemData;
                }
                break;
            case R.id.device_setting_transactionmessageattempts:
                if (chargeFeature.TransactionMessageAttempts != Integer.valueOf(selectData)) {
                    builder.setKey("TransactionMessageAttempts").setValue(selectData);
                    chargeFeature.TransactionMessageAttempts = Integer.valueOf(selectData);
                }
                break;
            case R.id.device_setting_transactionmessageretryinterval:
                if (chargeFeature.TransactionMessageRetryInterval != Integer.valueOf(selectData)) {
                    builder.setKey("TransactionMessageRetryInterval").setValue(selectData);
                    chargeFeature.TransactionMessageRetryInterval = Integer.valueOf(selectData);
                }
                break;

        }
        // At most one key is sent per call, since each case sets the key at most once and then
        // breaks.
        if (!builder.getKey().equals("")) {

            // Posted on "sendMessage" with a fresh message id and this pile's serial number as
            // client id, the same route onBackPressed uses.
            EventBus.getDefault().post(OcppMessageOuterClass.OcppMessage.newBuilder()
                    .setChangeConfigurationReq(builder).setMessageId(ChargePile.genMessageID())
                    .setClientId(ChargePileUtil.getInstance().getChargePointSerialNumber()).build(), "sendMessage");

            // Marks that a flash request is owed when the user leaves with the back key.
            ChargePileUtil.getInstance().setFeatureDirty(true);
        }


    }

    /**
     * Floats are cast to int for display, so a stored 15.7 shows as "15".
     */
    void updateSettingView() {
        ChargeFeature feature = ChargePileUtil.getInstance().getFeature();

        // Integers are written with %1$d. The float values need the cast because %d throws
        // IllegalFormatConversionException when given a float.
        deviceMaxCurrent.setContentTxt(String.format("%1$d", (int) feature.max_work_current));
        deviceMaxTemperature.setContentTxt(String.format("%1$d", (int) feature.max_work_temp));
        deviceMaxVoltage.setContentTxt(String.format("%1$d", (int) feature.max_work_voltage));
        deviceMinVoltage.setContentTxt(String.format("%1$d", (int) feature.min_work_voltage));
        deviceScreenSens.setContentTxt(String.format("%1$d", feature.screen_sensitivity));
        deviceDirectWorkMode.setContentSwitch(feature.direct_work_mode);
        // Any energy_card above 0 shows as on, matching the check in onSetting.
        deviceEnergyCard.setContentSwitch(feature.energy_card > 0);
        deviceConnectServer.setContentSwitch(feature.connect_server);

        deviceAllowOfflineTxForUnknownId.setContentSwitch(feature.AllowOfflineTxForUnknownId);
        deviceAuthorizationCacheEnabled.setContentSwitch(feature.AuthorizationCacheEnabled);
        deviceAuthorizeRemoteTxRequests.setContentSwitch(feature.AuthorizeRemoteTxRequests);
        deviceClockAlignedDataInterval.setContentTxt(String.format("%1$d", feature.ClockAlignedDataInterval));
        deviceConnectionTimeOut.setContentTxt(String.format("%1$d", feature.ConnectionTimeOut));
        deviceGetConfigurationMaxKeys.setContentTxt(String.format("%1$d", feature.GetConfigurationMaxKeys));
        deviceHeartbeatInterval.setContentTxt(String.format("%1$d", feature.HeartbeatInterval));
        deviceLocalAuthorizeOffline.setContentSwitch(feature.LocalAuthorizeOffline);
        deviceLocalPreAuthorize.setContentSwitch(feature.LocalPreAuthorize);
        deviceMaxEnergyOnInvalidId.setContentTxt(String.format("%1$d", feature.MaxEnergyOnInvalidId));
        // List rows get the stored list itself, which onSetting replaces by reference whenever a
        // change is sent.
        deviceMeterValuesAlignedDataList.setContentSelectData(feature.MeterValuesAlignedDataList);
        deviceMeterValuesSampledDataList.setContentSelectData(feature.MeterValuesSampledDataList);
        deviceMeterValueSampleInterval.setContentTxt(String.format("%1$d", feature.MeterValueSampleInterval));
        deviceMinimumStatusDuration.setContentTxt(String.format("%1$d", feature.MinimumStatusDuration));
        deviceNumberOfConnectors.setContentTxt(String.format("%1$d", feature.NumberOfConnectors));
        deviceResetRetries.setContentTxt(String.format("%1$d", feature.ResetRetries));
        deviceStopTransactionOnEVSideDisconnect.setContentSwitch(feature.StopTransactionOnEVSideDisconnect);
        deviceStopTransactionOnInvalidId.setContentSwitch(feature.StopTransactionOnInvalidId);
        deviceStopTxnAlignedDataList.setContentSelectData(feature.StopTxnAlignedDataList);
        deviceStopTxnSampledDataList.setContentSelectData(feature.StopTxnSampledDataList);
        deviceTransactionMessageAttempts.setContentTxt(String.format("%1$d", feature.TransactionMessageAttempts));
        deviceTransactionMessageRetryInterval.setContentTxt(String.format("%1$d", feature.TransactionMessageRetryInterval));
        deviceLocalAuthListEnabled.setContentSwitch(feature.LocalAuthListEnabled);



    }

    @Override
    public String getPageName() {
        // Returns "DeviceSettingActivity" here; a subclass would report its own simple name.
        return this.getClass().getSimpleName();
    }

    /**
     * Runs for every "ConfigurationFeatureUpdate" post but acts only when the client id matches
     * this pile's serial number, so updates for other piles leave the screen unchanged.
     */
    @Subscriber(tag = "ConfigurationFeatureUpdate")
    public void onConfigurationFeatureUpdate(String clientId ){
        if (clientId.equals(ChargePileUtil.getInstance().getChargePointSerialNumber())) {
            // Rows are redrawn before the toast, so the new values are already on screen when the
            // notice appears.
            updateSettingView();
            UiUtil.init().toast(getString(R.string.charge_feature_has_refresh));
        }
    }

}
