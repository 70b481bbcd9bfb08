/*
 * Binds the SettingView fields of a DeviceSettingActivity to views in its layout, and later
 * releases them. The constructors find each view by resource id under a root view and store it in
 * the matching activity field. unbind reverses this by clearing the same fields and the stored
 * activity reference. A binding is meant to be created once the activity's views exist and unbound
 * once when they are no longer needed; a second unbind throws.
 */
package com.telbetro.smartchargepile.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.view.SettingView;

public class DeviceSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled, until unbind runs; null afterwards marks the
   * bindings as already cleared.
   */
  private DeviceSettingActivity target;

  /**
   * Uses the window's decor view as the search root, so any id anywhere in the activity's view
   * hierarchy can be found.
   */
  @UiThread
  public DeviceSettingActivity_ViewBinding(DeviceSettingActivity target) {
    // The content view must already be set. Otherwise the required lookups in the two-argument
    // constructor find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so the lookups search only that view and its descendants rather
   * than the whole window.
   */
  @UiThread
  public DeviceSettingActivity_ViewBinding(DeviceSettingActivity target, View source) {
    // The activity is kept so unbind can later null the same fields it fills here.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not a SettingView. The quoted field name appears only in that error message, so it
    // should track the field it describes.
    target.deviceMaxCurrent = Utils.findRequiredViewAsType(source, R.id.device_max_current, "field 'deviceMaxCurrent'", SettingView.class);
    target.deviceMaxTemperature = Utils.findRequiredViewAsType(source, R.id.device_max_temp, "field 'deviceMaxTemperature'", SettingView.class);
    target.deviceMaxVoltage = Utils.findRequiredViewAsType(source, R.id.device_max_voltage, "field 'deviceMaxVoltage'", SettingView.class);
    target.deviceMinVoltage = Utils.findRequiredViewAsType(source, R.id.device_min_voltage, "field 'deviceMinVoltage'", SettingView.class);
    target.deviceScreenSens = Utils.findRequiredViewAsType(source, R.id.device_screen_sens, "field 'deviceScreenSens'", SettingView.class);
    // From here the resource ids carry a device_setting_ prefix while the field names do not.
    // Field and id are paired only by this line, not by any naming rule.
    target.deviceDirectWorkMode = Utils.findRequiredViewAsType(source, R.id.device_setting_direct_work_mode, "field 'deviceDirectWorkMode'", SettingView.class);
    target.deviceEnergyCard = Utils.findRequiredViewAsType(source, R.id.device_setting_energy_card, "field 'deviceEnergyCard'", SettingView.class);
    target.deviceConnectServer = Utils.findRequiredViewAsType(source, R.id.device_setting_connect_server, "field 'deviceConnectServer'", SettingView.class);
    // The id spelling and the field spelling differ. A rename of either side must be made here
    // too, or the lookup or the assignment fails at compile time.
    target.deviceAllowOfflineTxForUnknownId = Utils.findRequiredViewAsType(source, R.id.device_setting_allow_offline_tx_for_unknow_id, "field 'deviceAllowOfflineTxForUnknownId'", SettingView.class);
    target.deviceAuthorizationCacheEnabled = Utils.findRequiredViewAsType(source, R.id.device_setting_authorization_cache_enabled, "field 'deviceAuthorizationCacheEnabled'", SettingView.class);
    target.deviceAuthorizeRemoteTxRequests = Utils.findRequiredViewAsType(source, R.id.device_setting_authorize_remote_tx_requests, "field 'deviceAuthorizeRemoteTxRequests'", SettingView.class);
    target.deviceClockAlignedDataInterval = Utils.findRequiredViewAsType(source, R.id.device_setting_clock_aligned_data_interval, "field 'deviceClockAlignedDataInterval'", SettingView.class);
    target.deviceConnectionTimeOut = Utils.findRequiredViewAsType(source, R.id.device_setting_connection_time_out, "field 'deviceConnectionTimeOut'", SettingView.class);
    target.deviceGetConfigurationMaxKeys = Utils.findRequiredViewAsType(source, R.id.device_setting_get_configuration_max_keys, "field 'deviceGetConfigurationMaxKeys'", SettingView.class);
    target.deviceHeartbeatInterval = Utils.findRequiredViewAsType(source, R.id.device_setting_heartbeat_interval, "field 'deviceHeartbeatInterval'", SettingView.class);
    target.deviceLocalAuthorizeOffline = Utils.findRequiredViewAsType(source, R.id.device_setting_localauthorizeoffline, "field 'deviceLocalAuthorizeOffline'", SettingView.class);
    target.deviceLocalPreAuthorize = Utils.findRequiredViewAsType(source, R.id.device_setting_localpreauthorize, "field 'deviceLocalPreAuthorize'", SettingView.class);
    target.deviceMaxEnergyOnInvalidId = Utils.findRequiredViewAsType(source, R.id.device_setting_maxenergyoninvalidid, "field 'deviceMaxEnergyOnInvalidId'", SettingView.class);
    // Field names ending in List still bind to a single SettingView each; the suffix changes
    // nothing about the lookup.
    target.deviceMeterValuesAlignedDataList = Utils.findRequiredViewAsType(source, R.id.device_setting_metervaluesaligneddata, "field 'deviceMeterValuesAlignedDataList'", SettingView.class);
    target.deviceMeterValuesSampledDataList = Utils.findRequiredViewAsType(source, R.id.device_setting_metervaluessampleddata, "field 'deviceMeterValuesSampledDataList'", SettingView.class);
    target.deviceMeterValueSampleInterval = Utils.findRequiredViewAsType(source, R.id.device_setting_metervaluesampleinterval, "field 'deviceMeterValueSampleInterval'", SettingView.class);
    target.deviceMinimumStatusDuration = Utils.findRequiredViewAsType(source, R.id.device_setting_minimumstatusduration, "field 'deviceMinimumStatusDuration'", SettingView.class);
    // Every lookup is required. A layout variant lacking any one of these ids makes the whole
    // binding fail, and no later field gets assigned.
    target.deviceNumberOfConnectors = Utils.findRequiredViewAsType(source, R.id.device_setting_numberofconnectors, "field 'deviceNumberOfConnectors'", SettingView.class);
    target.deviceResetRetries = Utils.findRequiredViewAsType(source, R.id.device_setting_resetretries, "field 'deviceResetRetries'", SettingView.class);
    target.deviceStopTransactionOnEVSideDisconnect = Utils.findRequiredViewAsType(source, R.id.device_setting_stoptransactiononevsidedisconnect, "field 'deviceStopTransactionOnEVSideDisconnect'", SettingView.class);
    target.deviceStopTransactionOnInvalidId = Utils.findRequiredViewAsType(source, R.id.device_setting_stoptransactiononinvalidid, "field 'deviceStopTransactionOnInvalidId'", SettingView.class);
    target.deviceStopTxnAlignedDataList = Utils.findRequiredViewAsType(source, R.id.device_setting_stoptxnaligneddata, "field 'deviceStopTxnAlignedDataList'", SettingView.class);
    target.deviceStopTxnSampledDataList = Utils.findRequiredViewAsType(source, R.id.device_setting_stoptxnsampleddata, "field 'deviceStopTxnSampledDataList'", SettingView.class);
    target.deviceTransactionMessageAttempts = Utils.findRequiredViewAsType(source, R.id.device_setting_transactionmessageattempts, "field 'deviceTransactionMessageAttempts'", SettingView.class);
    target.deviceTransactionMessageRetryInterval = Utils.findRequiredViewAsType(source, R.id.device_setting_transactionmessageretryinterval, "field 'deviceTransactionMessageRetryInterval'", SettingView.class);
    // Last binding; any field added to the activity needs a lookup here and a matching null in
    // unbind.
    target.deviceLocalAuthListEnabled = Utils.findRequiredViewAsType(source, R.id.device_setting_localauthlistenabled, "field 'deviceLocalAuthListEnabled'", SettingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is cleared before the views are released below.
    DeviceSettingActivity target = this.target;
    // Fails fast on a repeated unbind instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call hits the check above even if something below throws.
    this.target = null;

    // Nulling each view drops the activity's references to the layout, letting the views be
    // collected. Activity code that reads these fields after unbind gets null.
    target.deviceMaxCurrent = null;
    target.deviceMaxTemperature = null;
    target.deviceMaxVoltage = null;
    target.deviceMinVoltage = null;
    target.deviceScreenSens = null;
    target.deviceDirectWorkMode = null;
    target.deviceEnergyCard = null;
    target.deviceConnectServer = null;
    target.deviceAllowOfflineTxForUnknownId = null;
    target.deviceAuthorizationCacheEnabled = null;
    target.deviceAuthorizeRemoteTxRequests = null;
    target.deviceClockAlignedDataInterval = null;
    target.deviceConnectionTimeOut = null;
    target.deviceGetConfigurationMaxKeys = null;
    target.deviceHeartbeatInterval = null;
    target.deviceLocalAuthorizeOffline = null;
    target.deviceLocalPreAuthorize = null;
    target.deviceMaxEnergyOnInvalidId = null;
    target.deviceMeterValuesAlignedDataList = null;
    target.deviceMeterValuesSampledDataList = null;
    target.deviceMeterValueSampleInterval = null;
    target.deviceMinimumStatusDuration = null;
    target.deviceNumberOfConnectors = null;
    target.deviceResetRetries = null;
    target.deviceStopTransactionOnEVSideDisconnect = null;
    target.deviceStopTransactionOnInvalidId = null;
    target.deviceStopTxnAlignedDataList = null;
    target.deviceStopTxnSampledDataList = null;
    target.deviceTransactionMessageAttempts = null;
    target.deviceTransactionMessageRetryInterval = null;
    // Matches the last assignment in the constructor. Both lists must cover the same fields so
    // none keeps a stale view.
    target.deviceLocalAuthListEnabled = null;
  }
}
